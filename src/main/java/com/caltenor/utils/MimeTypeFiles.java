package com.caltenor.utils;

/**
 * Kind of a Configuration.xml Mime-Type entry.
 */
public enum MimeTypeFiles {
    Audio,
    Video,
    Web
}
