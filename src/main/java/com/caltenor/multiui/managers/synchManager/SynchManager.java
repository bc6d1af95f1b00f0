/*
 * Keeps one shared queue of users and grades to synchronize and runs CronoSynchronizator on it one
 * item at a time, reporting progress to an optional SyncManagerView. syncUser or setToSync fill
 * the queue and pick the start index. startSync then resets the per-run error lists, subscribes to
 * the event bus and starts a run for the current session. Status and resource events arrive
 * through onMessage, which turns them into localized status text, file counts and error lists, and
 * posts view updates to the view's activity on the UI thread. While a view is attached,
 * FINISHED_OK advances the queue index, and collected errors end in one alert that can retry or
 * skip.
 */
package com.caltenor.multiui.managers.synchManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventReachability;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.networking.client.DownloadInfo;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoGrade;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.synchronization.CronoSynchronizationConfiguration;
import com.caltenor.crono.synchronization.CronoSynchronizator;
import com.caltenor.crono.synchronization.entities.CronoSynchronization;
import com.caltenor.crono.synchronization.entities.CronoSynchroResourcesEventStatus;
import com.caltenor.crono.synchronization.entities.CronoSynchroStatus;
import com.caltenor.crono.synchronization.entities.CronoSynchronizationProtocol;
import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.UnoiApplication;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.utils.Utils;
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment;
import com.caltenor.multiui.views.tablet.common.dialog.Alert;
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading;
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils;
import com.caltenor.utils.TypeGradeState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SynchManager implements CronoSynchronizationProtocol{

    /**
     * Single shared instance, so the queue, index and error lists persist between screens that
     * attach their own view.
     */
    private static SynchManager instance;
    /**
     * May be null or replaced at any time, so every UI update checks it, and the posted blocks
     * check it again when they run.
     */
    private SyncManagerView syncManagerView;
    /**
     * Resources whose download ended with the error status in the current run; its size is
     * subtracted from the downloaded-file count and reported in the error alert.
     */
    private ArrayList<CronoResource> resourcesErrors;
    private ArrayList<String> syncErrors;
    /**
     * Holds one communication message for the status codes 1800 to 2200, kept unique within a run.
     */
    private ArrayList<String> jsonErrors;
    private int syncStatus;
    /**
     * Mixed queue of CronoUser and CronoGrade objects; profile-cell grades in it are counted past
     * but never synchronized.
     */
    private List<?> objectsToSync;
    /**
     * Stops a second error alert for FINISHED_WITH_ERRORS while one is open; both alert buttons
     * clear it.
     */
    private boolean errorAlertsVisible;
    private String statusText;
    private String errorText;
    private String resourceText;
    private String downloadedSizeText;
    private String totalSizeText;
    private String percentageText;
    private String speedText;
    private String downloadFilesText;
    private long resourceTotalSize;

    // Index of the object currently being synchronized
    private int currentSync = 0;
    /**
     * Reset by startSync and set by the first LoadStructureTask, so the class structure is
     * reloaded once per run however many qualifying statuses arrive.
     */
    private boolean structureLoaded = false;
    /**
     * Result of getProfilesToSyncGrades for the queue last set.
     */
    private int profileNumber = 1;
    /**
     * Reused for every resource-start event; the posted UI block reads its fields when it runs,
     * not when they were set.
     */
    private DownloadInfo info = new DownloadInfo();

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards.
     */
    public static SynchManager getInstance(){
        if(instance == null){
            instance = new SynchManager();
        }
        return instance;
    }

    /** SETTERS **/

    public void setSyncManagerView(SyncManagerView syncManagerView) {
        // Passing null detaches the view, after which status events are only logged and no UI work
        // is posted.
        this.syncManagerView = syncManagerView;
    }


    /** SYNCRONIZATION **/
    public void syncUser(CronoSynchronizationConfiguration config){
        List<Object> userList = new ArrayList<>();
        // A non-empty grade list replaces the queue. With no grades, a queue still to run is kept
        // and the session user is queued when there is none or the last one has been worked through.
        if(config.synchCronoGrades != null && config.synchCronoGrades.size() > 0){
            // setToSync refuses while a run is executing, so in that case the queue stays as it
            // was.
            this.setToSync(config.synchCronoGrades);
        } else if(this.objectsToSync == null || currentSync >= this.objectsToSync.size()){
            userList.add(CronoSessionManager.sharedInstance().getCurrentSession().getUser());
            this.setToSync(userList);
        }
        // The queue is already updated at this point, so going offline only skips starting the run
        // and shows the no-connection message.
        if(Utils.isOnline(UnoiApplication.getInstance())) {
            try {
                // A run already in progress is left alone. The new queue, if accepted, is picked
                // up by a later startSync.
                if (!CronoSynchronizator.sharedInstance().isSynchronizationExecuting())
                    this.startSync(config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Alert.showMessage(UnoiApplication.getInstance(), null, UnoiApplication.getInstance().getString(R.string.no_connections), null, false);
        }
    }

    /**
     * Returns true only when no run is executing. In that case the queue is replaced, the index
     * reset and the profile mode recomputed. On false, or if the check throws, nothing changes.
     */
    public boolean setToSync(List<?> cronoObjectsToSync){
        boolean res = false;
        try{
            if(!CronoSynchronizator.sharedInstance().isSynchronizationExecuting()){
                this.currentSync = 0;
                this.objectsToSync = cronoObjectsToSync;
                this.profileNumber = getProfilesToSyncGrades(cronoObjectsToSync);
                // Profile cells are skipped, so the first index to sync moves past them
                for(int i = 0; i < cronoObjectsToSync.size(); i++){
                    if(cronoObjectsToSync.get(i) instanceof CronoGrade){
                        if((((CronoGrade) cronoObjectsToSync.get(i)).getTypeState() == TypeGradeState.TypeCellSynchroProfileTeacher ||
                                ((CronoGrade) cronoObjectsToSync.get(i)).getTypeState() ==
                                        TypeGradeState.TypeCellSynchroProfileStudent)){
                            this.currentSync++;
                        }
                    }
                }
                res = true;
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return res;
    }




    /**
     * Starts the item at currentSync. The item only decides whether a run starts and what name the
     * dialog shows, because synchronizeForSession always receives the current session, the config
     * and this manager.
     */
    private void startSync(CronoSynchronizationConfiguration config){
        if(syncManagerView != null){
            syncManagerView.hideDownloadInfo(0);
        }

        // Fresh lists per call, so errors and the alert reflect only the item now being
        // synchronized.
        syncErrors = new ArrayList<>();
        resourcesErrors = new ArrayList<CronoResource>();
        jsonErrors = new ArrayList<>();

        try {
            // Once the index has passed the last item, no run starts and the view only shows its
            // cancel button.
            if (currentSync < objectsToSync.size()) {
                String currentSynchroListener = "";

                if (objectsToSync.get(currentSync) instanceof CronoUser) {
                    CronoUser cronoUser = (CronoUser) objectsToSync.get(currentSync);
                    // Only these two type values start a synchronization, and a student an admin
                    // queued (whose type reads as the admin's logged role). Any other user is still
                    // shown in the dialog, but nothing runs.
                    if (cronoUser.getTypeUser() == 16L || cronoUser.isStudent()) {
                        // Subscribing before starting the run lets this manager's onMessage
                        // receive the run's events; the check avoids registering twice.
                        if (!CronoEventBus.isSubscribe(SynchManager.this))
                            CronoEventBus.subscribe(SynchManager.this);
                        CronoSynchronizator.sharedInstance().synchronizeForSession(CronoSessionManager.sharedInstance().getCurrentSession(), config, this);
                    } else if (cronoUser.getTypeUser() == 18L) {
                        if (!CronoEventBus.isSubscribe(SynchManager.this))
                            CronoEventBus.subscribe(SynchManager.this);
                        CronoSynchronizator.sharedInstance().synchronizeForSession(CronoSessionManager.sharedInstance().getCurrentSession(), config, this);
                    }
                    // The dialog label is set for every user, including one whose type starts no
                    // run.
                    currentSynchroListener = cronoUser.getName() + " " + cronoUser.getSurname1();
                }
                if (objectsToSync.get(currentSync) instanceof CronoGrade) {
                    CronoGrade cronoGrade = (CronoGrade) objectsToSync.get(currentSync);
                    // A profile cell reached here starts nothing and leaves the label empty, but
                    // the dialog below is still shown.
                    if (cronoGrade.getTypeState() != TypeGradeState.TypeCellSynchroProfileTeacher &&
                            cronoGrade.getTypeState() != TypeGradeState.TypeCellSynchroProfileStudent) {

                        if (!CronoEventBus.isSubscribe(SynchManager.this))
                            CronoEventBus.subscribe(SynchManager.this);
                        CronoSynchronizator.sharedInstance().synchronizeForSession(CronoSessionManager.sharedInstance().getCurrentSession(), config, this);
                        currentSynchroListener = cronoGrade.getName();
                    }
                }
                // Cleared after starting so the first qualifying status of this run triggers a
                // structure load.
                structureLoaded = false;

                if (syncManagerView != null) {
                    syncManagerView.showDialogSynchronising(currentSynchroListener);
                    statusText = LanguageManager.sharedInstance().localize(R.string.IDLE);
                    syncManagerView.setStatusViewText(statusText);
                }
            }
            else{
                if (syncManagerView != null) {
                    syncManagerView.showCancelButton();
                }
            }
        }catch (Exception ex){
            // Any failure while starting leaves the view with only a cancel button; the exception
            // is printed, not rethrown.
            if (syncManagerView != null) {
                syncManagerView.showCancelButton();
            }

            ex.printStackTrace();
        }
    }

    // 0: teacher and student profile cells, 2: only teacher profile cells, 1: otherwise
    private int getProfilesToSyncGrades(List<?> gradesToSync) {
        // Example: a teacher cell and a student cell give 0; a teacher cell alone gives 2.
        int res = 1;
        Boolean teacherCellSync, studentCellSync;
        teacherCellSync = studentCellSync = false;
        for (Object gradeVal: gradesToSync) {
            if (gradeVal instanceof CronoGrade) {
                CronoGrade g = (CronoGrade) gradeVal;
                if (g.getTypeState() == TypeGradeState.TypeCellSynchroProfileTeacher) {
                    teacherCellSync = true;
                }
                if (g.getTypeState() == TypeGradeState.TypeCellSynchroProfileStudent) {
                    studentCellSync = true;
                }
            }
        }
        if (teacherCellSync && studentCellSync) {
            res = 0;
        } else {
            // A student cell alone leaves the result at 1, the same as a list with no profile
            // cells.
            if (teacherCellSync) {
                res = 2;
            }
        }
        return res;
    }


    @Override
    public void onFinishSynchronizationWithStatus(int i) {
        CronoLogManager.sharedInstance().debug("[SyncManager.onMessage.finishSincro] " + i);
        if(syncManagerView != null) {
            syncManagerView.finishSyncEvent(i);
        }
    }

    @Subscribe
    public synchronized void onMessage(CronoEventReachability reachability) {
        CronoLogManager.sharedInstance().debug("[SyncManager.onMessage.CronoEventReachability] "+ reachability);
    }

    // Ahead of CronoSynchronizator, which releases the run on its last status: this reads the run.
    @Subscribe(priority = 1)
    public synchronized void onMessage(CronoEventSynchronization synchroEvent){
        if(synchroEvent.getType() == CronoEvent.EventType.EventTypeSynchronizaton) {
            CronoLogManager.sharedInstance().debug("[SyncManager.onMessage.EventTypeSynchronizaton] " + synchroEvent.status + " " + synchroEvent.getData());
            // Status events are only acted on while a run is current, because the total file count
            // is read from it.
            CronoSynchronization synchronization = CronoSynchronizator.sharedInstance().currentSynchronization();
            if (synchronization == null) {
                CronoLogManager.sharedInstance().error("No hay sincronizacion activa y se ha recibido un evento de la sincronizacion");
                CronoLogManager.sharedInstance().error(synchroEvent.toString());
            } else {
                // Siempre debe existir una sincronizacion activa para estas acciones...
                long IDPROCESS = synchroEvent.synchroIdentification;
                int status = synchroEvent.status;
                // The count is read as an int, widened to long, then narrowed back to int for
                // statusChanged.
                long totalFiles = synchronization.infoNumTotalFilesToDownload().intValue();
                if (syncManagerView != null) {
                    // With no view attached the status is dropped, so the error lists and the
                    // queue index are not updated for it.
                    statusChanged(IDPROCESS, status, (int) totalFiles);
                }
            }
        }
        if(synchroEvent.getType() == CronoEvent.EventType.EventTypeSubSynchroResources){
            CronoResource resource = null;

            // One event carries either a resource or a DownloadInfo; the two instanceof checks
            // handle each kind separately.
            if(synchroEvent.getData() instanceof CronoResource) {
                CronoLogManager.sharedInstance().debug("[SyncManagerFragment.onMessage.EventTypeSubSynchroResources] " + synchroEvent.status + " " + synchroEvent.getData());
                resource = (CronoResource) synchroEvent.getData();

                int status = synchroEvent.getStatus();
                // Statuses 1 and 2 count as start, 3 and 4 as finish, 5 as a failed file. A finish
                // is recorded only when refreshStructure returns true.
                if(status == 1 || status == 2){
                    resourceDownloadStarted(resource);
                }else if(status == 3 || status == 4 || status == CronoSynchroResourcesEventStatus.SynchroResourceErrorOcurred){
                    if (CronoStorageManager.sharedInstance().refreshStructure()) {
                        CronoLogManager.sharedInstance().debug("[SyncManagerFragment.resourceDownloadFinished] ");
                        resourceDownloadFinished(synchroEvent.synchroIdentification, status, resource);
                    }
                }
            }

            // Live transfer figures go straight to the view without touching the error lists or
            // status text.
            if(synchroEvent.getData() instanceof DownloadInfo) {
                DownloadInfo downloadInfo = (DownloadInfo) synchroEvent.getData();
                if (syncManagerView != null) {
                    updateDownloadInfo(downloadInfo);
                }
            }
        }
    }

    /*
     * Procesamiento de eventos
     */
    private void resourceDownloadFinished(long synchroIdentification, int status, CronoResource resource){
        // Normal finishes record nothing here; only the error status is kept for the count and the
        // alert.
        if(status == CronoSynchroResourcesEventStatus.SynchroResourceErrorOcurred){
            resourcesErrors.add(resource);
        }
    }

    private void resourceDownloadStarted(CronoResource resource){
        if(CronoSynchronizator.sharedInstance().currentSynchronization() != null) {

            if (syncManagerView != null) {

                resourceText = resource.getTitle();
                resourceTotalSize =  resource.getSize();

                // Position of the file now starting. Example: 4 downloaded with 1 failure gives 4
                // + 1 - 1 = 4, shown against downloadFilesText as "4 of total".
                long downloadedFiles = CronoSynchronizator
                        .sharedInstance()
                        .currentSynchronization()
                        .infoNumTotalFilesDownloaded().intValue() + 1 - resourcesErrors.size();

                // downloadFilesText comes from the last statusChanged call, so it is null until a
                // status event has arrived in this run.
                if(UnoiApplication.getInstance() != null){
                    statusText =
                            UnoiApplication.getInstance().getString(R.string.sync_manager_status_text,
                                LanguageManager.sharedInstance().localize(R.string.S_DOWNLOADING),
                                downloadedFiles,
                                LanguageManager.sharedInstance().localize(R.string.of),
                                downloadFilesText);
                }

                // downloaded and total both take the resource size, so updateDownloadInfo computes
                // 100% for this event. DownloadInfo events feed their own figures through
                // onMessage.
                info.downloaded = resource.getSize();
                // The run's current bytes-per-second figure, narrowed to int.
                info.speed =  CronoSynchronizator.sharedInstance().currentSynchronization().infoResourcesCurrentBPS().intValue();
                info.total = resourceTotalSize;
                info.trie = 1;

                Activity activity = getActivity();
                if(activity != null) {
                    activity.runOnUiThread(
                            () -> {
                                if (syncManagerView == null) return;
                                syncManagerView.updateDownloadInfo(resourceText, statusText);
                                updateDownloadInfo(info);
                            }
                    );
                }
            }
        }
    }

    /**
     * Turns a status code into status text or an error entry, then updates the loading dialog and
     * the view on the UI thread. Structure loads, the completion toast, the index advance and
     * error alerts all follow from the code chosen here.
     */
    private void statusChanged(long idProcess, int status, int totalFiles){
        CronoLogManager.sharedInstance().debug("[SyncManagerFragment.onMessage.statusChanged] " + status);
        final String alertBatteryLow = LanguageManager.sharedInstance().localize(R.string.ALERT_BATTERY_LOW);
        if(syncManagerView != null) {


            // Default text for any code not matched below. This includes the error codes, which
            // add to a list but leave this text as it is.
            statusText = LanguageManager.sharedInstance().localize(R.string.sync_status_synchronizing);

            // Kept for resourceDownloadStarted, which formats progress as "downloaded of total".
            downloadFilesText = String.valueOf(totalFiles);

            switch (status) {
                case CronoSynchroStatus.IDLE:
                    statusText = LanguageManager.sharedInstance().localize(R.string.IDLE);
                    break;
                case CronoSynchroStatus.INIT:
                    statusText = LanguageManager.sharedInstance().localize(R.string.CREATED);
                    break;
                case CronoSynchroStatus.PROCESSING_PERIPHERALS:
                    statusText = LanguageManager.sharedInstance().localize(R.string.PROCESSING_CONFIGURATION);
                    break;
                case 350:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_LANGUAGES);
                    break;
                case 400:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_NEWS);
                    break;
                case 500:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_STRUCTURE);
                    break;
                case CronoSynchroStatus.PROCESSING_CONTENT:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_CONTENT);
                    break;
                case CronoSynchroStatus.PROCESSING_RESOURCE_PROGRESS:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_RESOURCE_PROGRESS);
                    break;
                case CronoSynchroStatus.START_DOWNLOAD_RESOURCES:
                    // The current language is applied again before localizing the downloading
                    // text.
                    LanguageManager.sharedInstance().changeLanguage(LanguageManager.sharedInstance().getActualLanguage());

                    statusText = LanguageManager.sharedInstance().localize(R.string.S_DOWNLOADING);

                    if(SyncManagerFragment.isTreeSynchro) {
                        DialogLoading.hideCurrentDialog();
                    }
                    break;
                case CronoSynchroStatus.PROCESSING_STATS:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_PROCESSING_STATS);
                    break;
                case CronoSynchroStatus.FINISHED_OK:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_FINISHED);
                    break;
                case CronoSynchroStatus.CANCELLED:
                case CronoSynchroStatus.CANCELLED_NO_SPACE_LEFT:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_CANCELLED);
                    break;
                case CronoSynchroStatus.FINISHED_WITH_ERRORS:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_ERROR);
                    break;
                case CronoSynchroStatus.QUEUED:
                    statusText = LanguageManager.sharedInstance().localize(R.string.S_QUEUED);
                    break;
                case 1300:
                    errorText = LanguageManager.sharedInstance().localize(R.string.SE_STATS);
                    // Stats, configuration, languages and news errors are appended each time they
                    // arrive, so repeats show as repeated lines in the alert.
                    syncErrors.add(errorText);
                    break;
                case 1400:
                    errorText = LanguageManager.sharedInstance().localize(R.string.SE_CONFIGURATION);
                    syncErrors.add(errorText);
                    break;
                case 1500:
                    errorText = LanguageManager.sharedInstance().localize(R.string.SE_LANGUAGES);
                    syncErrors.add(errorText);
                    break;
                case 1600:
                    errorText = LanguageManager.sharedInstance().localize(R.string.SE_INTERNATIONAL_NEWS);
                    syncErrors.add(errorText);
                    break;
                case 1800:
                case 1900:
                case 2000:
                case 2100:
                case 2200:
                    errorText = LanguageManager.sharedInstance().localize(R.string.SE_COMUNICATION);
                    // The five codes share one message, so it is added at most once per run.
                    if (!jsonErrors.contains(errorText)) {
                        jsonErrors.add(errorText);
                    }
                    break;
                default:
                    break;
            }

            // Store the status before posting to the UI thread. The posted block uses the captured
            // `status`, so a newer event replacing this field does not change what it handles.
            syncStatus = status;

            // Without an activity, the text and error lists are updated but none of the UI
            // follow-up below runs, including the queue advance on FINISHED_OK.
            if(getActivity() == null){
                return;
            }

            getActivity().runOnUiThread(
                    () -> {
                        // The battery warning text is passed with every status update of the
                        // loading dialog.
                        DialogLoading.changeTextForLoader(statusText, alertBatteryLow);
                        if (syncManagerView != null) {
                            syncManagerView.setStatusViewText(statusText);

                            if (status != CronoSynchroStatus.CANCELLED) {
                                // Each task does its work only while structureLoaded is false, so
                                // the extra tasks started below for the same status just log and
                                // hide the tree dialog.
                                if (!structureLoaded && (status == CronoSynchroStatus.START_DOWNLOAD_RESOURCES || status == CronoSynchroStatus.PROCESSING_STATS || status == CronoSynchroStatus.SPACE_IS_NOT_ENOUGH || status == CronoSynchroStatus.FINISHED_OK)) {
                                    LoadStructureTask loadStructureTask = new LoadStructureTask();
                                    loadStructureTask.execute();
                                }

                                if (status == CronoSynchroStatus.START_DOWNLOAD_RESOURCES) {
                                    LoadStructureTask loadStructureTask = new LoadStructureTask();
                                    loadStructureTask.execute();
                                }

                                if (status == CronoSynchroStatus.FINISHED_OK || status == CronoSynchroStatus.FINISHED_WITH_ERRORS) {
                                    LoadStructureTask loadStructureTask = new LoadStructureTask();
                                    loadStructureTask.execute();
                                    // currentSync is not advanced here, so a Retry from the alert
                                    // reruns from the queue start.
                                    if (status == CronoSynchroStatus.FINISHED_WITH_ERRORS) {
                                        if ((jsonErrors.size() > 0 || syncErrors.size() > 0 || resourcesErrors.size() > 0) && !errorAlertsVisible) {
                                            showErrorAlert();
                                            errorAlertsVisible = true;
                                        }

                                    } else {
                                        // Only a clean finish advances the index. The next item
                                        // starts on a later syncUser, retry or skip, not here.
                                        DialogUtils.showToast(getActivity(), LanguageManager.sharedInstance().localize(R.string.S_FINISHED), DialogUtils.ToastType.Info);
                                        currentSync++;
                                    }
                                }

                                // A queued run hides the loading dialog and waits for later status
                                // events.
                                if (status == CronoSynchroStatus.QUEUED) {
                                    DialogLoading.hideCurrentDialog();
                                }
                            } else {
                                // On cancellation the loading dialog is hidden, and any collected
                                // errors are shown without setting errorAlertsVisible.
                                boolean isToShowAlert = (jsonErrors.size() > 0 || syncErrors.size() > 0 || resourcesErrors.size() > 0);
                                if (status == CronoSynchroStatus.CANCELLED || isToShowAlert) {
                                    DialogLoading.hideCurrentDialog();
                                    if (isToShowAlert) {
                                        showErrorAlert();
                                    }
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * Loads the class structure once per run and hides the tree-sync loading dialog when done.
     */
    private class LoadStructureTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... Parms) {
            Log.i("START","loadClassesStructure");

            try {

                // The flag is set before the load is posted, so tasks started later in the same
                // run skip the load.
                if(!structureLoaded) {
                    // Load the structure only once per synchronization
                    structureLoaded = true;

                    if (syncManagerView != null) {
                        // The load itself runs on the UI thread; this background step only decides
                        // whether to post it.
                        syncManagerView.getActivity().runOnUiThread(
                                () -> {
                                    UnoiApplication.loadClassesStructure(syncManagerView.getActivity());

                                    if (SyncManagerFragment.isTreeSynchro) {
                                        DialogLoading.hideCurrentDialog();
                                    }
                                }
                        );
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid){
            Log.i("END","loadClassesStructure");
            if(SyncManagerFragment.isTreeSynchro) {
                DialogLoading.hideCurrentDialog();
            }
        }
    }

    /**
     * Formats byte counts and speed for the view. Example: downloaded 512 and total 2048 give 512
     * * 100.0 / 2048 = 25.0, shown as "25%".
     */
    private void updateDownloadInfo(DownloadInfo info) {

        int trie = info.trie;
        downloadedSizeText = Utils.getHumanReadableSize(info.downloaded);
        totalSizeText = Utils.getHumanReadableSize(info.total);
        long percentageLong = (long) (info.downloaded * 100.0 / info.total);
        percentageText = percentageLong + "%";
        speedText = Utils.getHumanReadableSize(info.speed) + "/s";

        if(getActivity() != null) {
            // trie and percentageLong are captured locals. The size and speed texts are read from
            // the fields when the block runs.
            getActivity().runOnUiThread(
                    () -> {
                        String downloadText = downloadedSizeText + " de " + totalSizeText;
                        if (syncManagerView != null) syncManagerView.updateDownloadInfo(downloadText, trie, percentageLong, speedText);
                    }
            );
        }
    }

    /**
     * Null when no view is set, as after the sync screen is destroyed.
     */
    private Activity getActivity(){

        // Every posting of UI work goes through this, so detaching the view stops further updates.
        return syncManagerView != null ? syncManagerView.getActivity() : null;
    }

    /**
     * Null until startSync first runs. Each startSync then replaces the list rather than clearing
     * it; the other two getters follow the same rule.
     */
    public ArrayList<String> getSyncErrors(){

        return syncErrors;
    }

    public ArrayList<CronoResource> getResourcesErrors(){

        return resourcesErrors;
    }

    public ArrayList<String> getJsonErrors(){

        return jsonErrors;
    }

    /**
     * Builds one message from the sync errors, then the communication errors, one per line, then
     * the failed-file count followed by its localized text. It shows that message in a dialog on
     * the UI thread.
     */
    void showErrorAlert() {
        String allMessageError = "";

        for (int i = 0; i < getInstance().getSyncErrors().size(); i++) {
            allMessageError = allMessageError + syncErrors.get(i) + "\n";
        }


        for (int j = 0; j < jsonErrors.size(); j++) {
            allMessageError = allMessageError + jsonErrors.get(j) + "\n";
        }


        if (resourcesErrors.size() > 0) {
            // The count is joined directly to the localized text, e.g. 3 failed files give "3"
            // followed by that text.
            allMessageError = allMessageError + resourcesErrors.size() + LanguageManager.sharedInstance().localize(R.string.SE_FILES_DOWNLOAD);
        }

        final String allMessageToShow = allMessageError;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {


                AlertDialog.Builder builderAlert = new AlertDialog.Builder(getActivity());
                builderAlert.setTitle(LanguageManager.sharedInstance().localize(R.string.SE_ERRORS_TITLE));
                builderAlert.setMessage(allMessageToShow);

                // Retry is offered only when some resource failed to download.
                if (resourcesErrors.size() > 0) {
                    builderAlert.setPositiveButton(LanguageManager.sharedInstance().localize(R.string.RETRY), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            errorAlertsVisible = false;

                            // setToSync resets the index to the first non-profile item, so retry
                            // restarts the whole queue. If a run is still executing, the queue and
                            // index stay as they are.
                            setToSync(objectsToSync);

                            // The retry uses a new default configuration, not the one passed to
                            // syncUser.
                            startSync(new CronoSynchronizationConfiguration());
                        }
                    });
                }

                builderAlert.setNegativeButton(LanguageManager.sharedInstance().localize(R.string.action_cancel_sign_in),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                errorAlertsVisible = false;

                                syncManagerView.hideDownloadInfo(0);

                                // Skipping applies only to a grade. For a user item the index
                                // stays and no new run starts.
                                if (currentSync < objectsToSync.size()) {
                                    if (objectsToSync.get(currentSync) instanceof CronoGrade) {
                                        // Skip to the next grade
                                        currentSync++;
                                        startSync(new CronoSynchronizationConfiguration());
                                    }
                                }
                            }
                        });

                builderAlert.show();

            }
        });
    }

}
