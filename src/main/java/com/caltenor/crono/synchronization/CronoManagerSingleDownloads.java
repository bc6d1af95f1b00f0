/*
 * Specializes CronoResourcesProcessor to download single resources on demand and report their
 * progress to a delegate. The singleton configures the processor (sync id 0, forced downloads, one
 * parallel download, no autobalancing, iBooks enabled), creates the inherited queues and counters,
 * and makes the content directory plus a temporary directory named after the sync id.
 * downloadResource checks free space, then, while holding the pending-queue lock, refuses if a
 * download is active; otherwise it queues a task and runs the inherited downloadTask on a new
 * thread under the task's queue index. The overridden updateCurrentBPS turns progress into a
 * fraction for the delegate.
 */
package com.caltenor.crono.synchronization;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.storage.CronoStorageInfo;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.helpers.CronoFileUtils;
import com.caltenor.crono.core.utils.Progress;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.synchronization.entities.model.CronoTaskResourceDownload;
import com.caltenor.crono.synchronization.entities.processes.CronoResourcesProcessor;
import com.caltenor.crono.synchronization.entities.processes.CronoResourcesProcessorConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

public class CronoManagerSingleDownloads extends CronoResourcesProcessor {
    /**
     * Besides identifying the sync, this id names the temporary subdirectory, which is "0".
     */
    public static final Integer SYNCHRONIZATION_ID_SINGLE_DOWNDLOADS = 0;
    /**
     * Replaced on every accepted download, so progress goes only to the delegate of the most
     * recent request.
     */
    private CronoManagerSingleDownloadProtocol delegate;

    //Singleton pattern:
    private static CronoManagerSingleDownloads sharedInstance;

    public static synchronized CronoManagerSingleDownloads sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CronoManagerSingleDownloads();
            // initialize runs only on first creation and inside the synchronized method, so no
            // caller sees the instance before its fields exist.
            sharedInstance.initialize();
        }
        return sharedInstance;
    }

    private void initialize() {
        this.configuration = new CronoResourcesProcessorConfiguration();
        this.configuration.setSyncId(SYNCHRONIZATION_ID_SINGLE_DOWNDLOADS);
        this.configuration.setForceDownloads(true);
        this.configuration.setMaxDownloadParallel(1);
        this.configuration.setEnableAutobalanceParallelDownloads(false);
        this.configuration.setDownloadiBooks(true);

        // These inherited fields must exist before downloadResource locks
        // pendingTaskResourcesDownload or reads activeSessionDownloads.
        activeSessionDownloads = new HashMap<>();
        relationIndexResourceActive = new HashMap<>();
        pendingTaskResourcesDownload = new ArrayList<>();
        LockBPS = new Object();
        pointerQueueDownload = 0;
        numFilesFailDownload = 0;
        numFilesDownloaded = 0;

        CronoFileUtils.createDirectoriesForPath(CronoStoragePaths.getPathContentFiles());
        CronoFileUtils.createDirectoriesForPath(CronoStoragePaths.createPathOnTemporalPath(Integer.toString(this.configuration.getSyncId())));
        CronoLogManager.sharedInstance().info("[SYNCHRO][RESOURCES] Se realizará la descarga en Library/cache/temp/" +
                Integer.toString(this.configuration.getSyncId()));
    }

    /**
     * Download a unique resource
     */
    public void downloadSingleResource(CronoResource resource, CronoManagerSingleDownloadProtocol delegate) {
        // The base URL is resolved from the best reachable server on the first call and reused on
        // later calls.
        if (urlBase == null) {
            urlBase = CronoSessionManager.sharedInstance().getBestServerReachabled().getBaseUrl();
        }
        downloadResource(resource, delegate);
    }

    public boolean isEnoughSpaceForDownloadResource(CronoResource resource) {

        double megaByteAvailable = CronoStorageInfo.freeMegaBytesSpace();
        double megaByteSpaceForMinimun = 30.0;

        // Worked example: a size of 52428800 bytes is 50 MB, so 80 MB must be free; with 79 MB
        // free the result is false.
        double zipSizeMegaBytes = resource.getSize() / 1024.0f / 1024.0f;
        double mergueSize = megaByteSpaceForMinimun + zipSizeMegaBytes;

        if (megaByteAvailable < mergueSize)
            return false;
        else
            return true;
    }

    /**
     * Applies the same space test as isEnoughSpaceForDownloadResource. It returns without any
     * signal when space is short or when a download is already active.
     */
    public void downloadResource(CronoResource resource, CronoManagerSingleDownloadProtocol delegate) {
        double megaByteAvailable = CronoStorageInfo.freeMegaBytesSpace();
        double megaByteSpaceForMinimun = 30.0;

        double zipSizeMegaBytes = resource.getSize() / 1024.0f / 1024.0f;
        double mergueSize = megaByteSpaceForMinimun + zipSizeMegaBytes;

        if (megaByteAvailable < mergueSize) {
            return;
        }

        synchronized (pendingTaskResourcesDownload) {
            // With a maximum of one parallel download, any request made while an entry exists in
            // activeSessionDownloads is dropped.
            if (activeSessionDownloads.size() >= configuration.getMaxDownloadParallel()) return;
            this.delegate = delegate;

            CronoTaskResourceDownload task = CronoTaskResourceDownload.createForResource(resource);
            pendingTaskResourcesDownload.add(task);
            // The index is the task's position in the pending list. It is the key in
            // activeSessionDownloads and the index that updateCurrentBPS uses to find the task
            // again.
            final int index = pendingTaskResourcesDownload.size() - 1;
            // The null placeholder reserves the slot before the thread starts, so a second request
            // arriving meanwhile already sees one active download.
            activeSessionDownloads.put(index, null);
            new Thread(() -> downloadTask(task, index)).start();
        }
    }


    @Override
    public void updateCurrentBPS(Progress progress, Integer index) {
        super.updateCurrentBPS(progress, index);

        // Example: 30 of 120 units gives 0.25. A total of 0 gives 0 instead of dividing by zero,
        // and the delegate value is capped at 1.
        float percentCompleted = progress.getTotalUnitCount() == 0 ? 0 : (float) progress.getCompletedUnitCount() / (float) progress.getTotalUnitCount();
        if (delegate != null) {
            CronoTaskResourceDownload task = pendingTaskResourcesDownload.get(index);
            delegate.actualProgresss(task.resource, (float) Math.min(percentCompleted, 1));
        }
    }

    public boolean existDownloadsInProgress() {
        // Counts entries, including null placeholders of downloads that have not reported yet.
        return activeSessionDownloads.size() > 0;
    }

}
