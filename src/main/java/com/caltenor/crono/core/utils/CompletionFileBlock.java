package com.caltenor.crono.core.utils;

import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.entities.CronoError;

import java.io.File;

/**
 * Result of a file download; the client hands over the destination file before writing it.
 */
public interface CompletionFileBlock {
    File getFile();

    String getFileName();

    void setFile(File file);

    void onCompletion(CronoResponse response, CronoError error);
}
