package com.caltenor.crono.entities;

import com.caltenor.utils.MimeTypeFiles;

/**
 * A Mime-Type entry of Configuration.xml.
 */
public class MimeType {

    private MimeTypeFiles type;
    private String mime;

    public void setType(MimeTypeFiles type) {
        this.type = type;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
