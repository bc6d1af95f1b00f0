/*
 * Declares an ObjectEncoder for DetectorOptionsEvent values, reached through one shared instance.
 * A static block runs once when the class loads. It builds two field descriptors: detectorOptions
 * on protobuf tag 1 and errorCode on tag 2.
 */
package com.google.android.gms.internal.mlkit_vision_label_custom;

import java.io.IOException;

final class DetectorOptionsEncoder implements ObjectEncoder {
    /**
     * The constructor is private, so this field holds the only instance and every caller shares
     * it.
     */
    static final DetectorOptionsEncoder instance = new DetectorOptionsEncoder();
    private static final FieldDescriptor detectorOptionsKey;
    private static final FieldDescriptor errorCodeKey;

    private DetectorOptionsEncoder() {
    }

    static {
        // Each descriptor is made the same way: start a builder with the field name, attach an
        // AtProtobuf property carrying the tag, then build. Here detectorOptions gets tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build());
        detectorOptionsKey = builder.build();
        // The same local variables are reassigned for errorCode, which gets tag 2, so the two tags
        // in this encoder stay distinct.
        builder = FieldDescriptor.builder("errorCode");
        builder2 = new AtProtobuf();
        builder2.tag(2);
        builder.withProperty(builder2.build());
        errorCodeKey = builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts run first, so an argument of another type fails here with ClassCastException.
        DetectorOptionsEvent detectorOptionsEvent = (DetectorOptionsEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Encoding is not supported; always throws a NullPointerException.
        throw null;
    }
}
