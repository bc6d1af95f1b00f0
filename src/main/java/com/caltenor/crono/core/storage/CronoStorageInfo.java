/*
 * Reports storage figures for the external storage directory in megabytes: total capacity and free
 * space read through StatFs, and the recursive size of its "caltenor" folder, computed on a
 * background thread. Each figure is stored on a lazily created singleton so the lastCalculated
 * getters can return it later. Those getters return -1 until the matching calculation has run. The
 * folder scan shares a static CronoFileUtils whose cancelOperation flag, set by
 * cancelCalculingTask, makes folderSize stop early. When it stops early, the callback still
 * receives the partial total.
 */
package com.caltenor.crono.core.storage;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;

import com.caltenor.crono.core.storage.helpers.CronoFileUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CronoStorageInfo {

    public interface TotalCaltenorSpaceCallback {
        public void onResult(double result);
    }

    // Members
    private static CronoStorageInfo sharedInstance;
    static CronoFileUtils mCronoFileUtils;
    /**
     * -1 marks a figure that has not been calculated yet or is being recalculated.
     */
    private double lastCalculatedTotalCaltenorMegaBytesSpace = -1;
    private double lastCalculatedFreeMegaBytesSpace = -1;
    private double lastCalculatedTotalMegaBytesCapacity = -1;

    // Helpers
    public static synchronized CronoStorageInfo sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new CronoStorageInfo();
        }
        return sharedInstance;
    }

    public static double totalMegaBytesCapacity()
    {
        sharedInstance().lastCalculatedTotalMegaBytesCapacity = -1;
        // getTotalDiskspace returns a double, so both divisions keep fractions. For example,
        // 68719476736 bytes gives 65536.0.
        sharedInstance().lastCalculatedTotalMegaBytesCapacity =
                ((double)(getTotalDiskspace() / 1024) / 1024);
        System.out.println(
                "[totalMegaBytesCapacity] " +
                        ((getTotalDiskspace() / 1024.0) / 1024.0) +
                        " " +
                        sharedInstance().lastCalculatedTotalMegaBytesCapacity);
        return sharedInstance().lastCalculatedTotalMegaBytesCapacity;
    }

    public static double freeMegaBytesSpace()
    {
        sharedInstance().lastCalculatedFreeMegaBytesSpace = -1;
        sharedInstance().lastCalculatedFreeMegaBytesSpace =
                 ((double)(getFreeDiskspace() / 1024) / 1024);
        System.out.println(
                "[freeMegaBytesSpace] " +
                        ((getFreeDiskspace() / 1024.0) / 1024.0) +
                        " " +
                        sharedInstance().lastCalculatedFreeMegaBytesSpace);
        return sharedInstance().lastCalculatedFreeMegaBytesSpace;
    }

    public static void totalCaltenorMegaBytesSpace(final TotalCaltenorSpaceCallback callback) {
        // The callback runs on this new thread, not on the caller's thread.
        new Thread(new Runnable() {
            public void run() {
                sharedInstance().lastCalculatedTotalCaltenorMegaBytesSpace = -1;
                double result = 0;
                if (mCronoFileUtils == null) {
                    mCronoFileUtils = new CronoFileUtils();
                }
                // Clears any earlier cancel so that it does not abort this run.
                mCronoFileUtils.cancelOperation = false;
                File f = new File(Environment.getExternalStorageDirectory(), "caltenor");
                // A missing folder reports 0 rather than -1.
                if (f.exists()) {
                    result = folderSize(f) / 1024.0 / 1024.0;
                }
                sharedInstance().lastCalculatedTotalCaltenorMegaBytesSpace = result;
                callback.onResult(result);
            }
        }).start();
    }

    public static long folderSize(File directory) {
        File[] allFiles = directory.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, and that case counts as 0
        // bytes.
        if(allFiles == null) return 0;
        long length = 0;
        for (File file : directory.listFiles()) {
            // Checked before each entry and at every recursion level, so a cancel unwinds the
            // whole scan with the bytes summed so far.
            if (mCronoFileUtils != null && mCronoFileUtils.cancelOperation)
                break;
            if (file.isFile())
                length += file.length();
            else
                length += folderSize(file);
        }
        return length;
    }

    /**
     * Only has an effect once totalCaltenorMegaBytesSpace has created the shared CronoFileUtils.
     */
    public static void cancelCalculingTask() {
        if (mCronoFileUtils != null) {
            mCronoFileUtils.cancelOperation = true;
        }
    }

    public static double lastCalculatedTotalCaltenorMegaBytesSpace()
    {
        return sharedInstance().lastCalculatedTotalCaltenorMegaBytesSpace;
    }

    public static double lastCalculatedFreeMegaBytesSpace()
    {
        return sharedInstance().lastCalculatedFreeMegaBytesSpace;
    }

    public static double lastCalculatedTotalMegaBytesCapacity()
    {
        return sharedInstance().lastCalculatedTotalMegaBytesCapacity;
    }

    // Private helpers

    @SuppressLint("NewApi")
    private static double getFreeDiskspace() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Counts only the blocks available to the app, so the figure can be lower than the free
        // space reported for root. For example, 4096-byte blocks × 1000000 blocks gives 4096000000
        // bytes.
        double sdAvailSize = (double)(statFs.getBlockSizeLong()
                * statFs.getAvailableBlocksLong());
        return sdAvailSize;
    }

    @SuppressLint("NewApi")
    private static double getTotalDiskspace() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        double totalBytes = (double)statFs.getTotalBytes();
        return totalBytes;
    }

    private static double numberOfFilesInFolder(String folderName) {
        // The cast requires contentsOfDirectoryAtPath to return an ArrayList; any other list type
        // throws ClassCastException.
        ArrayList<String> fList = (ArrayList<String>) CronoFileUtils.contentsOfDirectoryAtPath(folderName);
        int numberOfFiles = 0;
        for(String element : fList){
            numberOfFiles++;
        }
        return (double)numberOfFiles;
    }

    public static String floatForm(double d)
    {
        // Gives at most two decimals and drops trailing zeros: 1.5 gives "1.5" and 2.0 gives "2".
        // Because the default locale is used, the decimal separator can be a comma.
        return new DecimalFormat("#.##").format(d);
    }

    /**
     * Uses binary units, so Eb is 2^60 and still fits in a long. For example, 1536 is at least Kb
     * and below Mb, so it becomes 1536/1024 = 1.5 and prints "1.5 Kb". A negative size falls into
     * the byte branch.
     */
    public static String bytesToHuman(long size)
    {
        long Kb = 1024;
        long Mb = Kb * Kb;
        long Gb = Mb * Kb;
        long Tb = Gb * Kb;
        long Pb = Tb * Kb;
        long Eb = Pb * Kb;

        if (size <  Kb)                 return floatForm(size) + " byte";
        if (size >= Kb && size < Mb)    return floatForm((double)size / Kb) + " Kb";
        if (size >= Mb && size < Gb)    return floatForm((double)size / Mb) + " Mb";
        if (size >= Gb && size < Tb)    return floatForm((double)size / Gb) + " Gb";
        if (size >= Tb && size < Pb)    return floatForm((double)size / Tb) + " Tb";
        if (size >= Pb && size < Eb)    return floatForm((double)size / Pb) + " Pb";
        if (size >= Eb)                 return floatForm((double)size / Eb) + " Eb";

        return "???";
    }
}
