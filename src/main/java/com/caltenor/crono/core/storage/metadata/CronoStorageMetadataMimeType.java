package com.caltenor.crono.core.storage.metadata;

/**
 * A mime type with its file extension, as listed by CronoConfigurationCaltenor's defaults.
 */
public class CronoStorageMetadataMimeType {

    public String mime;
    public String extension;
    /** 1 for types opened as web content (html, htm). */
    public int web;
    /** 1 for compressed packages (zip). */
    public int compressed;

    public static CronoStorageMetadataMimeType initWithMimeType(String mime, String extension, int web, int compressed) {
        CronoStorageMetadataMimeType mimeType = new CronoStorageMetadataMimeType();
        mimeType.mime = mime;
        mimeType.extension = extension;
        mimeType.web = web;
        mimeType.compressed = compressed;
        return mimeType;
    }
}
