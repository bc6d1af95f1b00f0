/*
 * Resolves absolute folders under the app's external files storage for each kind of stored data.
 * sharedInstance(Context) must run first with a non-null context, because it stores the context
 * that createDataPath uses and refreshes pathMemInt. Each getter joins fixed relative names with
 * "/" and passes them to createDataPath. The static fields are shared by every caller.
 */
package com.caltenor.crono.core.storage;

import android.content.Context;

import com.caltenor.crono.core.utils.CronoUtils;

import java.io.File;

public class CronoStoragePaths {
	/**
	 * Content folders nest under this versioned root, so getPathIconFiles resolves to "<external
	 * files root>/content/v1/icons".
	 */
	private static final String CRONO_CONTENT_FOLDER = "content/v1";
	private static final String CRONO_FOLDER_ICONS = "icons";
	private static final String CRONO_FOLDER_FILES = "files";
	private static final String CRONO_FOLDER_TEMP = "temp";
	private static final String CRONO_FOLDER_STATS = "stats";
	/**
	 * Nested inside the temp folder, so it resolves below the folder returned by getPathTempFiles.
	 */
	private static final String CRONO_FOLDER_WAITING_TO_COPY = "temp/waiting_to_copy";
	private static final String CRONO_FOLDER_LOGS = "logs";
	private static final String CRONO_FOLDER_METADATA = "metadata";
	private static final String CRONO_FOLDER_CONFIGURATION = "configuration";
	private static final String CRONO_FOLDER_LANGUAGES = "languages";
	private static final String CRONO_FOLDER_NATIONAL_NEWS = "news/national";			
	private static final String CRONO_FOLDER_INTERNATIONAL_NEWS = "news/international";
	private static final String CRONO_FOLDER_SYNC_LATEST_JSON = "sync/0/JSON";
	
	public final static String CRONO_NAMEFILE_CONTENT_GENERAL_JSON = "content_general.json";
	public final static String CRONO_NAMEFILE_CONTENT_USERS_JSON = "content_users.json";
	public final static String CRONO_NAMEFILE_STRUCTURE_GENERAL_JSON = "structure_general.json";
	public final static String CRONO_NAMEFILE_STRUCTURE_USERS_JSON = "structure_users.json";
	
    private static Context context;
	private static CronoStoragePaths sharedInstance;
	private static final String SLASH = "/";
	/**
	 * Storage root ending in "/". It keeps this default string until sharedInstance(Context)
	 * replaces it with getExternalFilesDir(null), and it stays unchanged when that call returns
	 * null.
	 */
	public static String pathMemInt = "/Android/data/com.caltenor.crono/files/";

    /**
     * Creates the single instance lazily. For a non-null context it records the application
     * context, which holds no reference to a shorter-lived component, and refreshes pathMemInt. A
     * null context leaves both as they were.
     */
    public static CronoStoragePaths sharedInstance(Context context){
		if (sharedInstance == null) {
			sharedInstance = new CronoStoragePaths();
		}
		if (context!= null){
			CronoStoragePaths.context =  context.getApplicationContext();
			File dataDir = CronoStoragePaths.context.getExternalFilesDir(null);
			if(dataDir!= null){
				pathMemInt = dataDir.getAbsolutePath()+ SLASH;
			}
		}
		return sharedInstance;
		
	}
	/**
	 * Returns null until the overload taking a Context has run once.
	 */
	public static CronoStoragePaths sharedInstance() {
		return sharedInstance;	
	}

	public static String getPathContentFiles(){
		return createDataPath(CRONO_CONTENT_FOLDER + SLASH + CRONO_FOLDER_FILES);
	}

	public static String getPathIconFiles(){
		return createDataPath(CRONO_CONTENT_FOLDER + SLASH + CRONO_FOLDER_ICONS);
	}
	
	
	/**
	 * A null or empty path yields the temp folder itself. Any other value is joined under "temp"
	 * and resolved like the other getters.
	 */
	public static String createPathOnTemporalPath(String path) {
		if (path == null || path.length() == 0) {
			return getPathTempFiles();
		} else {
			String component = CronoUtils.stringByAppendingPathComponent(CRONO_FOLDER_TEMP , path);
			return createDataPath(component);
		}
	}
	/**Path for temporal files*/
	public static String getPathTempFiles(){
        	return createDataPath(CRONO_FOLDER_TEMP);
	}
	
	public static  String getPathStatCaltenorBIFiles() {
		return  createDataPath(CRONO_FOLDER_STATS);
	}
	
	public  static String getPathMetadataFiles() {
		return  createDataPath(CRONO_FOLDER_METADATA);
	}
	
	public static String getPathFilesWaitingToCopy() {
		return  createDataPath(CRONO_FOLDER_WAITING_TO_COPY);
	}

	
	public static String getPathForLogFiles() {
		return  createDataPath(CRONO_FOLDER_LOGS);
    	}
	
	public static String getPathPeripheralsConfiguration(){
		return createDataPath(CRONO_CONTENT_FOLDER + SLASH + CRONO_FOLDER_CONFIGURATION);
	}

	public static String getPathPeripheralsLanguages(){
		return createDataPath(CRONO_CONTENT_FOLDER + SLASH + CRONO_FOLDER_LANGUAGES);
	}

	public static  String getPathPeripheralsNewsNational() {
		return createDataPath(CRONO_CONTENT_FOLDER +SLASH+ CRONO_FOLDER_NATIONAL_NEWS);
	}

	public static  String getPathPeripheralsNewsInternational() {
		return createDataPath(CRONO_CONTENT_FOLDER + SLASH+CRONO_FOLDER_INTERNATIONAL_NEWS);
	}
	
	public static String getPathSyncLatestJSON() {
		return createDataPath(CRONO_FOLDER_SYNC_LATEST_JSON);
	}
		
		
	/**
	 * getExternalFilesDir creates a missing folder and returns null when external storage is
	 * unavailable, so every getter may return null. Synchronized on the class, so concurrent
	 * getters resolve one at a time.
	 */
	private synchronized static String createDataPath(String relativeDirectory) {
			File f = context.getExternalFilesDir(relativeDirectory);
			if (f != null) {
				return f.getAbsolutePath();
			} else {
				return null;
			}

	}
}
