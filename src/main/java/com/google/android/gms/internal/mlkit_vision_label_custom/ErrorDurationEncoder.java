/*
 * Declares a shared ObjectEncoder for ErrorDurationEvent values. At class load it builds two
 * descriptors: errorCode on protobuf tag 1 and durationMs on tag 2.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class ErrorDurationEncoder implements ObjectEncoder {
    /**
     * The private constructor leaves this as the only instance.
     */
    static final ErrorDurationEncoder instance = new ErrorDurationEncoder();
    private static final FieldDescriptor durationMsKey;
    private static final FieldDescriptor errorCodeKey;

    private ErrorDurationEncoder() {
    }

    static {
        // errorCode is built first and takes tag 1; the field declaration order above has no
        // effect on tags.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
        // The builder locals are reused for durationMs, which takes tag 2.
        builder = FieldDescriptor.builder("durationMs");
        builder2 = new AtProtobuf();
        builder2.tag(2);
        builder.withProperty(builder2.build());
        durationMsKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Casting first makes a wrongly typed argument fail with ClassCastException.
        ErrorDurationEvent event = (ErrorDurationEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
