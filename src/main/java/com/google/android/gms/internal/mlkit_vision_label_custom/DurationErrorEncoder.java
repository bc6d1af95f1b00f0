/*
 * Declares a shared ObjectEncoder for DurationErrorEvent values. Its fields match the
 * DurationEncoder layout: errorCode on protobuf tag 1 and durationMs on tag 2. Both are built once
 * when the class initializes.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class DurationErrorEncoder implements ObjectEncoder {
    /**
     * The private constructor leaves this as the only instance.
     */
    static final DurationErrorEncoder instance = new DurationErrorEncoder();
    private static final FieldDescriptor durationMsKey;
    private static final FieldDescriptor errorCodeKey;

    private DurationErrorEncoder() {
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
        // durationMs takes tag 2; any change to it must stay distinct from errorCode's tag 1.
        builder = FieldDescriptor.builder("durationMs");
        builder2 = new AtProtobuf();
        builder2.tag(2);
        builder.withProperty(builder2.build());
        durationMsKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts run first, so an argument of the wrong type fails with ClassCastException.
        DurationErrorEvent event = (DurationErrorEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
