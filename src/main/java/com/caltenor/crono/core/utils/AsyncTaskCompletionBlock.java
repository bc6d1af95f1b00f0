package com.caltenor.crono.core.utils;

/**
 * End of a background file task (unzip): completed, or failed with a message.
 */
public interface AsyncTaskCompletionBlock {
    void completed();

    void onError(String message);
}
