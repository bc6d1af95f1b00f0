/*
 * Tracks total connection time for one user and level, split into a global total, a device-only
 * total and a pending amount not yet synced. Reads combine stored totals with the pending amount.
 * A sync first records the new pending time, then writes the remote total plus that pending time
 * to Firebase. Only when that write succeeds are the pending time folded into the local totals and
 * the pending amount reset to zero.
 */
package com.caltenor.multiui.data.repository

import com.google.firebase.database.DataSnapshot
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.entities.WidgetTimeProfile
import com.caltenor.multiui.data.remote.FirebaseWidgetApi
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import com.caltenor.multiui.utils.SessionTimeUtils
import com.caltenor.multiui.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class WidgetProfileRepository(val userId: Long?, val levelId: Int?, val schoolId: Long?) {
    private val getSharedPreferenceLazy: Lazy<GetSharedPreference> = KoinJavaComponent.inject(GetSharedPreference::class.java)


    fun getWidgetProfile(): WidgetTimeProfile {
        val timeSinceLastSyncro = getSharedPreferenceLazy.value.getTimeSinceLastSyncro(userId, levelId)
        var totalGlobalTime = getSharedPreferenceLazy.value.getGlobalTimeConnection(userId, levelId)
        // Pending time is added to both totals, so a global total of 1000 with 60 pending shows as
        // 1060.
        totalGlobalTime += timeSinceLastSyncro
        val totalLocalTime = getSharedPreferenceLazy.value.getDeviceTimeConnection(userId, levelId)
        val profile = WidgetTimeProfile(totalGlobalTime)
        profile.totalLocalTime = totalLocalTime + timeSinceLastSyncro
        return profile
    }

    //this function is on charge to update profile widget information
    //get the diference between total global time and total local time and update with firebase and local database the new time
    suspend fun updateWidgetInformation() {
        val userWidgetInformation = getRemoteGlobalTimeUser()
        val timeSinceLastSyncro = getSharedPreferenceLazy.value.getTimeSinceLastSyncro(userId, levelId)
        val totalTime = timeSinceLastSyncro + SessionTimeUtils.getTimeLastUpdate()
        // The pending total is saved before any network work, so it is kept if the fetch or write
        // fails and is added again on the next sync.
        getSharedPreferenceLazy.value.setTimeSinceLastSyncro(userId, levelId, totalTime)
        if(userWidgetInformation != null) {
            // A remote total of 5000 with 300 pending writes 5300.
            val globalTime = userWidgetInformation.totalTimeConsumed + totalTime
            if(Utils.isOnline(UnoiApplication.getInstance())) {
                withContext(Dispatchers.IO) {
                        val isProfileSaved = FirebaseWidgetApi.setWidgetProfile(schoolId, userId, levelId, WidgetTimeProfile(globalTime))
                        // The local totals change only after Firebase confirms the write, so an
                        // unconfirmed sync leaves the pending time in place.
                        if (isProfileSaved) {
                            updateLocalDataTime(totalTime, userWidgetInformation.totalTimeConsumed)
                }
            }
            }

        }
    }

    //this method is used to update local information / database / shared preferences
    // save the total local time
    internal fun updateLocalDataTime(totalLocalTime: Long, globalTime: Long) {
        val localTime = getSharedPreferenceLazy.value.getDeviceTimeConnection(userId, levelId)
        getSharedPreferenceLazy.value.saveDeviceTimeConnection(userId, levelId, localTime + totalLocalTime)
        //Save real information with firebase time plus current session
        getSharedPreferenceLazy.value.saveGlobalTimeConnection(userId, levelId, globalTime + totalLocalTime)
        getSharedPreferenceLazy.value.setTimeSinceLastSyncro(userId, levelId, 0)
    }

    private suspend fun getRemoteGlobalTimeUser(): WidgetTimeProfile? {
        // Null stands for "cannot sync" whether offline, the fetch throws or parsing fails, and
        // updateWidgetInformation then skips the remote write.
        if (!Utils.isOnline(UnoiApplication.getInstance())) return null
        val snapshot: DataSnapshot
        try {
            snapshot = FirebaseWidgetApi.getWidgetProfile(schoolId, userId, levelId)
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
        return try {
            // A missing remote value becomes a default profile, so a first sync still goes ahead.
            snapshot.getValue(WidgetTimeProfile::class.java) ?: WidgetTimeProfile()
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

}
