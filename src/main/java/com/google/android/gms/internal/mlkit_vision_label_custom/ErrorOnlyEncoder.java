/*
 * Declares a shared ObjectEncoder for ErrorOnlyEvent values. It has a single descriptor, errorCode
 * on protobuf tag 1, built once at class load.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class ErrorOnlyEncoder implements ObjectEncoder {
    /**
     * The private constructor makes this the only instance.
     */
    static final ErrorOnlyEncoder instance = new ErrorOnlyEncoder();
    private static final FieldDescriptor errorCodeKey;

    private ErrorOnlyEncoder() {
    }

    static {
        // The tag property is attached before build(), so errorCodeKey carries tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not an ErrorOnlyEvent fails at this cast with ClassCastException.
        ErrorOnlyEvent event = (ErrorOnlyEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
