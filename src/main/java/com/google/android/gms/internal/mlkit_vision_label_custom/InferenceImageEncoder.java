/*
 * Declares a shared ObjectEncoder for InferenceImageEvent values. Two descriptors are built once
 * when the class loads: inferenceCommonLogEvent on protobuf tag 1 and imageInfo on tag 2.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class InferenceImageEncoder implements ObjectEncoder {
    /**
     * The private constructor leaves this as the only instance.
     */
    static final InferenceImageEncoder instance = new InferenceImageEncoder();
    private static final FieldDescriptor imageInfoKey;
    private static final FieldDescriptor inferenceCommonLogEventKey;

    private InferenceImageEncoder() {
    }

    static {
        // The common log event field is built first and takes tag 1, though imageInfoKey is
        // declared above it.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        inferenceCommonLogEventKey = builder.build();
        // imageInfo takes tag 2 in this encoder.
        builder = FieldDescriptor.builder("imageInfo");
        builder2 = new AtProtobuf();
        builder2.tag(2);
        builder.withProperty(builder2.build());
        imageInfoKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts run first, so a value that is not an InferenceImageEvent fails with
        // ClassCastException.
        InferenceImageEvent event = (InferenceImageEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
