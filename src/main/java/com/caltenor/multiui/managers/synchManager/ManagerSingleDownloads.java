/*
 * Lazily created singleton that lets the UI run one resource download at a time through
 * CronoManagerSingleDownloads. It refuses a request while another single download, a full
 * synchronization or low storage blocks it. downloadResource records the resource, sets the busy
 * flag and starts the download with a callback that reposts progress on the default EventBus.
 * Completion arrives through CronoEventBus: onMessage matches CronoEventSynchronization events
 * against the current resource and calls onFinishDownload, which posts an EventBusSingleDownload
 * and clears the shared state. The busy flag, resource and name are shared between the starting
 * thread and the event handler, and are cleared under the instance lock.
 */
package com.caltenor.multiui.managers.synchManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.networking.client.DownloadInfo;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.synchronization.CronoManagerSingleDownloadProtocol;
import com.caltenor.crono.synchronization.CronoManagerSingleDownloads;
import com.caltenor.crono.synchronization.CronoSynchronizator;
import com.caltenor.multiui.R;
import com.caltenor.multiui.managers.events.EventBusSingleDownload;
import com.caltenor.multiui.managers.events.EventBusSingleDownloadProgress;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManagerSingleDownloads {
    /**
     * Return codes of downloadResource: negative values mean the request was refused or failed,
     * and 1 means downloadSingleResource returned without throwing.
     */
    public static final int RESPONSE_SYNC_IN_PROGRESS = -1;
    public static final int RESPONSE_OTHER_RESOURCE_IS_DOWNLOADING = -2;
    public static final int RESPONSE_GENERIC_ERROR = -3;
    public static final int RESPONSE_NO_SPACE_LEFT = -4;
    public static final int RESPONSE_RESOURCE_DOWNLOADED = 1;
    private static ManagerSingleDownloads shareInstance;
    /**
     * Set once a download is handed off and cleared by onFinishDownload or by a failed start;
     * while true, any new request is refused.
     */
    private boolean isThereAnySyncInProgress;

    private CronoResource actualResourceDownloading;
    private String nameOfCurrentResource;

    /**
     * Creates the instance and subscribes it to CronoEventBus only on the first call; later calls
     * return the same object.
     */
    public static ManagerSingleDownloads getShareInstance() {
        if (shareInstance == null) {
            shareInstance = new ManagerSingleDownloads();
            shareInstance.initialize();
        }
        return shareInstance;
    }

    private void initialize() {
        CronoEventBus.subscribe(this);

    }

    // region download resource
    public int downloadResource(Context context, CronoResource res) {

        // A download this manager is already tracking blocks the request; the warning toast names
        // that resource when it has a non-empty name.
        if (isThereAnySyncInProgress) {

            // This local takes the name from the resource and hides the field of the same name.
            String nameOfCurrentResource = actualResourceDownloading.retrieveName();
            if(!TextUtils.isEmpty(nameOfCurrentResource)){
                DialogUtils.showToast(context, LanguageManager.sharedInstance()
                        .localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_DOWNLOADING_WITH_NAME,
                                nameOfCurrentResource), DialogUtils.ToastType
                        .Warning);
            }else{
                DialogUtils.showToast(context, LanguageManager.sharedInstance()
                        .localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_DOWNLOADING), DialogUtils.ToastType
                        .Warning);
            }
            return RESPONSE_OTHER_RESOURCE_IS_DOWNLOADING;
        }

        try {
            // A running full synchronization or any download still active in
            // CronoManagerSingleDownloads also blocks the request, and an exception here is sent
            // to Crashlytics and mapped to RESPONSE_GENERIC_ERROR.
            if (CronoSynchronizator.sharedInstance().isSynchronizationExecuting() ||
                    CronoManagerSingleDownloads.sharedInstance().existDownloadsInProgress()) {
                DialogUtils.showToast
                        (context, LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_FULL_SYNC_ALREADY_EXISTS), DialogUtils.ToastType
                                .Warning);
                return RESPONSE_SYNC_IN_PROGRESS;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return RESPONSE_GENERIC_ERROR;
        }

        boolean isEnoughSpaceForDownloadResource;
        try {
            isEnoughSpaceForDownloadResource = CronoManagerSingleDownloads
                    .sharedInstance().isEnoughSpaceForDownloadResource(res);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return RESPONSE_GENERIC_ERROR;
        }
        // No toast is shown for lack of space, so the caller has to handle RESPONSE_NO_SPACE_LEFT.
        if (!isEnoughSpaceForDownloadResource) {
            return RESPONSE_NO_SPACE_LEFT;
        }



        if (!isThereAnySyncInProgress) {
            try {
                // State is set before the download starts, because onMessage ignores every event
                // while no resource is tracked.
                actualResourceDownloading = res;
                nameOfCurrentResource = res.retrieveName();
                isThereAnySyncInProgress = true;
                // Subscribes again if the subscription was dropped, since completion is detected
                // only through onMessage.
                if(!CronoEventBus.isSubscribe(this)){
                    CronoEventBus.subscribe(this);
                }

                // Each progress value is tagged with the tracked resource field, not with the
                // resource argument of the callback.
                CronoManagerSingleDownloadProtocol cronoManagerProtocol = (resource, aFloat) -> EventBus.getDefault().post(new EventBusSingleDownloadProgress(actualResourceDownloading, aFloat));
                CronoManagerSingleDownloads.sharedInstance().downloadSingleResource(res, cronoManagerProtocol);

            } catch (Exception e) {
                e.printStackTrace();
                // The reset runs under the lock, as in onFinishDownload, so onMessage and
                // isResourceDownloading see a consistent state.
                synchronized (this) {
                    isThereAnySyncInProgress = false;
                    actualResourceDownloading = null;
                    nameOfCurrentResource = null;
                }
                return RESPONSE_GENERIC_ERROR;
            }
            return RESPONSE_RESOURCE_DOWNLOADED;
        } else {
            return RESPONSE_GENERIC_ERROR;
        }
    }

    // endregion
    private void onFinishDownload(int status) {
        // The event is posted before the state is cleared, so subscribers still get the finished
        // resource and name; after this, isResourceDownloading returns false for every id.
        EventBus.getDefault().post(new EventBusSingleDownload(status, actualResourceDownloading, nameOfCurrentResource));
        synchronized (this) {
            isThereAnySyncInProgress = false;
            actualResourceDownloading = null;
            nameOfCurrentResource = null;
        }
    }

    // region event bus reception

    @Subscribe
    public synchronized void onMessage(CronoEventSynchronization event) {
        Log.d("+onMessage", "MANAGERSingleDown");

        // Events that arrive while no single download is tracked are dropped.
        if (actualResourceDownloading == null || !isThereAnySyncInProgress) {
            return;
        }

        if (event.getType() == CronoEvent.EventType.EventTypeSubSynchroResources) {

            if (event.getData() instanceof CronoResource) {
                CronoResource resource = (CronoResource) event.getData();

                // Only the tracked resource is handled: an event for id 12 while id 7 downloads is
                // ignored.
                if ((resource != null) && resource.getIdentification() == actualResourceDownloading.getIdentification()) {

                    // DS_OK_TEMP finishes the download only if refreshStructure returns true; when
                    // it returns false, the manager stays busy.
                    if (event.getStatus() == DownloadStatus.DS_OK_TEMP) {
                        if (CronoStorageManager.sharedInstance().refreshStructure()) {
                            CronoLogManager.sharedInstance().info("[SYNCHRO][RESOURCES]- SyncManagerFragment.resourceDownloadFinished] ");
                            onFinishDownload(event.getStatus());
                        }
                    } else if (event.getStatus() == 5) {
                        // Status 5 reaches subscribers as DS_ERROR.
                        onFinishDownload(DownloadStatus.DS_ERROR);
                    }
                }
            }

            // A DownloadInfo payload is reposted as progress of the tracked resource, with no
            // check of which resource it belongs to.
            if (event.getData() instanceof DownloadInfo) {
                DownloadInfo downloadInfo = (DownloadInfo) event.getData();
                EventBus.getDefault().post(new EventBusSingleDownloadProgress(actualResourceDownloading, downloadInfo.getDownloaded()));
            }
        }
    }

    // endregion

    // region download management interface

    public void cancelAllDownloads() {
        // Cancels in CronoManagerSingleDownloads, then posts DS_CANCELED even when nothing was
        // tracked, in which case the event's resource and name are null.
        CronoManagerSingleDownloads.sharedInstance().cancel();
        isThereAnySyncInProgress = false;
        onFinishDownload(DownloadStatus.DS_CANCELED);
    }

    /**
     * Reads under the lock so that a reset in progress is never seen half done.
     */
    public boolean isResourceDownloading(long resourceID) {
        synchronized (this) {
            return (actualResourceDownloading != null && actualResourceDownloading.getIdentification() == resourceID);
        }
    }

    public float getActualPercentDownload() {
        if (actualResourceDownloading != null) {
            // The progress is cut to a whole number before it is returned as a float, so 42.7
            // becomes 42.0, and 0 is returned when nothing is tracked.
            return (long) (CronoManagerSingleDownloads.sharedInstance().getProgressForResourceId(actualResourceDownloading.getIdentification())).intValue();
        } else {
            return 0;
        }
    }

    // endregion

}
