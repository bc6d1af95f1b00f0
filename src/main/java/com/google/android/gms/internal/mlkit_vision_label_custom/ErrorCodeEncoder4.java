/*
 * Declares a shared ObjectEncoder for ErrorEvent2 values. It describes a single field, errorCode
 * on protobuf tag 1, built once in the static initializer.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class ErrorCodeEncoder4 implements ObjectEncoder {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final ErrorCodeEncoder4 instance = new ErrorCodeEncoder4();
    private static final FieldDescriptor errorCodeKey;

    private ErrorCodeEncoder4() {
    }

    static {
        // build() is called only after the tag property is attached, so the stored key already
        // carries tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-ErrorEvent2 argument fails at this cast with ClassCastException.
        ErrorEvent2 event = (ErrorEvent2) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
