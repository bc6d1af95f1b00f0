/*
 * Declares a shared ObjectEncoder for ErrorStatusEvent values. It has one descriptor, errorCode on
 * protobuf tag 1, created in the static initializer.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class ErrorStatusEncoder implements ObjectEncoder {
    /**
     * The constructor is private, so callers share this one instance.
     */
    static final ErrorStatusEncoder instance = new ErrorStatusEncoder();
    private static final FieldDescriptor errorCodeKey;

    private ErrorStatusEncoder() {
    }

    static {
        // This runs once during class initialization, before outside code can use instance.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast runs first, so an argument of another type throws ClassCastException.
        ErrorStatusEvent event = (ErrorStatusEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
