/*
 * Declares a shared ObjectEncoder for InferenceParamsEvent values. Its static block builds three
 * descriptors at class load, with tags following build order: inferenceCommonLogEvent on tag 1,
 * params on tag 2 and imageInfo on tag 3.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class InferenceParamsEncoder implements ObjectEncoder {
    /**
     * The private constructor leaves this as the only instance.
     */
    static final InferenceParamsEncoder instance = new InferenceParamsEncoder();
    private static final FieldDescriptor imageInfoKey;
    private static final FieldDescriptor inferenceCommonLogEventKey;
    private static final FieldDescriptor paramsKey;

    private InferenceParamsEncoder() {
    }

    static {
        // The common log event field takes tag 1, as in the two inference image encoders.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        inferenceCommonLogEventKey = builder.build();
        // params is inserted as tag 2, which shifts imageInfo to the next number.
        builder = FieldDescriptor.builder("params");
        builder2 = new AtProtobuf();
        builder2.tag(2);
        builder.withProperty(builder2.build());
        paramsKey = builder.build();
        // Because params holds tag 2 in this encoder, imageInfo is tag 3 here, unlike the tag 2 it
        // has in InferenceImageEncoder and InferenceImageInfoEncoder.
        builder = FieldDescriptor.builder("imageInfo");
        builder2 = new AtProtobuf();
        builder2.tag(3);
        builder.withProperty(builder2.build());
        imageInfoKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts run first, so a value of another type fails with ClassCastException.
        InferenceParamsEvent event = (InferenceParamsEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
