/*
 * Unzips an archive through NativeFileUtils.unzip, either on the calling thread or on an AsyncTask
 * background thread, and zips every file found recursively under a directory.
 */
package com.caltenor.crono.core.storage.helpers;

import android.os.AsyncTask;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.storage.NativeFileUtils;
import com.caltenor.crono.core.utils.AsyncTaskCompletionBlock;

import java.util.ArrayList;

public class CronoZipUtils {

    /**
     * Returns at once; the unzip result is discarded on the background thread, so completion can
     * only be signalled through the block passed to NativeFileUtils.unzip. AsyncTask.execute must
     * be called from the main thread.
     */
    public static void asyncUnzipFileAtPath(String referenceZipPath, String uncompressedFolder,AsyncTaskCompletionBlock block) {
        UnzipTask unzipTask = new UnzipTask();
        unzipTask.execute(referenceZipPath, uncompressedFolder, block);
    }

    public static Boolean syncUnzipFileAtPath(String referenceZipPath, String uncompressedFolder,AsyncTaskCompletionBlock block) {
        return NativeFileUtils.unzip(referenceZipPath,uncompressedFolder,block);
    }

    /**
     * The recursive listing includes files only, not directories. Any exception is logged and
     * reported as false.
     */
    public static Boolean syncZipFilesAtPath(String directory,String path){
        try {
            ArrayList<String> files = CronoFileUtils.listFilesInDirectoryAtPath(directory,true);
            NativeFileUtils.zip(files,path);
            return true;
        } catch (Exception e) {
            CronoLogManager.sharedInstance().error(e);
        }
        return false;
    }
	
	private static class UnzipTask extends AsyncTask<Object, Integer, Long>{

        AsyncTaskCompletionBlock completionBlock;

        @Override
        protected Long doInBackground(Object... objects) {

            // Positional arguments: the archive path, the destination folder and the completion
            // block, in that order.
            String arg0 = objects[0].toString();
            String arg1 = objects[1].toString();
            AsyncTaskCompletionBlock block = (AsyncTaskCompletionBlock)objects[2];

            CronoZipUtils.syncUnzipFileAtPath(arg0,arg1,block);

            // Always null, so onPostExecute receives null.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer ...progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(Long aLong) {
            super.onPostExecute(aLong);
        }

    }



}
