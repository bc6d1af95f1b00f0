package com.caltenor.crono.core.utils;

import com.caltenor.crono.entities.CronoError;

import okhttp3.Response;

/**
 * Result of a download to disk: the response, the stored file's path (null on error) and an
 * error or null.
 */
public interface CompletionFileDownloadHandler {
    void onCompletion(Response response, String filePath, CronoError error);
}
