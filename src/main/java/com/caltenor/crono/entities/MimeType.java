/*
 * Adds setters for the inherited public mime and extension fields. It also keeps a type and an
 * ignore value of its own, both private.
 */
package com.caltenor.crono.entities;

import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataMimeType;
import com.caltenor.utils.MimeTypeFiles;

/**
 * A Mime-Type entry of Configuration.xml, handed out with the default types.
 */
public class MimeType extends CronoStorageMetadataMimeType {

    private MimeTypeFiles type;
    private String ignore;

    public void setType(MimeTypeFiles type) {
        this.type = type;
    }

    /**
     * Writes the fields declared public in CronoStorageMetadataMimeType, so readers of the base
     * type see the value set here.
     */
    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setIgnore(String ignore) {
        this.ignore = ignore;
    }
}
