/*
 * Callback that receives a Progress snapshot of units done out of a total.
 */
package com.caltenor.crono.core.utils;

public interface DownloadProgressBlock {
    void onProgress(Progress progress);
}
