package com.caltenor.crono.core.utils;

/**
 * Bytes written so far and the total (-1 when unknown).
 */
public interface ProgressBlock {
    void onProgress(long completed, long total);
}
