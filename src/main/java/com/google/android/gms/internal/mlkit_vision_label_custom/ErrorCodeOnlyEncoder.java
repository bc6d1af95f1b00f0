/*
 * Declares a shared ObjectEncoder for ErrorCodeEvent2 values. It has one descriptor, errorCode on
 * protobuf tag 1.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class ErrorCodeOnlyEncoder implements ObjectEncoder {
    /**
     * The private constructor makes this the only instance.
     */
    static final ErrorCodeOnlyEncoder instance = new ErrorCodeOnlyEncoder();
    private static final FieldDescriptor errorCodeKey;

    private ErrorCodeOnlyEncoder() {
    }

    static {
        // This runs during class initialization, so errorCodeKey is set before outside code can
        // reach instance.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast comes first, so a value of another type fails with ClassCastException.
        ErrorCodeEvent2 event = (ErrorCodeEvent2) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
