/*
 * Gathers the figures a settings screen displays: free, used and total space on the data partition
 * in gigabytes, the time of the last synchronization, the pending file count, and the reachable
 * server name. Every size is divided by ONE_GB and rounded to two decimals the same way. The
 * used-space figure walks the content directory recursively, so the async variant runs that walk
 * on a single background thread shared by all instances and posts the result back to the main
 * thread. The other getters read shared singletons directly and return at once.
 */
package com.caltenor.multiui.views.common.menus.settings

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import androidx.core.os.ConfigurationCompat
import com.caltenor.crono.core.model.Server
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.CronoSynchronizator
import com.caltenor.multiui.R
import com.caltenor.multiui.managers.language.LanguageManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.roundToInt

/**
 * Bytes in one binary gigabyte, 1024 × 1024 × 1024.
 */
private const val ONE_GB: Double = 1073741824.0

class SettingsHelper {

    fun getStorageAvailable(): Double {
        val statFs = StatFs(Environment.getDataDirectory().path)
        // The block count times the block size is computed in Long bytes, then divided as a
        // Double; for example, 1,000,000 blocks of 4096 bytes is about 3.8147 GB.
        val availableGB: Double = statFs.availableBlocksLong * statFs.blockSizeLong / ONE_GB
        // Keeps two decimals: 3.8147 × 100 = 381.47, which rounds to 381, giving 3.81.
        return (availableGB * 100.0).roundToInt() / 100.0
    }

    /**
     * Maps the given session's timestamp as follows: -1 gives the localized "no info" text, 0
     * gives "--", and any other value, including other negatives, is formatted as a date.
     */
    fun getLastSynchroAdmin(context: Context, cronoSession: CronoSession): String {
        val lastSynchronizationUser = cronoSession.lastSynchronization
        return when {
            lastSynchronizationUser != -1L && lastSynchronizationUser != 0L -> formatDate(context, lastSynchronizationUser)
            lastSynchronizationUser == 0L -> "--"
            else -> LanguageManager.sharedInstance().localize(R.string.no_info)
        }
    }

    private fun formatDate(context: Context, milliSeconds: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        // Uses the first locale of the context's current configuration, so the date follows the
        // device language while the pattern comes from the localized date_format string.
        val currentLocale: Locale? = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        val formatter = SimpleDateFormat(LanguageManager.sharedInstance().localize(R.string.date_format), currentLocale)
        return formatter.format(calendar.time)
    }

    /**
     * Adds up the bytes of a file, or of every file beneath a directory by recursing into
     * subdirectories. When listFiles returns null, as it does for an unreadable or missing path,
     * that branch counts as 0, so a non-existent root yields 0.
     */
    fun getDirSize(dir: File): Long {
        var size: Long = 0
        if (dir.isFile) {
            size = dir.length()
        } else {
            val subFiles = dir.listFiles()
            if (subFiles != null) {
                for (file in subFiles) {
                    size += if (file.isFile) {
                        file.length()
                    } else {
                        getDirSize(file)
                    }
                }
            }
        }
        return size
    }

    /**
     * @deprecated Use getStorageUsedAsync instead to avoid ANR
     */
    @Deprecated("Use getStorageUsedAsync instead to avoid ANR", ReplaceWith("getStorageUsedAsync"))
    fun getStorageUsed(): Double {
        // Does the full recursive walk on the calling thread, so it blocks for as long as the
        // directory tree takes to scan.
        val dir = File(CronoStoragePaths.getPathContentFiles())
        val totalSize = getDirSize(dir)
        val resultInGB = totalSize / ONE_GB
        return (resultInGB * 100.0).roundToInt() / 100.0
    }

    /**
     * Performs the same computation as getStorageUsed on backgroundExecutor and always invokes the
     * callback on the main thread. Because the executor has one thread, overlapping requests run
     * one after another in the order they were submitted.
     */
    fun getStorageUsedAsync(callback: StorageCallback) {
        backgroundExecutor.execute {
            try {
                val dir = File(CronoStoragePaths.getPathContentFiles())
                val totalSize = getDirSize(dir)
                val resultInGB = totalSize / ONE_GB
                val result = (resultInGB * 100.0).roundToInt() / 100.0
                mainHandler.post {
                    callback.onResult(result)
                }
            } catch (e: Exception) {
                mainHandler.post {
                    callback.onResult(0.0)
                }
            }
        }
    }

    fun getTotalStorage(): Double {
        // totalSpace is the size of the whole data partition, not just the app's files.
        val totalStorage = Environment.getDataDirectory().totalSpace / ONE_GB
        return (totalStorage * 100.0).roundToInt() / 100.0
    }

    fun getNumPendingFile(): Int {
        // While a synchronization is running, the count comes from the live run; otherwise it
        // comes from the record of the last run. In either branch, a null count throws because of
        // !!.
        return if (CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
            CronoSynchronizator.sharedInstance().currentSynchronization().infoNumFilesFailedDownloading()!!
        } else {
            CronoSynchronizator.numFilesFailedDownloadingLastSynchro()!!
        }
    }

    /**
     * Returns the same 0.0 value that getStorageUsedAsync reports on failure, so it can be shown
     * before the async result arrives.
     */
    fun getStorageUsedPlaceholder() = 0.0

    /**
     * Applies the same -1 / 0 / date mapping as getLastSynchroAdmin, but to the session manager's
     * current session instead of a passed-in one.
     */
    fun getLastSynchro(context: Context): String {
        val session = CronoSessionManager.sharedInstance().currentSession
        val lastSynchronizationUser = session.lastSynchronization
        return when {
            lastSynchronizationUser != -1L && lastSynchronizationUser != 0L -> formatDate(context, lastSynchronizationUser)
            lastSynchronizationUser == 0L -> "--"
            else -> LanguageManager.sharedInstance().localize(R.string.no_info)
        }
    }

    fun getServer(): String {
        val bestServerReached: Server? = CronoSessionManager.sharedInstance().bestServerReachabled
        // With no reachable server, returns the "no info" text; a server whose name is null yields
        // an empty string instead.
        return if (bestServerReached != null) {
            bestServerReached.serverName ?: ""
        } else {
            LanguageManager.sharedInstance().localize(R.string.no_info)
        }
    }

    /**
     * Held in the companion so every SettingsHelper shares one worker thread and one main-thread
     * handler.
     */
    companion object {
        private val backgroundExecutor = Executors.newSingleThreadExecutor()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
