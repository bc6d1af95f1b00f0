/*
 * Declares a shared ObjectEncoder for InferenceImageInfoEvent values. At class load it builds the
 * same pair of descriptors as InferenceImageEncoder: inferenceCommonLogEvent on protobuf tag 1 and
 * imageInfo on tag 2.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class InferenceImageInfoEncoder implements ObjectEncoder {
    /**
     * The private constructor makes this the only instance.
     */
    static final InferenceImageInfoEncoder instance = new InferenceImageInfoEncoder();
    private static final FieldDescriptor imageInfoKey;
    private static final FieldDescriptor inferenceCommonLogEventKey;

    private InferenceImageInfoEncoder() {
    }

    static {
        // inferenceCommonLogEvent is built first and takes tag 1; declaration order above does not
        // set tags.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        inferenceCommonLogEventKey = builder.build();
        // imageInfo receives tag 2 here.
        builder = FieldDescriptor.builder("imageInfo");
        builder2 = new AtProtobuf();
        builder2.tag(2);
        builder.withProperty(builder2.build());
        imageInfoKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A wrongly typed argument fails at this cast with ClassCastException.
        InferenceImageInfoEvent event = (InferenceImageInfoEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
