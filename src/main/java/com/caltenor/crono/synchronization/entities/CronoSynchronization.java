/*
 * Runs a whole sync on a dedicated thread started by synchronizeForSession: announce the start to
 * the server, fetch peripherals, fetch the structure and content documents, turn them into
 * entities and store them, then download icons and resources, record stats and announce the
 * finish. Each step checks the volatile cancelled flag, which cancelSynchronization sets from
 * another thread while also cancelling the in-flight HTTP call and both download processors.
 * Network callbacks become blocking waits through CountDownLatch and the await helper, which polls
 * every 200 ms so a cancel is noticed quickly. Problems are recorded as issues under this run's
 * identification, sent by postFinish and then dropped, and every status is both stored and
 * published.
 */
package com.caltenor.crono.synchronization.entities;

import android.os.AsyncTask;

import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEvent;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.networking.client.CronoWSClientContent;
import com.caltenor.crono.core.networking.client.CronoWSClientSynchronization;
import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.core.storage.CronoStorageInfo;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.helpers.CronoFileUtils;
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataGlobal;
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataSynchronization;
import com.caltenor.crono.core.utils.CompletionBlock;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.core.utils.JSONUtils;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.CronoResourceType;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.entities.CronoUser;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoEvaluationPeriod;
import com.caltenor.crono.entities.educational.CronoGrade;
import com.caltenor.crono.entities.educational.CronoLearnerEvaluation;
import com.caltenor.crono.entities.educational.CronoLevel;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.entities.educational.CronoTask;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.crono.stats.CronoStatSourceTypeLastSynchro;
import com.caltenor.crono.synchronization.CronoCleaner;
import com.caltenor.crono.synchronization.CronoSynchronizationConfiguration;
import com.caltenor.crono.synchronization.entities.model.CronoIconDownloadable;
import com.caltenor.crono.synchronization.entities.model.CronoProcessModelSubjectProgram;
import com.caltenor.crono.synchronization.entities.model.CronoProcessModelTaskType;
import com.caltenor.crono.synchronization.entities.model.CronoTaskResourceDownload;
import com.caltenor.crono.synchronization.entities.processes.CronoPeripheralsProcessor;
import com.caltenor.crono.synchronization.entities.processes.CronoProcessorUtil;
import com.caltenor.crono.synchronization.entities.processes.CronoResourcesProcessor;
import com.caltenor.crono.synchronization.entities.processes.CronoResourcesProcessorConfiguration;
import com.caltenor.crono.synchronization.issues.CronoManagerSynchroIssues;
import com.caltenor.crono.synchronization.issues.CronoSynchroIssue;
import com.caltenor.crono.synchronization.issues.CronoSynchroIssueType;
import com.caltenor.utils.CronoSecurityUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * One synchronisation of a session with the content server, run on its own thread: peripherals,
 * structure and content JSON into storage, icons and resources downloaded, stats, its status
 * published as CronoEventSynchronization (the JSON layout is described at the content-server stand-in).
 */
public class CronoSynchronization {

    /** Codes of the app's SyncStatus that CronoSynchroStatus has no name for. */
    private static final int PROCESSING_STRUCTURE = 500;
    /**
     * Published by processPeripherals when the peripherals call throws, or fails with an
     * identifier other than the three it knows.
     */
    private static final int ERROR_CONFIGURATION = 1400;
    private static final int ERROR_LANGUAGES = 1500;
    private static final int ERROR_INTERNATIONAL_NEWS = 1600;
    private static final int ERROR_NATIONAL_NEWS = 1700;
    /**
     * These four are the error statuses fetch publishes for the structure and content documents;
     * ERROR_JSON is published when a fetched body cannot be parsed.
     */
    private static final int ERROR_JSON_STRUCTURE_USERS = 1800;
    private static final int ERROR_JSON_STRUCTURE_GENERAL = 1900;
    private static final int ERROR_JSON_CONTENT_USERS = 2000;
    private static final int ERROR_JSON_CONTENT_GENERAL = 2100;
    private static final int ERROR_JSON = 2200;

    /**
     * Handed to every web-service client; each blocking wait allows twice this, 120 000 ms, before
     * giving up.
     */
    private static final long TIMEOUT_SECONDS = 60L;
    /**
     * Five minutes, 300 000 ms, for the peripherals processor to call back.
     */
    private static final long PERIPHERALS_TIMEOUT_MILLIS = 5 * 60 * 1000L;
    /** Free space kept on top of the resources, as single downloads do. */
    private static final double MIN_FREE_MEGABYTES = 30.0;
    /** The external server CronoReachability falls back to. */
    private static final String EXTERNAL_SERVER_NAME = "External server";
    private static final String EXTERNAL_SERVER_URL = "https://www.external-server.example";

    /**
     * The volatile fields are read by cancelSynchronization and the info methods from other
     * threads while the run thread writes them; -1 until synchronizeForSession assigns an id.
     */
    private volatile int identification = -1;
    private volatile boolean cancelled = false;
    private volatile Call currentCall;
    /**
     * Set only after postStart succeeds; finish checks it so the server is sent a finish only for
     * a run whose start it accepted.
     */
    private boolean started = false;

    private CronoSession session;
    private CronoSynchronizationConfiguration configuration;
    private CronoSynchronizationProtocol protocol;
    private Server server;
    /**
     * The configuration's synchronizeLevel when given, otherwise the session's active level; set
     * in synchronize before any request uses it.
     */
    private CronoLevel level;

    /**
     * Shared by both processors, so the sync id and the iBooks flag set in synchronizeForSession
     * reach icon and resource downloads alike; they are set before the thread starts.
     */
    private final CronoResourcesProcessorConfiguration processorConfiguration = new CronoResourcesProcessorConfiguration();
    private final CronoResourcesProcessor iconsProcessor = new CronoResourcesProcessor(processorConfiguration);
    private final CronoResourcesProcessor resourcesProcessor = new CronoResourcesProcessor(processorConfiguration);

    public CronoSynchronization() {
    }

    /**
     * Starts the run on a new thread and returns its identification at once.
     */
    public Integer synchronizeForSession(CronoSession session, CronoSynchronizationConfiguration configuration, CronoSynchronizationProtocol protocol) {
        int id = CronoSecurityUtil.generateIdentificationLessStrong();
        // 0 is the id of single downloads.
        identification = id == 0 ? 1 : id;
        // A null configuration falls back to defaults, and a session named in the configuration
        // replaces the argument.
        this.configuration = configuration != null ? configuration : new CronoSynchronizationConfiguration();
        this.session = this.configuration.synchCronoSession != null ? this.configuration.synchCronoSession : session;
        this.protocol = protocol;
        processorConfiguration.setSyncId(identification);
        processorConfiguration.setDownloadiBooks(this.configuration.downloadIBooks);

        // The run is not awaited: the caller learns its outcome only through events and, when
        // given, protocol.onFinishSynchronizationWithStatus.
        Thread thread = new Thread(this::run, "CronoSynchronization-" + identification);
        thread.start();
        return identification;
    }

    public void cancelSynchronization() {
        // The flag is set first so every later check on the run thread sees it; the call is copied
        // to a local because fetch may null the field at any moment.
        cancelled = true;
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
        // Both processors are cancelled even when their downloads have not begun.
        iconsProcessor.cancel();
        resourcesProcessor.cancel();
    }

    public long getIdentification() {
        return identification;
    }

    /**
     * True for the five end states a run can finish with; every other status is an intermediate
     * step.
     */
    public static boolean isTerminatedStatus(int status) {
        return status == CronoSynchroStatus.FINISHED_OK || status == CronoSynchroStatus.FINISHED_OK_DOWNLOAD_RESOURCE_FALSE
                || status == CronoSynchroStatus.CANCELLED || status == CronoSynchroStatus.CANCELLED_NO_SPACE_LEFT
                || status == CronoSynchroStatus.FINISHED_WITH_ERRORS;
    }

    /** Resources queued for download (icons not counted). */
    public Integer infoNumTotalFilesToDownload() {
        return resourcesProcessor.getNumFilesToDownload();
    }

    public Integer infoNumTotalFilesDownloaded() {
        return resourcesProcessor.getNumFilesDownloaded();
    }

    public Integer infoNumFilesFailedDownloading() {
        return resourcesProcessor.getNumFilesFailDownload();
    }

    public Long infoResourcesCurrentBPS() {
        return resourcesProcessor.getCurrentBPS();
    }

    // *******************************************************************
    //                         RUN
    // *******************************************************************

    private void run() {
        int status;
        try {
            // Any exception escaping synchronize becomes an issue and FINISHED_WITH_ERRORS, so
            // finish still runs and the protocol is still told.
            status = synchronize();
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
            addIssue(CronoSynchroIssueType.Error, new CronoError(CronoError.UNKNOWN, e), e.toString());
            status = CronoSynchroStatus.FINISHED_WITH_ERRORS;
        }
        // A cancel overrides whatever synchronize returned, except a stop for lack of space, which
        // keeps its own status; for example a FINISHED_OK reached just after a late cancel ends as
        // CANCELLED.
        if (cancelled && status != CronoSynchroStatus.CANCELLED_NO_SPACE_LEFT) {
            status = CronoSynchroStatus.CANCELLED;
        }
        finish(status);
    }

    private int synchronize() {
        publishStatus(CronoSynchroStatus.INIT);
        if (cancelled) {
            return CronoSynchroStatus.CANCELLED;
        }
        // All five are needed later: the user and school ids for the requests, the active level as
        // default level, and the role for choosing documents and resources.
        if (session == null || session.getUser() == null || session.getSchool() == null
                || session.getActiveLevel() == null || session.getLoggedRole() == null) {
            addIssue(CronoSynchroIssueType.Error, new CronoError(CronoError.UNKNOWN), "Session without user, school, level or role");
            return CronoSynchroStatus.FINISHED_WITH_ERRORS;
        }
        level = configuration.synchronizeLevel != null ? configuration.synchronizeLevel : session.getActiveLevel();

        publishContent(CronoSynchroContentEventStatus.SynchroContentDiscoveringServer);
        server = chooseServer();
        // A server without a base URL cannot build clients, so it counts as no server.
        if (server == null || server.getBaseUrl() == null) {
            addIssue(CronoSynchroIssueType.Error, new CronoError(CronoError.ERR_CANNOT_CREATE_CLIENT), "No server to synchronise with");
            publishContent(CronoSynchroContentEventStatus.SynchroContentErrorOcurred);
            return CronoSynchroStatus.FINISHED_WITH_ERRORS;
        }
        CronoLogManager.sharedInstance().info("[SYNCHRO] " + identification + " con " + server);

        // A cancel during the start wins over its error, and started stays false, so finish sends
        // no finish request.
        CronoError startError = postStart();
        if (cancelled) {
            return CronoSynchroStatus.CANCELLED;
        }
        if (startError != null) {
            addIssue(CronoSynchroIssueType.Error, startError, "Start failed: " + startError);
            publishContent(CronoSynchroContentEventStatus.SynchroContentErrorOcurred);
            return CronoSynchroStatus.FINISHED_WITH_ERRORS;
        }
        started = true;

        // A non-empty resource list in the configuration makes a resources-only run: no
        // peripherals, no content documents, no icons, and exactly the given resources are queued.
        boolean onlyResources = configuration.synCronoResource != null && !configuration.synCronoResource.isEmpty();
        ArrayList<CronoIconDownloadable> icons = new ArrayList<>();
        ArrayList<CronoResource> resources = new ArrayList<>();
        if (onlyResources) {
            resources.addAll(configuration.synCronoResource);
        } else {
            // Peripheral failures only publish a status or add a warning; the run goes on to the
            // content.
            processPeripherals();
            if (cancelled) {
                return CronoSynchroStatus.CANCELLED;
            }
            SyncContent content = synchronizeContent();
            if (cancelled) {
                return CronoSynchroStatus.CANCELLED;
            }
            // Null means the failure was already recorded as an issue with its own status; here
            // only the content sub-event is added.
            if (content == null) {
                publishContent(CronoSynchroContentEventStatus.SynchroContentErrorOcurred);
                return CronoSynchroStatus.FINISHED_WITH_ERRORS;
            }
            icons.addAll(content.icons.values());
            // Without downloadResorces the icons are still downloaded but no resource is queued.
            if (configuration.downloadResorces) {
                resources.addAll(content.resourcesForRole(session.getLoggedRole().identification));
            }
        }

        // Nonzero is CANCELLED or CANCELLED_NO_SPACE_LEFT and ends the run before stats and the
        // session update.
        int downloadStatus = downloadFiles(icons, resources);
        if (downloadStatus != 0) {
            return downloadStatus;
        }

        // Example: a full run with downloadResorces false gives
        // FINISHED_OK_DOWNLOAD_RESOURCE_FALSE, while a resources-only run gives FINISHED_OK even
        // then.
        int okStatus = (configuration.downloadResorces || onlyResources)
                ? CronoSynchroStatus.FINISHED_OK : CronoSynchroStatus.FINISHED_OK_DOWNLOAD_RESOURCE_FALSE;
        publishStatus(CronoSynchroStatus.PROCESSING_STATS);
        // Stats receive the same status the run returns, computed the same way.
        processStats(resourcesProcessor.getNumFilesFailDownload() > 0 ? CronoSynchroStatus.FINISHED_WITH_ERRORS : okStatus);

        // Session time and server name are saved only when the run gets this far, so a run that
        // ends earlier leaves the previous values in place.
        session.setLastSynchronization(System.currentTimeMillis());
        session.setLastNameSynchronizationDevice(server.getServerName());
        CronoSessionManager.sharedInstance().updateSession(session);
        // Resources that failed end the run with errors: the app lists them and offers to retry.
        return resourcesProcessor.getNumFilesFailDownload() > 0 ? CronoSynchroStatus.FINISHED_WITH_ERRORS : okStatus;
    }

    private void finish(int status) {
        if (started) {
            // postFinish must run before the issues of this id are removed, because it reads them
            // to build the finish request.
            postFinish();
        }
        CronoManagerSynchroIssues.sharedInstance().removeIssuesForSyncId(identification);
        CronoLogManager.sharedInstance().info("[SYNCHRO] " + identification + " terminada con estado " + status);
        // The end status goes out on the event bus before the protocol callback, both on the run
        // thread.
        publishStatus(status);
        if (protocol != null) {
            protocol.onFinishSynchronizationWithStatus(status);
        }
    }

    private Server chooseServer() {
        // A custom local server skips reachability and the external fallback entirely.
        if (configuration.customLocalServer != null) {
            return configuration.customLocalServer;
        }
        Server best = CronoSessionManager.sharedInstance().getBestServerReachabled();
        // A new external server is built only when the best reachable one is missing or not
        // external; an external best server is used as it is.
        if (configuration.forceUseExernalServer && (best == null || !best.isExternal())) {
            Server external = new Server();
            external.setTypeServer(Server.TypeServer.SERVER_TYPE_EXTERNAL);
            external.setServerName(EXTERNAL_SERVER_NAME);
            external.setServerBaseURL(EXTERNAL_SERVER_URL);
            return external;
        }
        return best;
    }

    private URL syncBaseURL() {
        // External servers expose the sync service under integration/ws/sync, others under sync.
        return server.getBaseURLAndPath(server.isExternal() ? "integration/ws/sync" : "sync");
    }

    private CronoError postStart() {
        final CountDownLatch done = new CountDownLatch(1);
        // One-element arrays let the callback, running on another thread, hand its result back;
        // the latch's countDown makes it visible to the waiting thread.
        final CronoError[] error = new CronoError[1];
        CronoWSClientSynchronization client = new CronoWSClientSynchronization(syncBaseURL(), server, TIMEOUT_SECONDS);
        client.startProcessSynchronizationForSession(session, (response, err) -> {
            // Only the error matters here, so the response is closed at once.
            close(response);
            error[0] = err;
            done.countDown();
        });
        // A timeout or a cancel both come back as a connection-timeout error; synchronize checks
        // the cancel flag first, so a cancel still ends as CANCELLED.
        if (!await(done, 2 * TIMEOUT_SECONDS * 1000)) {
            return new CronoError(CronoError.ERR_CONNECTION_TIMEOUT);
        }
        return error[0];
    }

    /**
     * Sends the issues of the run, each type with its message. After a cancel it is not awaited.
     */
    private void postFinish() {
        // Types and messages go as two parallel lists, entry i of one matching entry i of the
        // other.
        ArrayList<Integer> types = new ArrayList<>();
        ArrayList<String> messages = new ArrayList<>();
        for (CronoSynchroIssue issue : CronoManagerSynchroIssues.sharedInstance().getIssuesForSyncId(identification)) {
            types.add(issue.type);
            // Each message is turned into printable ASCII by headerText before it is sent.
            messages.add(headerText(issueMessage(issue)));
        }
        try {
            final CountDownLatch done = new CountDownLatch(1);
            CronoWSClientSynchronization client = new CronoWSClientSynchronization(syncBaseURL(), server, TIMEOUT_SECONDS);
            client.finishProcessSynchronizationForSession(4, types, messages, session, (response, err) -> {
                close(response);
                if (err != null) {
                    CronoLogManager.sharedInstance().error("[SYNCHRO] finish: " + err);
                }
                done.countDown();
            });
            // Otherwise the wait is up to 120 seconds; a timeout is not reported and the run
            // finishes anyway.
            if (!cancelled) {
                done.await(2 * TIMEOUT_SECONDS, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
    }

    private void processPeripherals() {
        publishStatus(CronoSynchroStatus.PROCESSING_PERIPHERALS);
        final CountDownLatch done = new CountDownLatch(1);
        final CronoError[] error = new CronoError[1];
        final String[] identifier = new String[1];
        try {
            // The callback gives an error and an identifier naming the peripheral step that
            // failed.
            CronoPeripheralsProcessor.sharedInstance().processPeripheralsForSession(session, server, identification, (err, id) -> {
                error[0] = err;
                identifier[0] = id;
                done.countDown();
            });
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
            addIssue(CronoSynchroIssueType.Warning, new CronoError(CronoError.UNKNOWN, e), "Peripherals: " + e);
            publishStatus(ERROR_CONFIGURATION);
            return;
        }
        // A timeout caused by a cancel adds no warning; synchronize notices the flag right after
        // this returns.
        if (!await(done, PERIPHERALS_TIMEOUT_MILLIS)) {
            if (!cancelled) {
                addIssue(CronoSynchroIssueType.Warning, new CronoError(CronoError.ERR_CONNECTION_TIMEOUT), "Peripherals did not finish");
            }
            return;
        }
        if (error[0] != null) {
            // Only these three identifiers get their own status; any other failing step is
            // reported as ERROR_CONFIGURATION, and no issue is added for these errors.
            if ("LG".equals(identifier[0])) {
                publishStatus(ERROR_LANGUAGES);
            } else if ("NI".equals(identifier[0])) {
                publishStatus(ERROR_INTERNATIONAL_NEWS);
            } else if ("NN".equals(identifier[0])) {
                publishStatus(ERROR_NATIONAL_NEWS);
            } else {
                publishStatus(ERROR_CONFIGURATION);
            }
        }
    }

    // *******************************************************************
    //                         STRUCTURE AND CONTENT
    // *******************************************************************

    private interface ContentRequest {
        /**
         * Each content request is one client call taking the completion block; fetch supplies
         * client and block and keeps the returned Call for cancellation.
         */
        Call send(CronoWSClientContent client, CompletionBlock block);
    }

    /**
     * Fetches the documents for the session's role, stores their entities and returns them, or
     * null after an error.
     */
    private SyncContent synchronizeContent() {
        // Ids are copied to effectively final locals so the request lambdas can capture them.
        final int schoolId = (int) session.getSchool().schoolId;
        final int levelId = level.identification;
        final int userId = (int) session.getUser().identification;
        int role = session.getLoggedRole().identification;
        // Only role 26 fetches per-grade documents; for other roles the grade loops below do
        // nothing.
        ArrayList<CronoGrade> grades = role == 26 ? gradesToSynchronize() : new ArrayList<>();

        ArrayList<String> documents = new ArrayList<>();
        publishContent(CronoSynchroContentEventStatus.SynchroContentAccessAPI);

        publishStatus(PROCESSING_STRUCTURE);
        // Order of requests: users' structure, then the general structure (role 18 uses the
        // Teacher requests, role 16 the Student ones), then one structure per grade, and the same
        // pattern for content, ending with the users' content.
        String json = fetch(CronoStoragePaths.CRONO_NAMEFILE_STRUCTURE_USERS_JSON, ERROR_JSON_STRUCTURE_USERS,
                (client, block) -> client.getStructureUsersParamsSchoolId(schoolId, levelId, block));
        // fetch has already recorded the issue and published the error status, so the first
        // failing document stops the whole content step.
        if (json == null) return null;
        documents.add(json);
        // role can be read inside the lambdas because it is never reassigned.
        if (role == 18 || role == 16) {
            json = fetch(CronoStoragePaths.CRONO_NAMEFILE_STRUCTURE_GENERAL_JSON, ERROR_JSON_STRUCTURE_GENERAL,
                    (client, block) -> role == 18 ? client.getStructureTeacherParamsSchoolId(schoolId, levelId, userId, block)
                            : client.getStructureStudentParamsSchoolId(schoolId, levelId, userId, block));
            if (json == null) return null;
            documents.add(json);
        }
        for (CronoGrade grade : grades) {
            // Each grade's document is a separate request carrying that grade's identification.
            json = fetch(CronoStoragePaths.CRONO_NAMEFILE_STRUCTURE_GENERAL_JSON, ERROR_JSON_STRUCTURE_GENERAL,
                    (client, block) -> client.getStructureGradeParamsSchoolId(schoolId, levelId, grade.getIdentification(), block));
            if (json == null) return null;
            documents.add(json);
        }

        publishStatus(CronoSynchroStatus.PROCESSING_CONTENT);
        if (role == 18 || role == 16) {
            json = fetch(CronoStoragePaths.CRONO_NAMEFILE_CONTENT_GENERAL_JSON, ERROR_JSON_CONTENT_GENERAL,
                    (client, block) -> role == 18 ? client.getContentTeacherParamsSchoolId(schoolId, levelId, userId, block)
                            : client.getContentStudentParamsSchoolId(schoolId, levelId, userId, block));
            if (json == null) return null;
            documents.add(json);
        }
        for (CronoGrade grade : grades) {
            json = fetch(CronoStoragePaths.CRONO_NAMEFILE_CONTENT_GENERAL_JSON, ERROR_JSON_CONTENT_GENERAL,
                    (client, block) -> client.getContentGradeParamsSchoolId(schoolId, levelId, grade.getIdentification(), block));
            if (json == null) return null;
            documents.add(json);
        }
        json = fetch(CronoStoragePaths.CRONO_NAMEFILE_CONTENT_USERS_JSON, ERROR_JSON_CONTENT_USERS,
                (client, block) -> client.getContentUsersParamsSchoolId(schoolId, levelId, block));
        if (json == null) return null;
        documents.add(json);

        publishContent(CronoSynchroContentEventStatus.SynchroContentProcessJSON);
        // Every document is parsed before any entity is built, so one unreadable document stops
        // the step with nothing stored.
        ArrayList<LinkedHashMap> maps = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        for (String document : documents) {
            try {
                // Jackson turns JSON objects into LinkedHashMap and arrays into ArrayList, the
                // shapes SyncContent.list and the read methods test for.
                maps.add(mapper.readValue(document, LinkedHashMap.class));
            } catch (Exception e) {
                CronoLogManager.sharedInstance().error(e);
                addIssue(CronoSynchroIssueType.Error, new CronoError(CronoError.ERR_PARSING, e), "Unreadable JSON");
                publishStatus(ERROR_JSON);
                return null;
            }
        }

        SyncContent content = new SyncContent();
        content.read(maps);
        // A failed save leaves the content cache, classesModified and orphan cleanup untouched.
        if (!storeContent(content)) {
            addIssue(CronoSynchroIssueType.Error, new CronoError(CronoError.ERR_DATABASE), "Content not stored");
            return null;
        }
        // SynchroContentFinish is published only after the entities are stored and the cache
        // reloaded.
        publishContent(CronoSynchroContentEventStatus.SynchroContentFinish);
        return content;
    }

    /** Real grades only: the profile cells of the list are not grades. */
    private ArrayList<CronoGrade> gradesToSynchronize() {
        // Precedence: the configured grade list, then the single configured grade, then the
        // level's grades; a later source is used only when the earlier ones gave nothing.
        ArrayList<CronoGrade> grades = new ArrayList<>();
        if (configuration.synchCronoGrades != null) {
            for (CronoGrade grade : configuration.synchCronoGrades) {
                if (grade != null && grade.getTypeState() == null) grades.add(grade);
            }
        }
        if (grades.isEmpty() && configuration.synchronizeGrade != null && configuration.synchronizeGrade.getTypeState() == null) {
            grades.add(configuration.synchronizeGrade);
        }
        if (grades.isEmpty() && level.grades != null) {
            for (CronoGrade grade : level.grades) {
                if (grade != null && grade.getTypeState() == null) grades.add(grade);
            }
        }
        return grades;
    }

    /**
     * One GET; the body is kept under fileName in the sync JSON folder. Null (after publishing
     * errorStatus) when the request fails.
     */
    private String fetch(String fileName, int errorStatus, ContentRequest request) {
        // A cancel before sending skips the request; synchronize reads the null as cancelled
        // because it checks the flag first.
        if (cancelled) return null;
        final CountDownLatch done = new CountDownLatch(1);
        final String[] body = new String[1];
        final CronoError[] error = new CronoError[1];
        try {
            CronoWSClientContent client = new CronoWSClientContent(server.getBaseUrl(), server, TIMEOUT_SECONDS);
            // The Call is kept in currentCall so cancelSynchronization can abort it during the
            // wait below.
            currentCall = request.send(client, (response, err) -> {
                try {
                    if (err == null && response != null && response.data instanceof okhttp3.ResponseBody) {
                        // string() reads and closes the body; on any other outcome the response is
                        // closed explicitly.
                        body[0] = ((okhttp3.ResponseBody) response.data).string();
                    } else {
                        error[0] = err != null ? err : new CronoError(CronoError.ERR_HTTP);
                        close(response);
                    }
                } catch (Exception e) {
                    // A failure while reading the body counts as a connection error.
                    error[0] = new CronoError(CronoError.ERR_CANT_CONNECT, e);
                }
                done.countDown();
            });
            // Covers a cancel that arrived after the request went out but before currentCall was
            // assigned, when cancelSynchronization found nothing to cancel.
            if (cancelled && currentCall != null) currentCall.cancel();
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
            error[0] = new CronoError(CronoError.ERR_CANNOT_CREATE_CLIENT, e);
            // Counting down here lets the wait below return at once instead of running out the
            // timeout.
            done.countDown();
        }
        // A timeout sets an error only when the callback gave none; a cancel also ends the wait
        // and is handled next.
        if (!await(done, 2 * TIMEOUT_SECONDS * 1000) && error[0] == null) {
            error[0] = new CronoError(CronoError.ERR_CONNECTION_TIMEOUT);
        }
        // Cleared so a later cancel does not try to cancel a finished call.
        currentCall = null;
        if (cancelled) return null;
        // No error and no body still counts as ERR_HTTP.
        if (error[0] != null || body[0] == null) {
            CronoError err = error[0] != null ? error[0] : new CronoError(CronoError.ERR_HTTP);
            addIssue(CronoSynchroIssueType.Error, err, fileName + ": " + err);
            publishStatus(errorStatus);
            return null;
        }
        // The raw body is also written to disk when the folder is available; without it the copy
        // is skipped but the body is still returned.
        String folder = CronoStoragePaths.getPathSyncLatestJSON();
        if (folder != null) {
            CronoFileUtils.writeTextAtPath(CronoUtils.stringByAppendingPathComponent(folder, fileName), body[0]);
        }
        return body[0];
    }

    /**
     * Stores users, resources, classes, subjects, collections, tasks and the session's school and
     * levels, drops resources no class refers to any more and reloads the content cache.
     */
    private boolean storeContent(SyncContent content) {
        // Subjects, collections and tasks come from their classes, so they are saved in the same
        // batch as the classes that hold them.
        ArrayList<Object> entities = new ArrayList<>();
        entities.addAll(content.users.values());
        entities.addAll(content.resources.values());
        entities.addAll(content.classes.values());
        for (CronoClass cronoClass : content.classes.values()) {
            entities.addAll(cronoClass.getSubjects());
            entities.addAll(cronoClass.getAllCollections());
            entities.addAll(cronoClass.getTasks());
        }
        entities.add(session.getSchool());
        if (session.getLevels() != null) {
            entities.addAll(session.getLevels());
        }
        // All entities are saved in one call; on failure none of the steps after it run.
        if (!CronoStorageManager.sharedInstance().saveEntities(entities)) {
            return false;
        }
        // The classes stored now replace their copies waiting in classesModified; the others,
        // such as another level's, keep waiting.
        CronoContent.classesModified.keySet().removeAll(content.classes.keySet());
        // Cleanup and the cache reload run only after a successful save, so both see the new
        // classes.
        CronoCleaner.sharedInstance().syncCleanOrphanResources();
        CronoContent.sharedInstance().syncLoadContent();
        return true;
    }

    // *******************************************************************
    //                         DOWNLOADS
    // *******************************************************************

    /**
     * Icons first, then resources. Returns 0 when done, or the status to end with.
     */
    private int downloadFiles(ArrayList<CronoIconDownloadable> icons, ArrayList<CronoResource> resources) {
        // Icons and resources go to separate processors, so the counters and space check below see
        // resources only.
        ArrayList<CronoTaskResourceDownload> iconTasks = new ArrayList<>();
        for (CronoIconDownloadable icon : icons) {
            iconTasks.add(CronoTaskResourceDownload.createForIcon(icon));
        }
        ArrayList<CronoTaskResourceDownload> resourceTasks = new ArrayList<>();
        for (CronoResource resource : resources) {
            resourceTasks.add(CronoTaskResourceDownload.createForResource(resource));
        }
        iconsProcessor.addTasks(iconTasks);
        resourcesProcessor.addTasks(resourceTasks);

        // Example: 52 428 800 pending bytes are 50 MB, so the run needs at least 80 MB free; with
        // no resources queued the check is skipped whatever the size.
        long bytes = resourcesProcessor.getPendingResourcesSize();
        if (resourcesProcessor.getNumFilesToDownload() > 0
                && CronoStorageInfo.freeMegaBytesSpace() < MIN_FREE_MEGABYTES + bytes / 1024.0 / 1024.0) {
            CronoLogManager.sharedInstance().error("[SYNCHRO] Sin espacio para " + bytes + " bytes");
            publishStatus(CronoSynchroStatus.SPACE_IS_NOT_ENOUGH);
            // Counters are stored even though nothing was downloaded, so the last-sync metadata
            // reflects this stop.
            storeCounters();
            return CronoSynchroStatus.CANCELLED_NO_SPACE_LEFT;
        }

        publishStatus(CronoSynchroStatus.START_DOWNLOAD_RESOURCES);
        // Icons go first, and resources only if no cancel came during them; each call returns once
        // its queue has been handled.
        iconsProcessor.downloadPendingTasks();
        if (!cancelled) {
            resourcesProcessor.downloadPendingTasks();
        }
        // Keeps the classes whose resources were stored during the downloads.
        CronoStorageManager.sharedInstance().refreshStructure();
        // Counters are stored before the cancel check, so a cancelled run still records how far it
        // got.
        storeCounters();
        if (cancelled) {
            return CronoSynchroStatus.CANCELLED;
        }
        publishStatus(CronoSynchroStatus.FINISH_DOWNLOAD_RESOURCES);
        return 0;
    }

    private void storeCounters() {
        int total = resourcesProcessor.getNumFilesToDownload();
        int downloaded = resourcesProcessor.getNumFilesDownloaded();
        int failed = resourcesProcessor.getNumFilesFailDownload();
        CronoStorageMetadataGlobal.storeMetadataGlobalWithIdentifier("crono_metadata_last_synchro_num_files_download", String.valueOf(downloaded));
        // Pending is what is neither downloaded nor failed: 10 queued, 7 downloaded and 1 failed
        // store 2 pending.
        CronoStorageMetadataGlobal.storeMetadataGlobalWithIdentifier("crono_metadata_last_synchro_num_pending_files_download", String.valueOf(total - downloaded - failed));
        CronoStorageMetadataGlobal.storeMetadataGlobalWithIdentifier("crono_metadata_last_synchro_num_failed_files_download", String.valueOf(failed));
    }

    /**
     * Records the run for Caltenor BI and sends the pending stats, when that tracker is set up.
     */
    private void processStats(int status) {
        CronoManagerStats stats = CronoManagerStats.sharedInstance();
        // Without the Caltenor BI tracker nothing is recorded or sent.
        if (stats.cronoTrackerCaltenorBI == null) {
            return;
        }
        // The source depends only on whether the chosen server is external.
        int source = server.isExternal() ? CronoStatSourceTypeLastSynchro.Server : CronoStatSourceTypeLastSynchro.MacMini;
        // Forwarded as (date, schoolId, stageId, global_timestamp, source, status) of the BI track.
        stats.trackLastSyncWithSchoolId(CronoUtils.currentTimestampString(), String.valueOf(session.getSchool().schoolId),
                String.valueOf(level.identification), (int) CronoUtils.currentTimestamp(), source, String.valueOf(status));
        try {
            stats.sendCaltenorBIStats();
            // The upload builds its request on the shared request builder: the run builds none of
            // its own (its finish) until the serial executor has passed the upload's task.
            CountDownLatch built = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(built::countDown);
            // At most 120 000 ms and ended early by a cancel; the result is ignored, so a slow
            // upload delays the finish only up to that limit.
            await(built, 2 * TIMEOUT_SECONDS * 1000);
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
    }

    // *******************************************************************
    //                         HELPERS
    // *******************************************************************

    /**
     * Waits for the latch; false on timeout or cancel.
     */
    private boolean await(CountDownLatch latch, long timeoutMillis) {
        // A deadline rather than a countdown keeps the total wait within timeoutMillis however
        // many slices are taken.
        long end = System.currentTimeMillis() + timeoutMillis;
        try {
            while (!cancelled) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                // Slices of at most 200 ms let a cancel end the wait within about that time; a 120
                // 000 ms wait checks the flag up to 600 times.
                if (latch.await(Math.min(left, 200), TimeUnit.MILLISECONDS)) {
                    return true;
                }
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored so later code on this thread can still see it, and
            // the wait reports false.
            Thread.currentThread().interrupt();
        }
        return false;
    }

    private static void close(CronoResponse response) {
        // A CronoResponse may carry no underlying response; close errors are ignored because the
        // result is already known.
        if (response != null && response.response != null) {
            try {
                response.response.close();
            } catch (Exception ignored) {
            }
        }
    }

    private void addIssue(int type, CronoError error, String message) {
        CronoLogManager.sharedInstance().error("[SYNCHRO] " + message);
        // Issues are kept under this run's identification so postFinish can send them and finish
        // can drop them.
        CronoManagerSynchroIssues.sharedInstance().addIssue(new CronoSynchroIssue(type, error, identification, message));
    }

    private static String issueMessage(CronoSynchroIssue issue) {
        try {
            String message = issue.getMessage();
            // A null or failing getMessage falls back to infoMessage.
            return message != null ? message : issue.infoMessage;
        } catch (Exception e) {
            return issue.infoMessage;
        }
    }

    /** Header values must be printable ASCII. */
    private static String headerText(String text) {
        if (text == null) return null;
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Example: "Año" becomes "A?o"; tabs, newlines and other codes below 0x20, and 0x7f
            // itself, also become '?'.
            result.append(c >= 0x20 && c < 0x7f ? c : '?');
        }
        return result.toString();
    }

    private void publishStatus(int status) {
        // Each status is stored with the current time before it is published, so the latest one is
        // kept in storage as well as sent as an event.
        CronoStorageMetadataSynchronization.storeMetadata(identification, status, System.currentTimeMillis());
        CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSynchronizaton, status, identification));
    }

    private void publishContent(int status) {
        // Sub-content events are only published, never stored in the synchronisation metadata.
        CronoEventBus.publish(new CronoEventSynchronization(CronoEvent.EventType.EventTypeSubSynchroContent, status, identification));
    }

    // *******************************************************************
    //                         JSON TO ENTITIES
    // *******************************************************************

    /**
     * Entities read from the documents, see the class comment for the layout.
     */
    private class SyncContent {
        /**
         * Maps are keyed by id, so a later document with the same id replaces an earlier entry;
         * LinkedHashMap keeps the order of first appearance for users, resources, classes and
         * icons.
         */
        final LinkedHashMap<Long, CronoUser> users = new LinkedHashMap<>();
        final HashMap<Long, CronoResourceType> resourceTypes = new HashMap<>();
        final LinkedHashMap<Long, CronoResource> resources = new LinkedHashMap<>();
        final HashMap<Long, CronoEvaluationPeriod> periods = new HashMap<>();
        final HashMap<Long, CronoProcessModelTaskType> taskTypes = new HashMap<>();
        final LinkedHashMap<Long, CronoClass> classes = new LinkedHashMap<>();
        /**
         * Keyed by desirableName, so entities sharing a name queue a single icon download.
         */
        final LinkedHashMap<String, CronoIconDownloadable> icons = new LinkedHashMap<>();

        void read(List<LinkedHashMap> documents) {
            // Loaded once per read so readResource can compare timestamps against what is already
            // stored.
            HashMap<Long, CronoResource> stored = CronoStorageManager.sharedInstance().loadAllResourcesStored();
            // Three passes over the documents: lookups first (users, resource types, periods, task
            // types), then resources, which need the types, then classes, which need resources,
            // periods, task types and users.
            for (LinkedHashMap document : documents) {
                for (LinkedHashMap map : list(document.get("users"))) readUser(map);
                for (LinkedHashMap map : list(document.get("resourceTypes"))) readResourceType(map);
                for (LinkedHashMap map : list(document.get("evaluationPeriods"))) {
                    CronoEvaluationPeriod period = CronoProcessorUtil.parseEvaluationPeriod(map);
                    periods.put(period.identification, period);
                }
                for (LinkedHashMap map : list(document.get("taskTypes"))) {
                    CronoProcessModelTaskType taskType = CronoProcessorUtil.parseTaskType(map);
                    taskTypes.put(taskType.identification, taskType);
                }
            }
            for (LinkedHashMap document : documents) {
                for (LinkedHashMap map : list(document.get("resources"))) readResource(map, stored);
            }
            for (LinkedHashMap document : documents) {
                for (LinkedHashMap map : list(document.get("schoolClasses"))) readClass(map);
            }
            // Subjects get their class back-references only after every class is complete; a class
            // without a grade gives its subjects grade id 0.
            for (CronoClass cronoClass : classes.values()) {
                for (CronoSubject subject : cronoClass.getSubjects()) {
                    subject.classId = cronoClass.getIdentification();
                    subject.className = cronoClass.getName();
                    subject.subjectGradeId = cronoClass.getGrade() != null ? cronoClass.getGrade().getIdentification() : 0;
                }
            }
        }

        private void readUser(LinkedHashMap map) {
            CronoUser user = CronoProcessorUtil.parserUser(map);
            // Roles are parsed only when present as a list; a parse failure is logged and the user
            // keeps what parserUser gave.
            if (map.get("roles") instanceof ArrayList) {
                try {
                    user.roles = CronoProcessorUtil.getRoles((ArrayList<LinkedHashMap>) map.get("roles"));
                } catch (Exception e) {
                    CronoLogManager.sharedInstance().error(e);
                }
            }
            if (!isEmpty(user.urlIconFace)) {
                // The user and the queued download share the icon's desirableName.
                CronoIconDownloadable icon = CronoIconDownloadable.instanceWithDesirableNameForUserId((int) user.identification, user.urlIconFace);
                user.innerNameIconFace = icon.desirableName;
                icons.put(icon.desirableName, icon);
            }
            users.put(user.identification, user);
        }

        private void readResourceType(LinkedHashMap map) {
            CronoResourceType type = CronoProcessorUtil.parseResourceType(map);
            if (!isEmpty(type.urlIcon)) {
                CronoIconDownloadable icon = CronoIconDownloadable.instanceWithDesirableNameForResourceTypeId((int) type.identification, type.urlIcon);
                type.innerNameIcon = icon.desirableName;
                icons.put(icon.desirableName, icon);
            }
            resourceTypes.put(type.identification, type);
        }

        private void readResource(LinkedHashMap map, HashMap<Long, CronoResource> stored) {
            CronoResource resource = CronoProcessorUtil.parseResource(map);
            // A resource with id 0 is dropped, so it is neither stored nor downloaded.
            if (resource.getIdentification() == 0) return;
            if (map.get("resourceType") != null) {
                // The type must already be read, which the pass order in read ensures; an unknown
                // type id leaves the type null.
                resource.setType(resourceTypes.get(JSONUtils.getLong(map, "resourceType")));
            }
            if (map.get("studentAvailableOffline") instanceof Boolean) {
                resource.setStudentAvailableOffline((Boolean) map.get("studentAvailableOffline"));
            }
            if (map.get("teacherAvailableOffline") instanceof Boolean) {
                resource.setTeacherAvailableOffline((Boolean) map.get("teacherAvailableOffline"));
            }
            resource.setActivityOrder(JSONUtils.getLong(map, "activityOrder"));
            // An unchanged resource keeps the file downloaded before.
            CronoResource previous = stored.get(resource.getIdentification());
            // Equal timestamps copy the stored local data onto the new object; a changed timestamp
            // keeps only what the server sent.
            if (previous != null && previous.getTimestamp() == resource.getTimestamp()) {
                resource.copyInnerParams(previous);
            }
            resources.put(resource.getIdentification(), resource);
        }

        private void readClass(LinkedHashMap map) {
            long id = JSONUtils.getLong(map, "id");
            if (id == 0) return;
            // A class met again in a later document is merged into the first copy rather than
            // replaced; its grade and group are overwritten when present.
            CronoClass cronoClass = classes.get(id);
            if (cronoClass == null) {
                cronoClass = CronoProcessorUtil.parseSchoolClass(map);
                cronoClass.setLevelId(level.identification);
                classes.put(id, cronoClass);
            }
            if (map.get("grade") instanceof LinkedHashMap) {
                cronoClass.setGrade(CronoProcessorUtil.parseGrade((LinkedHashMap) map.get("grade")));
            }
            if (map.get("group") instanceof HashMap) {
                cronoClass.setGroup(CronoProcessorUtil.parseGroup((HashMap) map.get("group")));
            }
            // Member lists only grow: ids already listed are skipped.
            addUsers(cronoClass.getTeachers(), map.get("teachers"));
            addUsers(cronoClass.getCoordinators(), map.get("coordinators"));
            addUsers(cronoClass.getLearners(), map.get("learners"));

            for (LinkedHashMap subjectMap : list(map.get("subjects"))) {
                long subjectId = JSONUtils.getLong(subjectMap, "id");
                CronoSubject subject = null;
                // Subjects are matched by id; if several match, the last one is used.
                for (CronoSubject existing : cronoClass.getSubjects()) {
                    if (existing.identification == subjectId) subject = existing;
                }
                if (subject == null) {
                    subject = readSubject(subjectMap);
                    cronoClass.getSubjects().add(subject);
                }
                for (LinkedHashMap projectMap : list(subjectMap.get("projects"))) {
                    CronoProject project = readProject(projectMap, subject.identification, id);
                    // Projects, library collections and tasks are replaced by id, so the latest
                    // document's copy of each wins while the rest of the list stays.
                    subject.getProjects().removeIf(p -> p.getIdentification() == project.getIdentification());
                    subject.getProjects().add(project);
                }
            }
            for (LinkedHashMap collectionMap : list(map.get("collections"))) {
                CronoCollection collection = readCollection(collectionMap);
                cronoClass.getLibraryCollections().removeIf(c -> c.identification == collection.identification);
                cronoClass.getLibraryCollections().add(collection);
            }
            for (LinkedHashMap taskMap : list(map.get("tasks"))) {
                CronoTask task = readTask(taskMap);
                cronoClass.getTasks().removeIf(t -> t.identification == task.identification);
                cronoClass.getTasks().add(task);
            }
        }

        private CronoSubject readSubject(LinkedHashMap map) {
            CronoSubject subject = CronoProcessorUtil.parseSubject(map);
            // A fresh project list is set so readClass can add to it.
            subject.setProjects(new ArrayList<>());
            subject.schoolClassSubjectId = JSONUtils.getLong(map, "schoolClassSubjectId");
            if (map.get("subjectProgram") instanceof LinkedHashMap) {
                CronoProcessModelSubjectProgram program = CronoProcessorUtil.parseSubjectProgram((LinkedHashMap) map.get("subjectProgram"));
                subject.subjectProgramId = program.identification;
                subject.subjectProgramType = program.type;
            }
            if (!isEmpty(subject.urlIcon)) {
                CronoIconDownloadable icon = CronoIconDownloadable.instanceWithDesirableNameForSubjectId((int) subject.identification, subject.urlIcon);
                subject.innerNameIcon = icon.desirableName;
                icons.put(icon.desirableName, icon);
            }
            return subject;
        }

        private CronoProject readProject(LinkedHashMap map, long subjectId, long classId) {
            CronoProject project = CronoProcessorUtil.parseProject(map);
            // Resource ids are resolved against this run's resources; ids not found are logged and
            // left out.
            project.setResources(resourcesOf(map.get("resources")));
            project.setAdditionalResources(resourcesOf(map.get("additionalResources")));
            project.setEvaluationPeriod(periods.get(JSONUtils.getLong(map, "evaluationPeriod")));
            project.setSubjectId(subjectId);
            project.setClassId(classId);
            return project;
        }

        private CronoCollection readCollection(LinkedHashMap map) {
            CronoCollection collection = CronoProcessorUtil.parseCollection(map);
            collection.resources = resourcesOf(map.get("resources"));
            // Nested collections are read recursively to any depth.
            for (LinkedHashMap child : list(map.get("collections"))) {
                collection.addChildCollection(readCollection(child));
            }
            return collection;
        }

        private CronoTask readTask(LinkedHashMap map) {
            // Only a literal true marks the task evaluable; a missing or non-boolean value means
            // not evaluable.
            CronoTask.TypeTask typeTask = Boolean.TRUE.equals(map.get("evaluable")) ? CronoTask.TypeTask.EVALUABLE : CronoTask.TypeTask.NOEVALUABLE;
            CronoTask task = CronoProcessorUtil.parseTask(map, typeTask);
            task.subjectId = JSONUtils.getLong(map, "subject");
            // An unknown task type id leaves typeId and typeName as parseTask set them.
            CronoProcessModelTaskType taskType = taskTypes.get(JSONUtils.getLong(map, "taskType"));
            if (taskType != null) {
                task.typeId = (int) taskType.identification;
                task.typeName = taskType.name;
            }
            task.evaluationPeriod = periods.get(JSONUtils.getLong(map, "evaluationPeriod"));
            task.resources = resourcesOf(map.get("resources"));
            task.learnerEvaluations = new ArrayList<>();
            for (LinkedHashMap evaluationMap : list(map.get("learnerEvaluations"))) {
                CronoLearnerEvaluation evaluation = CronoProcessorUtil.parseLearnerEvaluation(evaluationMap);
                evaluation.userId = JSONUtils.getLong(evaluationMap, "userId");
                task.learnerEvaluations.add(evaluation);
            }
            // The users who already opened the task are kept.
            CronoTask previous = CronoStorageManager.sharedInstance().loadTaskWithID(task.identification);
            // A stored task without user identifiers leaves what parseTask set.
            if (previous != null && previous.usersIdentifiers != null) {
                task.usersIdentifiers = previous.usersIdentifiers;
            }
            return task;
        }

        private void addUsers(ArrayList<CronoUser> target, Object ids) {
            if (!(ids instanceof List)) return;
            for (Object value : (List) ids) {
                if (!(value instanceof Number)) continue;
                long userId = ((Number) value).longValue();
                // Skipping listed ids means merging the same class twice does not duplicate
                // members.
                if (target.stream().anyMatch(u -> u.identification == userId)) continue;
                CronoUser user = users.get(userId);
                // Lookup order: users from this run, then the loaded content; failing both, a new
                // user carrying only the id.
                if (user == null) user = CronoContent.sharedInstance().getUser(userId);
                if (user == null) {
                    user = new CronoUser();
                    user.identification = userId;
                }
                target.add(user);
            }
        }

        private ArrayList<CronoResource> resourcesOf(Object ids) {
            ArrayList<CronoResource> result = new ArrayList<>();
            if (!(ids instanceof List)) return result;
            for (Object value : (List) ids) {
                // Non-numeric ids are handled like unknown ones: logged and left out.
                CronoResource resource = value instanceof Number ? resources.get(((Number) value).longValue()) : null;
                if (resource != null) {
                    result.add(resource);
                } else {
                    CronoLogManager.sharedInstance().error("[SYNCHRO] Recurso desconocido " + value);
                }
            }
            return result;
        }

        /**
         * Resources of the classes the role may keep offline, each once.
         */
        ArrayList<CronoResource> resourcesForRole(int role) {
            // Keyed by id so a resource used by several projects, collections or tasks is queued
            // once, at its first position.
            LinkedHashMap<Long, CronoResource> result = new LinkedHashMap<>();
            for (CronoClass cronoClass : classes.values()) {
                ArrayList<CronoResource> all = new ArrayList<>();
                for (CronoSubject subject : cronoClass.getSubjects()) {
                    for (CronoProject project : subject.getProjects()) {
                        all.addAll(project.getResources());
                        all.addAll(project.getAdditionalResources());
                    }
                }
                for (CronoCollection collection : cronoClass.getAllCollections()) {
                    all.addAll(collection.resources);
                }
                for (CronoTask task : cronoClass.getTasks()) {
                    all.addAll(task.resources);
                }
                for (CronoResource resource : all) {
                    // Role 16 keeps student-offline resources, role 18 teacher-offline ones, and
                    // any other role either kind.
                    boolean allowed = role == 16 ? resource.isStudentAvailableOffline()
                            : role == 18 ? resource.isTeacherAvailableOffline()
                            : resource.isStudentAvailableOffline() || resource.isTeacherAvailableOffline();
                    if (allowed) result.put(resource.getIdentification(), resource);
                }
            }
            return new ArrayList<>(result.values());
        }

        private List<LinkedHashMap> list(Object value) {
            ArrayList<LinkedHashMap> result = new ArrayList<>();
            // Anything that is not a list yields an empty list and non-object elements are
            // skipped, so a missing key never throws.
            if (value instanceof List) {
                for (Object element : (List) value) {
                    if (element instanceof LinkedHashMap) result.add((LinkedHashMap) element);
                }
            }
            return result;
        }

        private boolean isEmpty(String text) {
            return text == null || text.isEmpty();
        }
    }
}
