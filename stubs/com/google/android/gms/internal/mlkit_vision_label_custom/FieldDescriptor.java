// Stand-in for a type of ML Kit's internal encoders (library not served here): a plain declaration
// so that the first commit's files in this package compile.

package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.util.ArrayList;
import java.util.List;

final class FieldDescriptor {
    final String name;
    final List<Object> properties;

    private FieldDescriptor(String name, List<Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    static Builder builder(String name) {
        return new Builder(name);
    }

    static final class Builder {
        private final String name;
        private final List<Object> properties = new ArrayList<>();

        private Builder(String name) {
            this.name = name;
        }

        Builder withProperty(Object property) {
            properties.add(property);
            return this;
        }

        FieldDescriptor build() {
            return new FieldDescriptor(name, properties);
        }
    }
}
