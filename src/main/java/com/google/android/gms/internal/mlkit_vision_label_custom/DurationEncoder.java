/*
 * Declares a shared ObjectEncoder for DurationEvent values. Its static block builds two
 * descriptors at class load: errorCode on protobuf tag 1 and durationMs on tag 2.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class DurationEncoder implements ObjectEncoder {
    /**
     * The private constructor leaves this as the only instance.
     */
    static final DurationEncoder instance = new DurationEncoder();
    private static final FieldDescriptor durationMsKey;
    private static final FieldDescriptor errorCodeKey;

    private DurationEncoder() {
    }

    static {
        // errorCode is built first and takes tag 1, even though durationMsKey is declared above
        // it; declaration order does not set the tags.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
        builder = FieldDescriptor.builder("durationMs");
        builder2 = new AtProtobuf();
        builder2.tag(2);
        builder.withProperty(builder2.build());
        durationMsKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Casting first means a value that is not a DurationEvent fails with ClassCastException.
        DurationEvent event = (DurationEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
