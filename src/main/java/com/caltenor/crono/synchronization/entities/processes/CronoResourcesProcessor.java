/*
 * Downloads the queued resources and icons one at a time and stores them in the content and icon
 * folders. addTasks filters the tasks and fills the queue. downloadPendingTasks then moves
 * pointerQueueDownload through that queue and calls downloadTask for each entry. downloadTask
 * starts an asynchronous request, blocks on a latch until its callback fires, then stores the
 * file, counts the outcome and publishes status events. The queue list is also the lock for itself
 * and for the two index maps, which cancel, updateCurrentBPS and getProgressForResourceId read.
 * LockBPS guards only the speed value, and cancel sets a flag that is checked between tasks.
 */
package com.caltenor.crono.synchronization.entities.processes;

import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.networking.client.CronoWSClientContent;
import com.caltenor.crono.core.networking.client.DownloadInfo;
import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.CronoStorageUtils;
import com.caltenor.crono.core.storage.NativeFileUtils;
import com.caltenor.crono.core.storage.helpers.CronoFileUtils;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.core.utils.Progress;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.crono.stats.CronoStatErrorCodeSync;
import com.caltenor.crono.stats.CronoStatResourceTypeSync;
import com.caltenor.crono.synchronization.CronoRecover;
import com.caltenor.crono.synchronization.entities.CronoSynchroResourcesEventStatus;
import com.caltenor.crono.synchronization.entities.model.CronoIconDownloadable;
import com.caltenor.crono.synchronization.entities.model.CronoTaskResourceDownload;
import com.caltenor.crono.synchronization.issues.CronoManagerSynchroIssues;
import com.caltenor.crono.synchronization.issues.CronoSynchroIssue;
import com.caltenor.crono.synchronization.issues.CronoSynchroIssueType;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;

/**
 * Downloads resources and icons one task at a time into the content folders.
 * A resource goes to content/v1/files as "res_<id>_0.<ext>"; an HTML app (format type 4, zip) is
 * unzipped there into the folder "res_<id>_0". An icon goes to content/v1/icons under its
 * desirable name. Each task publishes EventTypeSubSynchroResources with the resource (or icon) as
 * data: 1/2 on start, 3/4 when stored, 5 on error, 7 when cancelled, and DownloadInfo progress.
 */
public class CronoResourcesProcessor {

    /**
     * Default settings, kept when the no-argument constructor is used; they supply the sync id of
     * every event and the book and force-download switches read by mustDownload.
     */
    protected CronoResourcesProcessorConfiguration configuration = new CronoResourcesProcessorConfiguration();
    /** Index of each running task to its request. */
    protected HashMap<Integer, Call> activeSessionDownloads = new HashMap<>();
    /** Resource identification to the index of its task. */
    protected HashMap<Long, Integer> relationIndexResourceActive = new HashMap<>();
    /**
     * A task's position in this list is its index in both maps and in updateCurrentBPS; the list
     * is only rebuilt in addTasks, so indexes stay valid for a whole run. The list object is also
     * the lock for the queue state.
     */
    protected ArrayList<CronoTaskResourceDownload> pendingTaskResourcesDownload = new ArrayList<>();
    /**
     * Guards only currentBPS, so a speed read never has to wait on the queue lock.
     */
    protected Object LockBPS = new Object();
    /**
     * Position of the next task to run; it is moved past a task before that task starts.
     */
    protected int pointerQueueDownload = 0;
    /**
     * Failures of the current queue, counted once per task that ends neither cancelled nor stored.
     */
    protected int numFilesFailDownload = 0;
    /**
     * Tasks of the current queue that were stored; a cancelled task adds to neither counter.
     */
    protected int numFilesDownloaded = 0;
    /**
     * Base URL given to each CronoWSClientContent that downloadTask creates.
     */
    protected URL urlBase;

    /**
     * Average speed in bytes per second of the last task that reported progress; it is overwritten
     * on every update.
     */
    private long currentBPS = 0;
    /** Stops the queue of downloadTasks; a running request is stopped through its call. */
    private volatile boolean cancelled = false;

    public CronoResourcesProcessor() {
    }

    /**
     * The given configuration is used for every later call.
     */
    public CronoResourcesProcessor(CronoResourcesProcessorConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Queues the tasks that need a download: books only when the configuration allows them, and
     * no resource already downloaded or icon already on disk unless downloads are forced. Resets
     * the counters of the previous queue.
     */
    public void addTasks(ArrayList<CronoTaskResourceDownload> tasks) {
        // Clearing and refilling happen under one lock, so readers never see a half-built queue.
        // Clearing relationIndexResourceActive drops indexes that would otherwise point into the
        // new list.
        synchronized (pendingTaskResourcesDownload) {
            pendingTaskResourcesDownload.clear();
            relationIndexResourceActive.clear();
            pointerQueueDownload = 0;
            numFilesFailDownload = 0;
            numFilesDownloaded = 0;
            for (CronoTaskResourceDownload task : tasks) {
                // Only tasks that pass the filter get an index, so indexes refer to the filtered
                // list.
                if (mustDownload(task)) {
                    pendingTaskResourcesDownload.add(task);
                }
            }
        }
    }

    /**
     * Runs the queued tasks one after another on the calling thread and returns when all are done
     * or the processor was cancelled.
     */
    public void downloadPendingTasks() {
        // The flag is checked before each task. A cancel during a task lets that task end through
        // its cancelled call, and the loop stops afterwards.
        while (!cancelled && pointerQueueDownload < pendingTaskResourcesDownload.size()) {
            int index = pointerQueueDownload;
            pointerQueueDownload++;
            downloadTask(pendingTaskResourcesDownload.get(index), index);
        }

        // Published on every return, including after a cancel or for an empty queue.
        CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroResources,
                CronoSynchroResourcesEventStatus.SynchroAllResourcesFinish, configuration.getSyncId()));
    }

    /**
     * Total size in bytes of the queued resources.
     */
    public long getPendingResourcesSize() {
        // Only resources are counted: resources of 1000 and 2500 bytes plus an icon give 3500.
        long size = 0;
        synchronized (pendingTaskResourcesDownload) {
            for (CronoTaskResourceDownload task : pendingTaskResourcesDownload) {
                if (task.resource != null) {
                    size += task.resource.getSize();
                }
            }
        }
        return size;
    }

    private boolean mustDownload(CronoTaskResourceDownload task) {
        if (task.resource != null) {
            // Format type 6 is the book type that the configuration switch controls.
            if (task.resource.getTypeFormatResourceFromMimeType() == 6 && !configuration.isDownloadiBooks()) {
                return false;
            }
            return configuration.isForceDownloads() || !CronoSynchronizationUtil.isResourceDownloaded(task.resource);
        }
        // An icon is fetched when downloads are forced, when the icon itself asks for it, or when
        // no file with its desirableName exists in the icon folder. A task with neither a resource
        // nor an icon is dropped.
        return task.icon != null && (configuration.isForceDownloads() || task.icon.forceDownload
                || !new File(CronoUtils.stringByAppendingPathComponent(CronoStoragePaths.getPathIconFiles(), task.icon.desirableName)).exists());
    }

    /**
     * Downloads one task and stores the file; blocks until the request has finished.
     */
    protected void downloadTask(final CronoTaskResourceDownload task, final int index) {
        final boolean isResource = task.resource != null;
        final Object data = isResource ? task.resource : task.icon;
        // The attempt count rises on every run of the task and is reported as trie in each
        // DownloadInfo.
        task.numAttemps++;
        // The start time and progress are reset, so speed and percent describe this attempt only;
        // the estimated size stands in as the total.
        task.startTimeDownload = System.currentTimeMillis();
        task.lastCompletedUnitCount = 0;
        task.progress = new Progress(0, task.getEstimatedSize());

        publish(data, isResource ? CronoSynchroResourcesEventStatus.SynchroResourceStartDownload
                : CronoSynchroResourcesEventStatus.SynchroIconStartDownload);

        // The latch and the one-element arrays let the callback hand its response and error back
        // to this thread, which waits at done.await.
        final CountDownLatch done = new CountDownLatch(1);
        final CronoResponse[] result = new CronoResponse[1];
        final CronoError[] failure = new CronoError[1];
        Call call;
        try {
            // The index and the call are registered under the queue lock, so cancel and
            // getProgressForResourceId see them together.
            synchronized (pendingTaskResourcesDownload) {
                if (isResource) {
                    relationIndexResourceActive.put(task.resource.getIdentification(), index);
                }
                CronoWSClientContent client = new CronoWSClientContent(urlBase, null, 60L);
                int filesCount = pendingTaskResourcesDownload.size();
                if (isResource) {
                    call = client.downloadFileResource(task.resource, null, filesCount, (response, error) -> {
                        result[0] = response;
                        failure[0] = error;
                        done.countDown();
                    }, progress -> updateCurrentBPS(progress, index));
                } else {
                    call = client.downloadFileIcon(task.icon, null, filesCount, (response, error) -> {
                        result[0] = response;
                        failure[0] = error;
                        done.countDown();
                    }, progress -> updateCurrentBPS(progress, index));
                }
                activeSessionDownloads.put(index, call);
            }
            done.await();
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
            call = null;
            failure[0] = new CronoError(CronoError.ERR_CANT_CONNECT, e);
        }

        // A String in the response data is the path of the temporary download file.
        String filePath = (result[0] != null && result[0].data instanceof String) ? (String) result[0].data : null;
        // The client keeps the body of any answer; only a 200 is the file.
        if (failure[0] == null && (result[0] == null || result[0].getHTTPStatusCode() != 200)) {
            // An answer without an error but not a 200 becomes an HTTP error; filePath is kept so
            // its temporary folder is still removed.
            failure[0] = CronoError.createErrorHttp();
        }
        // The size is read before storing moves the file away.
        long downloadedBytes = filePath != null ? new File(filePath).length() : 0;
        try {
            // Cancellation is checked first: a cancelled call publishes status 7 whatever came
            // back.
            if (call != null && call.isCanceled()) {
                publish(data, CronoSynchroResourcesEventStatus.SynchroResourceDownloadCancel);
            } else if (failure[0] == null && filePath != null && (isResource ? storeResource(task.resource, filePath) : storeIcon(task.icon, filePath))) {
                // A closing progress report with completed equal to total shows 100% and the final
                // average speed.
                updateCurrentBPS(new Progress(downloadedBytes, downloadedBytes), index);
                numFilesDownloaded++;
                if (isResource) {
                    // Persists the file fields that storeResource just set, then refreshes the
                    // content structures that use this resource.
                    CronoStorageManager.sharedInstance().saveResource(task.resource);
                    CronoContent.sharedInstance().refreshStructureClassesWithResource(task.resource);
                }
                publish(data, isResource ? CronoSynchroResourcesEventStatus.SynchroResourceDownloaded
                        : CronoSynchroResourcesEventStatus.SynchroIconDownloaded);
            } else {
                // A failure is logged, filed as a warning issue, sent to stats and published as
                // status 5.
                numFilesFailDownload++;
                CronoError error = failure[0] != null ? failure[0] : new CronoError(CronoError.ERR_COPY_FILES);
                CronoLogManager.sharedInstance().error("[SYNCHRO][RESOURCES] No se pudo descargar " + task.getIdentification() + " " + error);
                CronoManagerSynchroIssues.sharedInstance().addIssue(new CronoSynchroIssue(CronoSynchroIssueType.Warning, error,
                        configuration.getSyncId(), "Download failed: " + task.getIdentification()));
                trackFailure(task, error);
                publish(data, CronoSynchroResourcesEventStatus.SynchroResourceErrorOcurred);
            }
        } finally {
            // Runs in the finally block, so the temporary folder goes away even when storing
            // throws.
            if (filePath != null) {
                // The temporary folder of the download (temp/<ms>) goes with whatever is left in it.
                CronoFileUtils.removeItemAtPath(new File(filePath).getParent());
            }
            // Unregisters under the lock, so cancel and progress lookups stop seeing the finished
            // task.
            synchronized (pendingTaskResourcesDownload) {
                activeSessionDownloads.remove(index);
                if (isResource) {
                    relationIndexResourceActive.remove(task.resource.getIdentification());
                }
            }
        }
    }

    /**
     * Moves the downloaded file under the name CronoStorageUtils gives the resource and updates
     * its file fields. A zip app is unzipped into a folder of that name.
     */
    private boolean storeResource(CronoResource resource, String tempFilePath) {
        String contentPath = CronoStoragePaths.getPathContentFiles();
        String baseName = CronoStorageUtils.generateNameFileForResource(resource);
        String extension = CronoUtils.pathExtension(tempFilePath);
        // With no extension in the temporary name, one is taken from the resource's format.
        if (extension == null || extension.isEmpty()) {
            extension = CronoFileUtils.extensionFromFormat(resource.getFormat());
        }
        try {
            // The old location is read before the fields change, so a file under a different name
            // can be deleted afterwards.
            String previous = resource.getAbsoluteInternalLocation();
            String nameInDisc;
            // Type 4 is the zip HTML app, which is stored as a folder.
            if (resource.getTypeFormatResourceFromMimeType() == 4) {
                nameInDisc = baseName;
                String zipPath = CronoUtils.stringByAppendingPathComponent(contentPath, baseName + ".zip");
                String folder = CronoUtils.stringByAppendingPathComponent(contentPath, baseName);
                // An existing folder is renamed to "<folder>.old" as a backup after any older
                // backup is removed. If the rename fails, the folder is deleted instead.
                File kept = new File(folder + ".old");
                CronoFileUtils.removeItemAtPath(kept.getPath());
                if (!new File(folder).renameTo(kept)) {
                    CronoFileUtils.removeItemAtPath(folder);
                }
                // When the move fails, the backup comes back and the temporary file goes to
                // CronoRecover's queue.
                if (!CronoFileUtils.moveItemAtPath(tempFilePath, zipPath, true)) {
                    restoreFolder(kept, folder);
                    CronoRecover.moveFileOnQueueWaitingToCopy(tempFilePath);
                    return false;
                }
                // extractFolder unzips next to the zip, into the path without ".zip".
                boolean unzipped = NativeFileUtils.extractFolder(zipPath);
                // The zip is deleted whether or not it unzipped.
                CronoFileUtils.removeItemAtPath(zipPath);
                if (!unzipped) {
                    restoreFolder(kept, folder);
                    return false;
                }
                // The backup is dropped only once the new folder has unzipped.
                CronoFileUtils.removeItemAtPath(kept.getPath());
                // The extension is recorded as "zip" although the disk holds a folder; its size is
                // the recursive size of that folder.
                resource.setExtension("zip");
                resource.setRealSizeInDisc(CronoFileUtils.sizeOfItemRecursivePath(folder));
            } else {
                // Base name "res_12_0" with extension "pdf" gives "res_12_0.pdf"; with no
                // extension the bare base name is used.
                nameInDisc = (extension == null || extension.isEmpty()) ? baseName : baseName + "." + extension;
                String destination = CronoUtils.stringByAppendingPathComponent(contentPath, nameInDisc);
                if (!CronoFileUtils.moveItemAtPath(tempFilePath, destination, true)) {
                    CronoRecover.moveFileOnQueueWaitingToCopy(tempFilePath);
                    return false;
                }
                resource.setExtension(extension);
                resource.setRealSizeInDisc(new File(destination).length());
            }
            String current = CronoUtils.stringByAppendingPathComponent(contentPath, nameInDisc);
            // The earlier copy is removed when its path differs from the new one, for example
            // ".../res_12_0.mp4" replaced by ".../res_12_0.pdf".
            if (previous != null && !previous.equals(current)) {
                CronoFileUtils.removeItemAtPath(previous);
            }
            resource.setNameFileInDisc(nameInDisc);
            resource.setInternalRelativeLocation(nameInDisc);
            // Only the relative name is kept; the absolute location is cleared.
            resource.setInternalAbsoluteLocation(null);
            return true;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
            return false;
        }
    }

    /**
     * Acts only when a backup exists: the partial folder is removed and the backup is renamed
     * back.
     */
    private void restoreFolder(File kept, String folder) {
        if (kept.exists()) {
            CronoFileUtils.removeItemAtPath(folder);
            kept.renameTo(new File(folder));
        }
    }

    /**
     * Moves the temporary file into the icon folder under desirableName; an exception counts as
     * failure.
     */
    private boolean storeIcon(CronoIconDownloadable icon, String tempFilePath) {
        try {
            String destination = CronoUtils.stringByAppendingPathComponent(CronoStoragePaths.getPathIconFiles(), icon.desirableName);
            return CronoFileUtils.moveItemAtPath(tempFilePath, destination, true);
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
            return false;
        }
    }

    private void trackFailure(CronoTaskResourceDownload task, CronoError error) {
        CronoSession session = CronoSessionManager.sharedInstance().getCurrentSession();
        // Stats are skipped silently without a tracker, a session or a school.
        if (CronoManagerStats.sharedInstance().cronoTrackerCaltenorBI == null || session == null || session.getSchool() == null) {
            return;
        }
        // An icon of type 3 is reported as UserIcon, and any other icon as ResourceIcon.
        int type = task.resource != null ? CronoStatResourceTypeSync.Resource
                : (task.icon.type == 3 ? CronoStatResourceTypeSync.UserIcon : CronoStatResourceTypeSync.ResourceIcon);
        String url = task.resource != null ? task.resource.getExternalLocation() : task.icon.externalLocation;
        CronoManagerStats.sharedInstance().trackFailedResourceWithResourceType(type, url, task.getIdentification(),
                String.valueOf(session.getSchool().schoolId), CronoStatErrorCodeSync.GenericError, error.toString());
    }

    /**
     * Every event carries the sync id of the configuration.
     */
    private void publish(Object data, int status) {
        CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroResources, data, status, configuration.getSyncId()));
    }

    /**
     * Records the progress of the task at index, works out the speed and publishes a DownloadInfo
     * for resources. An unknown total (-1) is replaced by the estimated size.
     */
    public void updateCurrentBPS(Progress progress, Integer index) {
        CronoTaskResourceDownload task;
        synchronized (pendingTaskResourcesDownload) {
            // The index is checked and the task fetched under the lock; an index outside the
            // current queue is ignored.
            if (index == null || index < 0 || index >= pendingTaskResourcesDownload.size()) {
                return;
            }
            task = pendingTaskResourcesDownload.get(index);
        }
        // An unknown total is replaced: completed 300, total -1 and an estimated 1200 give
        // Progress(300, 1200).
        Progress known = progress.getTotalUnitCount() < 0
                ? new Progress(progress.getCompletedUnitCount(), task.getEstimatedSize()) : progress;
        task.progress = known;
        task.lastCompletedUnitCount = known.getCompletedUnitCount();

        long elapsedMillis = System.currentTimeMillis() - task.startTimeDownload;
        long speed;
        synchronized (LockBPS) {
            // Average since the attempt started: 500000 bytes after 2000 ms gives 250000 B/s. Zero
            // elapsed time gives 0.
            currentBPS = elapsedMillis > 0 ? known.getCompletedUnitCount() * 1000 / elapsedMillis : 0;
            speed = currentBPS;
        }
        // Only resources publish progress, as a DownloadInfo with status 1; icons publish none.
        if (task.resource != null) {
            DownloadInfo info = new DownloadInfo();
            info.downloaded = known.getCompletedUnitCount();
            info.total = known.getTotalUnitCount();
            info.speed = speed;
            info.trie = task.numAttemps;
            publish(info, CronoSynchroResourcesEventStatus.SynchroResourceStartDownload);
        }
    }

    /**
     * Stops the queue and the requests running now; their tasks end with status 7.
     */
    public void cancel() {
        // The flag is set first, so the queue stops once the running task returns.
        cancelled = true;
        ArrayList<Call> calls;
        synchronized (pendingTaskResourcesDownload) {
            // Calls are copied under the lock and cancelled outside it.
            calls = new ArrayList<>(activeSessionDownloads.values());
        }
        for (Call call : calls) {
            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * Percent (0-100) of the running download of the resource, 0 when it is not downloading.
     */
    public Number getProgressForResourceId(long resourceId) {
        synchronized (pendingTaskResourcesDownload) {
            // Only a resource whose download is running has an entry here; any other id gives 0.
            Integer index = relationIndexResourceActive.get(resourceId);
            if (index == null || index >= pendingTaskResourcesDownload.size()) {
                return 0;
            }
            CronoTaskResourceDownload task = pendingTaskResourcesDownload.get(index);
            // The percent comes from the task; a task with no progress yet gives 0.
            return task.progress == null ? 0 : task.getProgress();
        }
    }

    /**
     * The speed of whichever task reported last.
     */
    public long getCurrentBPS() {
        synchronized (LockBPS) {
            return currentBPS;
        }
    }

    /**
     * Counts every queued task after filtering, finished ones included.
     */
    public int getNumFilesToDownload() {
        return pendingTaskResourcesDownload.size();
    }

    public int getNumFilesDownloaded() {
        return numFilesDownloaded;
    }

    public int getNumFilesFailDownload() {
        return numFilesFailDownload;
    }
}
