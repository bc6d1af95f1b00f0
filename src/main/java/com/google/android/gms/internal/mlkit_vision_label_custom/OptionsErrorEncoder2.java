/*
 * Declares a shared ObjectEncoder for OptionsErrorEvent values. Its static block builds two
 * descriptors when the class loads: options on protobuf tag 1 and errorCode on tag 2.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class OptionsErrorEncoder2 implements ObjectEncoder {
    /**
     * The private constructor leaves this as the only instance.
     */
    static final OptionsErrorEncoder2 instance = new OptionsErrorEncoder2();
    private static final FieldDescriptor errorCodeKey;
    private static final FieldDescriptor optionsKey;

    private OptionsErrorEncoder2() {
    }

    static {
        // options is built first and takes tag 1, although errorCodeKey is declared above it.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        optionsKey = builder.build();
        // The same builder locals are reused for errorCode, which gets tag 2.
        builder = FieldDescriptor.builder("errorCode");
        builder2 = new AtProtobuf();
        builder2.tag(2);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Casting first makes a wrongly typed argument fail with ClassCastException.
        OptionsErrorEvent event = (OptionsErrorEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
