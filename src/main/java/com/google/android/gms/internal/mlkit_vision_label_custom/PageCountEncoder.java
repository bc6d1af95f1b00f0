/*
 * Declares a shared ObjectEncoder for PageCountEvent values, the widest layout among these
 * encoders. A static block runs once at class load. It builds four descriptors with tags following
 * build order: durationMs 1, errorCode 2, options 3 and pageCount 4.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class PageCountEncoder implements ObjectEncoder {
    /**
     * The private constructor makes this the only instance.
     */
    static final PageCountEncoder instance = new PageCountEncoder();
    private static final FieldDescriptor durationMsKey;
    private static final FieldDescriptor errorCodeKey;
    private static final FieldDescriptor optionsKey;
    private static final FieldDescriptor pageCountKey;

    private PageCountEncoder() {
    }

    static {
        // Each of the four fields follows the same steps: name the builder, attach an AtProtobuf
        // tag, build and store. durationMs is first and takes tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        durationMsKey = builder.build();
        // errorCode takes tag 2 here, whereas the duration encoders give it tag 1; tags are local
        // to each encoder.
        builder = FieldDescriptor.builder("errorCode");
        builder2 = new AtProtobuf();
        builder2.tag(2);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
        // options takes tag 3, not the tag 1 it has in OptionsEncoder.
        builder = FieldDescriptor.builder("options");
        builder2 = new AtProtobuf();
        builder2.tag(3);
        builder.withProperty(builder2.build());
        optionsKey = builder.build();
        // pageCount closes the sequence with tag 4; a new field would need a tag not already used
        // by the four here.
        builder = FieldDescriptor.builder("pageCount");
        builder2 = new AtProtobuf();
        builder2.tag(4);
        builder.withProperty(builder2.build());
        pageCountKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts run first, so an argument that is not a PageCountEvent fails with
        // ClassCastException.
        PageCountEvent event = (PageCountEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
