/*
 * Two static helpers for synchronization recovery: one moves a file into the waiting-to-copy
 * directory under its same name, and returns the move's result or false after logging an
 * IOException. The other deletes all stored synchronization metadata.
 */
package com.caltenor.crono.synchronization;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.helpers.CronoFileUtils;
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataSynchronization;
import com.caltenor.crono.core.utils.CronoUtils;

import java.io.IOException;

public class CronoRecover {

    public static boolean moveFileOnQueueWaitingToCopy(String inFilePath) {
        String fileName = CronoUtils.lastPathComponent(inFilePath);
        String waitingDirPath = CronoStoragePaths.sharedInstance().getPathFilesWaitingToCopy();
        try {
            return CronoFileUtils.moveItemAtPath(inFilePath, CronoUtils.stringByAppendingPathComponent(waitingDirPath, fileName), true);
        } catch (IOException e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return false;
    }

    public static void clearLostSynchronization() {
        CronoStorageMetadataSynchronization.deleteAllMetadata();
    }

}
