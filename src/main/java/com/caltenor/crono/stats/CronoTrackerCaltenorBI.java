/*
 * Collects statistics events as tracks in a CronoTrackCaltenorManagerColletiones store and uploads
 * them as one JSON report. Each track method builds a track through a static factory and passes it
 * to addTrackAndSaveTracksWithTrack, which only stores it. sendStats calls generateJsonStats,
 * which first refreshes the device tracks in makeAutomaticStats. It then builds the report from
 * store collections 0, 1 and 2 plus the sync kept in sbiLastSync. On a successful upload the sent
 * tracks are deleted. sbiLastSync is in-memory state shared between trackSyncWithSchoolId and
 * generateJsonStats.
 */
package com.caltenor.crono.stats;

import com.google.gson.GsonBuilder;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.networking.client.CronoWSClientStats;
import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.core.storage.CronoStorageInfo;
import com.caltenor.crono.core.system.CronoSystemInfo;
import com.caltenor.crono.core.utils.CompletionBlock;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.stats.modelCaltenorBI.CronoCommonStatsContentAccess;
import com.caltenor.crono.stats.modelCaltenorBI.CronoStatsAppUsage;
import com.caltenor.crono.stats.modelCaltenorBI.CronoStatsCommon;
import com.caltenor.crono.stats.modelCaltenorBI.CronoStatsContentAccess;
import com.caltenor.crono.stats.modelCaltenorBI.CronoStatsDisk;
import com.caltenor.crono.stats.modelCaltenorBI.CronoStatsJSON;
import com.caltenor.crono.stats.modelCaltenorBI.CronoStatsLastSync;
import com.caltenor.crono.stats.modelCaltenorBI.CronoStatsStats;
import com.caltenor.crono.stats.modelCaltenorBI.CronoStatsUserStat;
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorBI;
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorBIAppUsage;
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorBIContentAccess;
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorBIDictionary;
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorBIFailedResource;
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorBILastSync;
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorBILoginTime;
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorBIMetaData;
import com.caltenor.crono.stats.modelCaltenorBI.CronoTrackCaltenorManagerColletiones;
import com.caltenor.crono.synchronization.CronoReachability;
import com.caltenor.crono.synchronization.CronoSynchronizator;

import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Stores statistics tracks through a CronoTrackCaltenorManagerColletiones and uploads them as
 * one JSON document. The track methods only store a track; nothing is sent until sendStats is
 * called.
 */
public class CronoTrackerCaltenorBI implements CronoTracker {

    /**
     * Latest sync track, set only by trackSyncWithSchoolId and never reloaded from the store, so
     * after construction the report's lastSync date, school, stage, timestamp, source and status
     * are not filled until a sync is tracked again.
     */
    CronoTrackCaltenorBILastSync sbiLastSync;
    /**
     * Resolved through Koin on the first getValue call, which happens in generateJsonStats when
     * the UDID is read.
     */
    private final Lazy<CronoSystemInfo> cronoSystemInfo = KoinJavaComponent.inject(CronoSystemInfo.class);

    /**
     * Public store holding every track; all adds, removals, reads and deletions in this class go
     * through it.
     */
    public CronoTrackCaltenorManagerColletiones cronoTrackCaltenorManagerColletiones;
    /**
     * Builds the store and loads its persisted tracks, so tracks saved before this instance
     * existed are counted as pending and join those added later.
     */
    public CronoTrackerCaltenorBI() {


        cronoTrackCaltenorManagerColletiones = new CronoTrackCaltenorManagerColletiones();
        cronoTrackCaltenorManagerColletiones.loadTracks();
    }

    @Override
    public void trackMessage(String message) {
        this.trackAppUsageWithMessage(message);
    }

    /**
     * The screen argument is ignored; the call records the same app-usage track as the
     * one-argument overload.
     */
    @Override
    public void trackMessage(String message, String screen) {
        this.trackAppUsageWithMessage(message);
    }

    /**
     * Stores the map as one dictionary track; the automatic stats below use it with an "id" key so
     * they can later be removed by that id.
     */
    @Override
    public void trackDataInDictionary(HashMap dictionary) {
        this.addTrackAndSaveTracksWithTrack(CronoTrackCaltenorBIDictionary.cronoTrackCaltenorBIDictionary(dictionary));
    }

    /**
     * Login and logout both use the CronoTrackCaltenorBILoginTime factory, and generateJsonStats
     * casts every entry of collection 0 to that type.
     */
    public void trackLoginTime() {
        this.addTrackAndSaveTracksWithTrack(CronoTrackCaltenorBILoginTime.cronoTrackCaltenorBILoginTime());
    }

    public void trackAppUsageWithMessage(String message) {
        this.addTrackAndSaveTracksWithTrack(CronoTrackCaltenorBIAppUsage.cronoTrackCaltenorBIAppUsageWithMessage(message));
    }

    public void trackLogoutTime() {
        this.addTrackAndSaveTracksWithTrack(CronoTrackCaltenorBILoginTime.cronoTrackCaltenorBILogoutTime());
    }

    public void trackContentAccessWithResourceId (String userId, String resourceId, String subjectId, String schoolClassId, String collectionId) {
        this.addTrackAndSaveTracksWithTrack(CronoTrackCaltenorBIContentAccess.cronoTrackCaltenorBIContentAccessWithResourceId(userId, resourceId, subjectId, schoolClassId, collectionId));
    }

    public void trackFailedResourceWithResourceType (String userId, String resourceType, String resourceId, String subjectId, String schoolClassId, String collectionId) {
        this.addTrackAndSaveTracksWithTrack(CronoTrackCaltenorBIFailedResource.cronoTrackCaltenorBIFailedResourceWithResourceType(userId, resourceType, resourceId, subjectId, schoolClassId, collectionId));
    }

    /**
     * Reports network and server status as strings: networkStatus is "2" when CronoReachability
     * reports reachable and "0" otherwise, and serverStatus is getStatusUser of the current
     * reachable server.
     */
    public void trackServerStatus () {
        // This initial value is always overwritten by one of the two branches below.
        String networkStatus = Integer.toString(0);
        String serverStatus = Integer.toString(CronoReachability.sharedInstance().getCurrentServerReachable().getStatusUser());

        if (CronoReachability.sharedInstance().isReachable()) {
            networkStatus = Integer.toString(2);
        } else {
            networkStatus = Integer.toString(0);
        }

        HashMap<String, String> dictionary = new HashMap<>();
        dictionary.put("date", CronoUtils.currentTimestampString());
        dictionary.put("serverStatus", serverStatus);
        dictionary.put("networkStatus", networkStatus);
        this.trackDataInDictionary(dictionary);
    }

    /**
     * Each automatic stat first removes the dictionary track with its id and then adds a fresh
     * one, so repeated sendStats calls keep one track per id instead of piling up copies.
     */
    private void trackDownloadedFiles() {
        // remove prev info in dictionary
        this.removeTrackInDictionaryWithId("downloaded_files");

        HashMap<String, Object> dictionary = new HashMap<>();
        dictionary.put("id", "downloaded_files");
        dictionary.put("value", CronoSynchronizator.numFilesDownloadedLastSynchro());
        this.trackDataInDictionary(dictionary);
    }

    private void trackPendingFiles() {
        // remove prev info in dictionary
        this.removeTrackInDictionaryWithId("pending_files");

        HashMap<String, Object> dictionary = new HashMap<>();
        dictionary.put("id", "pending_files");
        dictionary.put("value", CronoSynchronizator.numPendingFilesLastSynchro());
        this.trackDataInDictionary(dictionary);
    }

    private void trackDownloadedResourceSize() {

        // remove prev info in dictionary
        this.removeTrackInDictionaryWithId("resource_size");

        // The track is added from the callback, so it reaches the store only when CronoStorageInfo
        // delivers the size; the removal above happens at once.
        CronoStorageInfo.totalCaltenorMegaBytesSpace(new CronoStorageInfo.TotalCaltenorSpaceCallback() {
            @Override
            public void onResult(double size) {
                HashMap<String, Object> dictionary = new HashMap<>();
                dictionary.put("id", "resource_size");
                dictionary.put("value", size);
                CronoTrackerCaltenorBI.this.trackDataInDictionary(dictionary);

            }
        });

    }

    private void trackDiskSpace() {

        // remove prev info in dictionary
        this.removeTrackInDictionaryWithId("disk_space");

        // Unlike the other automatic stats, this record carries totalSpace and freeSpace instead
        // of a single value.
        HashMap<String, Object> dictionary = new HashMap<>();
        dictionary.put("id", "disk_space");
        dictionary.put("totalSpace", CronoStorageInfo.totalMegaBytesCapacity());
        dictionary.put("freeSpace", CronoStorageInfo.freeMegaBytesSpace());
        this.trackDataInDictionary(dictionary);

    }

    private void trackOSVersion() {

        // remove prev info in dictionary
        this.removeTrackInDictionaryWithId("os_version");

        HashMap<String, Object> dictionary = new HashMap<>();
        dictionary.put("id", "os_version");
        // The OS version is prefixed with "android ", so a reported version "13" is stored as
        // "android 13".
        dictionary.put("value", "android " + CronoSystemInfo.getOSVersion());
        this.trackDataInDictionary(dictionary);

    }

    private void trackECAVersion() {

        // remove prev info in dictionary
        this.removeTrackInDictionaryWithId("eca_version");

        HashMap<String, Object> dictionary = new HashMap<>();
        dictionary.put("id", "eca_version");
        dictionary.put("value", CronoSystemInfo.getECAVersion());
        this.trackDataInDictionary(dictionary);
    }

    private void trackAppVersion() {

        // remove prev info in dictionary
        this.removeTrackInDictionaryWithId("app_version");

        HashMap<String, Object> dictionary = new HashMap<>();
        dictionary.put("id", "app_version");
        dictionary.put("value", CronoSystemInfo.appVersion);
        this.trackDataInDictionary(dictionary);
    }

    private void trackRegisteredUsersNumber() {

        // remove prev info in dictionary
        this.removeTrackInDictionaryWithId("registered_users");

        HashMap<String, Object> dictionary = new HashMap<>();
        dictionary.put("id", "registered_users");
        dictionary.put("value", CronoSystemInfo.getNumberRegisteredUsers());
        this.trackDataInDictionary(dictionary);
    }

    /**
     * Besides storing the track, keeps it in sbiLastSync for generateJsonStats, which parses date
     * (first ten characters) and global_timestamp as long and schoolId, stageId, source and status
     * as int, so each must be numeric or sendStats throws NumberFormatException.
     */
    public void trackSyncWithSchoolId(String date, String schoolId, String stageId, String global_timestamp, String source, String status) {
        this.sbiLastSync = CronoTrackCaltenorBILastSync.cronoTrackCaltenorBILastSyncWithSchoolId(date, schoolId, stageId, global_timestamp, source, status);
        this.addTrackAndSaveTracksWithTrack(sbiLastSync);
    }

    /**
     * The boolean returned by saveTracksWithType is dropped; callers get no signal whether the
     * track was added.
     */
    private void addTrackAndSaveTracksWithTrack(CronoTrackCaltenorBI track) {
        this.saveTracksWithType(track);
    }

    private Boolean saveTracksWithType (CronoTrackCaltenorBI track) { return cronoTrackCaltenorManagerColletiones.addTrack(track);}

    /**
     * Completion runs with (null, null) when nothing is pending, otherwise with the upload's
     * response and error.
     */
    public void sendStats(final CompletionBlock completionBlock) {

        CronoLogManager.sharedInstance().debug("[CronoTrackerCaltenorBI.sendStats");

        // The pending check comes before makeAutomaticStats runs, so the refreshed device tracks
        // alone never trigger an upload, and an empty store sends no request.
        if (!cronoTrackCaltenorManagerColletiones.hasStatsPending()) {
            if (completionBlock != null) {
                completionBlock.onCompletion(null, null);
            }
            return;
        }

        // generateJsonStats adds the refreshed automatic tracks before getTracks is read below, so
        // those tracks are part of sentTracks and are deleted with the rest on success.
        String jsonString = generateJsonStats();
        // The tracks the payload was built from: those added during the upload stay for the next one.
        final ArrayList<CronoTrackCaltenorBI> sentTracks = cronoTrackCaltenorManagerColletiones.getTracks();

        CronoLogManager.sharedInstance().info("[STATS JSON :]" + "" + jsonString);


        Server server = CronoReachability.sharedInstance().getCurrentServerReachable();
        CronoWSClientStats cronoWSClientStats = null;

        URL testURL = null;
        try {
            testURL = new URL("https://stats-functions.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The client gets the fixed stats URL, the current reachable server and the value 20L; the
        // server's own address is not used as the upload URL here.
        cronoWSClientStats = new CronoWSClientStats(testURL, server, 20L);


        // The sent tracks are deleted only when error is null. On failure they stay stored and go
        // out again with the next call. After deletion a new metadata track is added, so the store
        // is not empty afterwards.
        cronoWSClientStats.uploadCaltenorBIJSONStats(jsonString, new CompletionBlock() {
            @Override
            public void onCompletion(CronoResponse response, CronoError error) {
                if (error == null) {
                    CronoTrackerCaltenorBI.this.cronoTrackCaltenorManagerColletiones.deleteTracks(sentTracks);
                    CronoTrackCaltenorBIMetaData track = CronoTrackCaltenorBIMetaData.cronoTrackCaltenorBIMetaData();
                    CronoTrackerCaltenorBI.this.addTrackAndSaveTracksWithTrack(track);

                }
                // The caller's block runs after the deletion and metadata add, so a caller
                // inspecting the store there already sees the post-upload state.
                if (completionBlock != null) {
                    completionBlock.onCompletion(response, error);
                }
            }
        });

    }

    public Date lastSynchro() {
        return cronoTrackCaltenorManagerColletiones.lastSynchro();
    }

    private void removeTrackInDictionaryWithId(String id) {
        cronoTrackCaltenorManagerColletiones.removeTrackInDictionaryWithId(id);
    }

    /**
     * Refreshes eight device and sync stats in the store, each replacing its previous dictionary
     * track by id; the resource-size one is last and depends on a callback.
     */
    private void makeAutomaticStats() {
        this.trackDiskSpace();
        this.trackOSVersion();
        this.trackECAVersion();
        this.trackAppVersion();
        this.trackRegisteredUsersNumber();
        this.trackDownloadedFiles();
        this.trackPendingFiles();
        this.trackDownloadedResourceSize();
        System.out.println("==>> makeAutomaticStats hecho");
    }

    /**
     * Count comes straight from the store, including tracks loaded at construction.
     */
    public int getTracksPendingToSend() {

        return cronoTrackCaltenorManagerColletiones.getTracksPendingToSend();
    }

    /**
     * Builds a stat element with one record per map, each entry written as key="value" in HashMap
     * iteration order. For id "x" and record {a=1} the output is <stat id="x"><record a="1"
     * /></stat>. Keys must be Strings and values non-null, or the cast or toString throws.
     */
    private String toXml(ArrayList<HashMap> recordList, String id) {

        StringBuffer xmlStats = new StringBuffer();

        xmlStats.append("<stat id=\"" + id + "\">");
        for (int i = 0; i < recordList.size(); i++) {

            HashMap record = recordList.get(i);

            xmlStats.append("<record ");
            for (Map.Entry entry : (Set<Map.Entry>) record.entrySet()) {
                xmlStats.append((String) entry.getKey() + "=\"" + entry.getValue().toString() + "\" ");
            }
            xmlStats.append(" />");

        }
        xmlStats.append("</stat>");

        return xmlStats.toString();
    }

    /**
     * Produces exactly the same markup as toXml for the same input.
     */
    private String toXmlForPlaner(ArrayList<HashMap> recordList, String id) {

        StringBuffer xmlStats = new StringBuffer();

        xmlStats.append("<stat id=\"" + id + "\">");
        for (int i = 0; i < recordList.size(); i++) {

            HashMap record = recordList.get(i);

            xmlStats.append("<record ");
            for (Map.Entry entry : (Set<Map.Entry>) record.entrySet()) {
                xmlStats.append((String) entry.getKey() + "=\"" + entry.getValue().toString() + "\" ");
            }
            xmlStats.append(" />");

        }
        xmlStats.append("</stat>");

        return xmlStats.toString();
    }

    private String generateJsonStats(){
        // Runs first so the store holds current device tracks before sendStats reads its track
        // list.
        makeAutomaticStats();

        CronoStatsJSON cronoStatsJSON = new CronoStatsJSON();
        String date = CronoUtils.currentTimestampString();
        CronoStatsStats stat = new CronoStatsStats();
        cronoStatsJSON.setStats(stat);
        CronoStatsCommon cronoStatsCommon = new CronoStatsCommon(); // este es handler disk and last sync
        stat.setCommon(cronoStatsCommon);
        // The timestamp string must be all digits, since it is parsed as a long for the common
        // date.
        cronoStatsCommon.setDate(Long.parseLong(date));
        cronoStatsCommon.source = CronoSystemInfo.getSourceType();
        cronoStatsCommon.udid = cronoSystemInfo.getValue().getUDIDString();
        cronoStatsCommon.os = "android";
        cronoStatsCommon.osVersion = CronoSystemInfo.getOSVersion();
        cronoStatsCommon.appVersion = CronoSystemInfo.appVersion;
        cronoStatsCommon.ecaVersion = CronoSystemInfo.getECAVersion();
        cronoStatsCommon.registeredUsers = CronoSystemInfo.getNumberRegisteredUsers();
        cronoStatsCommon.appName = CronoSystemInfo.getAppName();
        cronoStatsCommon.disk = new CronoStatsDisk();

        // Megabyte values are truncated toward zero by longValue, so 1023.9 becomes 1023.
        cronoStatsCommon.disk.diskTotalSpace = new Double(CronoStorageInfo.totalMegaBytesCapacity()).longValue();
        cronoStatsCommon.disk.diskFreeSpace = new Double(CronoStorageInfo.freeMegaBytesSpace()).longValue();
        // resourceSize is set inside the callback, so it appears in the JSON only if the callback
        // has run before toJson at the end of this method.
        CronoStorageInfo.totalCaltenorMegaBytesSpace(new CronoStorageInfo.TotalCaltenorSpaceCallback() {
            @Override
            public void onResult(double size) {
                cronoStatsCommon.disk.resourceSize = new Double(size).longValue();
            }
        });
        cronoStatsCommon.lastSync = new CronoStatsLastSync();
        // Without a tracked sync these fields stay at their defaults, while the file counts below
        // are always filled.
        if (sbiLastSync != null) {
            // substring(0,10) keeps the first ten characters, so "1700000000123" becomes
            // 1700000000; a date shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            cronoStatsCommon.lastSync.date = Long.parseLong(sbiLastSync.getDate().substring(0,10));
            cronoStatsCommon.lastSync.schoolID = Integer.parseInt(sbiLastSync.getSchoolId());
            cronoStatsCommon.lastSync.stageId = Integer.parseInt(sbiLastSync.getStageId());
            cronoStatsCommon.lastSync.globalTimestamp = Long.parseLong(sbiLastSync.getGlobal_timestamp());
            cronoStatsCommon.lastSync.source = Integer.parseInt(sbiLastSync.getSource());
            cronoStatsCommon.lastSync.status = Integer.parseInt(sbiLastSync.getStatus());
        }
        cronoStatsCommon.lastSync.downloadedFiles = CronoSynchronizator.numFilesDownloadedLastSynchro();
        cronoStatsCommon.lastSync.pendingFiles = CronoSynchronizator.numPendingFilesLastSynchro();

        ArrayList<CronoStatsUserStat> userStats = new ArrayList<>();

        // collection 0: login times
        ArrayList<CronoTrackCaltenorBI> loginTracks = cronoTrackCaltenorManagerColletiones.getCollectionType(0).getListTrack();
        long nextTimeStamp;
        CronoTrackCaltenorBILoginTime newTrackLogin;
        // Each login track becomes one user stat whose window runs from its own time to the next
        // login track's time in list order, whatever that track's user. With logins at 1700000000
        // and 1700003600, the first window is [1700000000, 1700003600).
        for (int i = 0; i < loginTracks.size(); i++) {

            newTrackLogin = (CronoTrackCaltenorBILoginTime)loginTracks.get(i);
            String loginDate = newTrackLogin.value.substring(0,10);
            String loginTimeStamp = loginDate;
            if (i < loginTracks.size() - 1) {
                String array = ((CronoTrackCaltenorBILoginTime)loginTracks.get(i + 1)).value.substring(0,10);
                nextTimeStamp = Long.parseLong(array);
            } else {
                // The last login has no successor, so this ten-digit ceiling leaves its window
                // open-ended.
                nextTimeStamp = 9999999999L;
            }

            int userId = Integer.parseInt(newTrackLogin.user_id);
            CronoStatsUserStat userStat = new CronoStatsUserStat();
            userStat.timestamp = Long.parseLong(loginTimeStamp);
            userStat.userID = userId;
            userStat.colegioNivelCicloID = Integer.parseInt(newTrackLogin.getColegio_nivel_ciclo_id());
            userStat.rolID = Integer.parseInt(newTrackLogin.getRol_id());
            // The logout value is parsed as int, so it must be numeric and within int range.
            userStat.timestamp_logout = Integer.parseInt(newTrackLogin.timestamp_logout);

            // Filtramos tracks relativo a content access (collection 2)
            ArrayList<CronoTrackCaltenorBI> auxArrayList = cronoTrackCaltenorManagerColletiones.getCollectionType(2).getListTrack();

            // Sized to all content-access tracks, not to the matching ones; slots for non-matching
            // tracks stay null.
            CronoCommonStatsContentAccess[] commonStatsContentAccess = new CronoCommonStatsContentAccess[auxArrayList.size()];

            // The report always wraps the content accesses in a single CronoStatsContentAccess
            // element.
            CronoStatsContentAccess[] statsContentAccess = new CronoStatsContentAccess[1];


            int j = 0;
            for (CronoTrackCaltenorBI track : auxArrayList) {

                CronoTrackCaltenorBIContentAccess contentAccessTrack = (CronoTrackCaltenorBIContentAccess) track;

                CronoCommonStatsContentAccess common = new CronoCommonStatsContentAccess();
                // A content-access track with a null or empty user id matches every login's user;
                // otherwise the ids must be equal.
                if (contentAccessTrack.getUser_id() == null || contentAccessTrack.getUser_id().isEmpty() || userId == Integer.parseInt(contentAccessTrack.getUser_id())) {
                    long timestamp = Long.parseLong(contentAccessTrack.access_timestamp.substring(0,10));
                    // loginTimeStamp is parsed as int here, so it must not exceed 2147483647,
                    // while the upper bound uses the long nextTimeStamp.
                    if (timestamp >= Integer.parseInt(loginTimeStamp)  && timestamp < nextTimeStamp) {
                        common.accessTimestamp = timestamp;
                        // Each optional id is parsed only when present and non-empty; missing ones
                        // keep the field's default.
                        if (contentAccessTrack.getResource_id() != null && !contentAccessTrack.getResource_id().isEmpty()) {
                            common.resourceID = Integer.parseInt(contentAccessTrack.getResource_id());
                        }
                        if (contentAccessTrack.getSubject_id() != null && !contentAccessTrack.getSubject_id().isEmpty()) {
                            common.subjectID = Integer.parseInt(contentAccessTrack.getSubject_id());
                        }
                        if (contentAccessTrack.getSchoolclass_id() != null && !contentAccessTrack.getSchoolclass_id().isEmpty()) {
                            common.schoolClassId = Integer.parseInt(contentAccessTrack.getSchoolclass_id());
                        }
                        if (contentAccessTrack.getCollection_id() != null && !contentAccessTrack.getCollection_id().isEmpty()) {
                            common.collectionId = Integer.parseInt(contentAccessTrack.getCollection_id());
                        }
                        if (contentAccessTrack.getTask_id() != null && !contentAccessTrack.getTask_id().isEmpty()) {
                            common.taskId = Integer.parseInt(contentAccessTrack.getTask_id());
                        }

                        commonStatsContentAccess[j] = common;
                    }
                }

                // j advances for every track, matching or not, so each slot lines up with its
                // position in auxArrayList. With three tracks where only the second matches, the
                // array is [null, entry, null].
                j++;
            }


            CronoStatsContentAccess stats = new CronoStatsContentAccess();
            stats.setCommon(commonStatsContentAccess);
            statsContentAccess[0] = stats;
            userStat.contentAccess = statsContentAccess;

            // Filtramos tracks relativos a AppUsage (collection 1)
            ArrayList<CronoTrackCaltenorBI> appUsageTracks = cronoTrackCaltenorManagerColletiones.getCollectionType(1).getListTrack();

            // array AppUsageSBI
            ArrayList<CronoStatsAppUsage> appUsageStats = new ArrayList<>();

            // Unlike content access, matches here are appended to a list, so no null gaps appear.
            for (CronoTrackCaltenorBI track : appUsageTracks) {

                CronoTrackCaltenorBIAppUsage trackAppUsage = (CronoTrackCaltenorBIAppUsage)track;
                CronoStatsAppUsage cronoStatsAppUsage = new CronoStatsAppUsage();
                // An app-usage user id must be numeric; a null or empty one throws here instead of
                // matching every user.
                if (userId == Integer.parseInt(trackAppUsage.getUserId())) {
                    Long timestamp = Long.parseLong(trackAppUsage.timestamp.substring(0,10));
                    if (timestamp >= Integer.parseInt(loginTimeStamp) && timestamp < nextTimeStamp) {
                        cronoStatsAppUsage.ussageTimestamp = timestamp;
                        cronoStatsAppUsage.elementID = Integer.parseInt(trackAppUsage.getAppUsageId());
                        cronoStatsAppUsage.elementDescription = trackAppUsage.value;

                        appUsageStats.add(cronoStatsAppUsage);

                    }
                }
            }
            userStat.appUsage = appUsageStats;
            userStats.add(userStat);
        }
        stat.userStats = userStats;

        // serializeNulls writes null array slots and unset references as null.
        // excludeFieldsWithModifiers(STATIC) replaces Gson's default exclusions, so transient
        // instance fields are serialized too.
        String jsonString = new GsonBuilder().serializeNulls().excludeFieldsWithModifiers(Modifier.STATIC).create().toJson(cronoStatsJSON);
        return jsonString;
    }

}
