/*
 * Declares a shared ObjectEncoder for OptionsEvent values. It has one descriptor, options on
 * protobuf tag 1, built once at class load.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class OptionsEncoder implements ObjectEncoder {
    /**
     * The private constructor makes this the only instance.
     */
    static final OptionsEncoder instance = new OptionsEncoder();
    private static final FieldDescriptor optionsKey;

    private OptionsEncoder() {
    }

    static {
        // The AtProtobuf property is attached before build(), so optionsKey already carries tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        optionsKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not an OptionsEvent fails at this cast with ClassCastException.
        OptionsEvent event = (OptionsEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
