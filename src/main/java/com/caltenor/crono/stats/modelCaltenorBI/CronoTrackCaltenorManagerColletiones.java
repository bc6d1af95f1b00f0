package com.caltenor.crono.stats.modelCaltenorBI;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltenor.crono.core.storage.CronoStoragePaths;
import com.caltenor.crono.core.storage.NativeFileUtils;
import com.caltenor.crono.core.utils.CronoUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps the Caltenor BI tracks in one collection per track type and each collection in its own
 * JSON file under the stats folder, so tracks not yet uploaded survive a restart.
 */
public class CronoTrackCaltenorManagerColletiones {

    /** Track class of each type: 0 login, 1 app usage, 2 content access, 3 last sync, 4 failed resource, 5 dictionary, 6 metadata. */
    private static final Class[] TRACK_CLASSES = {
            CronoTrackCaltenorBILoginTime.class,
            CronoTrackCaltenorBIAppUsage.class,
            CronoTrackCaltenorBIContentAccess.class,
            CronoTrackCaltenorBILastSync.class,
            CronoTrackCaltenorBIFailedResource.class,
            CronoTrackCaltenorBIDictionary.class,
            CronoTrackCaltenorBIMetaData.class};
    private static final int TYPE_LOGIN = 0;
    private static final int TYPE_DICTIONARY = 5;
    private static final int TYPE_METADATA = 6;

    private final HashMap<Integer, CronoTrackCaltenorCollection> collections = new HashMap<>();
    private final Gson gson = new Gson();

    public static class CronoTrackCaltenorCollection {
        private final ArrayList<CronoTrackCaltenorBI> listTrack = new ArrayList<>();

        public ArrayList<CronoTrackCaltenorBI> getListTrack() {
            return listTrack;
        }
    }

    public synchronized void loadTracks() {
        collections.clear();
        for (int type = 0; type < TRACK_CLASSES.length; type++) {
            String content = NativeFileUtils.file2string(filePathForType(type));
            if (content == null) {
                continue;
            }
            ArrayList<CronoTrackCaltenorBI> tracks = gson.fromJson(content, TypeToken.getParameterized(ArrayList.class, TRACK_CLASSES[type]).getType());
            if (tracks != null) {
                getCollectionType(type).getListTrack().addAll(tracks);
            }
        }
    }

    /**
     * Appends the track to the collection of its type and rewrites that file. A logout track
     * instead closes the user's latest login when that login is still open.
     */
    public synchronized Boolean addTrack(CronoTrackCaltenorBI track) {
        ArrayList<CronoTrackCaltenorBI> tracks = getCollectionType(track.type).getListTrack();

        if (track.type == TYPE_LOGIN && !"0".equals(((CronoTrackCaltenorBILoginTime) track).timestamp_logout)) {
            CronoTrackCaltenorBILoginTime logout = (CronoTrackCaltenorBILoginTime) track;
            for (int i = tracks.size() - 1; i >= 0; i--) {
                CronoTrackCaltenorBILoginTime login = (CronoTrackCaltenorBILoginTime) tracks.get(i);
                if (login.user_id != null && login.user_id.equals(logout.user_id)) {
                    if ("0".equals(login.timestamp_logout)) {
                        login.timestamp_logout = logout.timestamp_logout;
                        return saveTracksOfType(TYPE_LOGIN);
                    }
                    break;
                }
            }
        }

        tracks.add(track);
        return saveTracksOfType(track.type);
    }

    /** Tracks of every type but metadata. */
    public synchronized int getTracksPendingToSend() {
        int pending = 0;
        for (Integer type : collections.keySet()) {
            if (type != TYPE_METADATA) {
                pending += collections.get(type).getListTrack().size();
            }
        }
        return pending;
    }

    public boolean hasStatsPending() {
        return getTracksPendingToSend() > 0;
    }

    /** Every track now stored, metadata included. */
    public synchronized ArrayList<CronoTrackCaltenorBI> getTracks() {
        ArrayList<CronoTrackCaltenorBI> tracks = new ArrayList<>();
        for (CronoTrackCaltenorCollection collection : collections.values()) {
            tracks.addAll(collection.getListTrack());
        }
        return tracks;
    }

    /** Removes these tracks (the same objects, not equal ones) and rewrites their files. */
    public synchronized void deleteTracks(ArrayList<CronoTrackCaltenorBI> tracks) {
        for (Integer type : collections.keySet()) {
            if (collections.get(type).getListTrack().removeIf(track -> tracks.stream().anyMatch(sent -> sent == track))) {
                saveTracksOfType(type);
            }
        }
    }

    /** Time of the last successful upload, or null when there was none. */
    public synchronized Date lastSynchro() {
        ArrayList<CronoTrackCaltenorBI> tracks = getCollectionType(TYPE_METADATA).getListTrack();
        if (tracks.isEmpty()) {
            return null;
        }
        CronoTrackCaltenorBIMetaData metaData = (CronoTrackCaltenorBIMetaData) tracks.get(tracks.size() - 1);
        return new Date(Long.parseLong(metaData.timestamp));
    }

    public synchronized void removeTrackInDictionaryWithId(String id) {
        boolean removed = false;
        Iterator<CronoTrackCaltenorBI> iterator = getCollectionType(TYPE_DICTIONARY).getListTrack().iterator();
        while (iterator.hasNext()) {
            if (id.equals(((CronoTrackCaltenorBIDictionary) iterator.next()).getIdentifier())) {
                iterator.remove();
                removed = true;
            }
        }
        if (removed) {
            saveTracksOfType(TYPE_DICTIONARY);
        }
    }

    /** The live collection of the type, empty when it holds no tracks. */
    public synchronized CronoTrackCaltenorCollection getCollectionType(int type) {
        CronoTrackCaltenorCollection collection = collections.get(type);
        if (collection == null) {
            collection = new CronoTrackCaltenorCollection();
            collections.put(type, collection);
        }
        return collection;
    }

    private Boolean saveTracksOfType(int type) {
        return NativeFileUtils.writeStringToFile(filePathForType(type), gson.toJson(getCollectionType(type).getListTrack()));
    }

    private static String filePathForType(int type) {
        return CronoUtils.stringByAppendingPathComponent(CronoStoragePaths.getPathStatCaltenorBIFiles(), "tracks_" + type + ".json");
    }
}
