/*
 * Base view model carrying the session logic for MBaseActivity. initLogOut stops sync, records the
 * logout in preferences and stats, updates crash keys and disables session expiry. The other two
 * methods expose the local session timer.
 */
package com.caltenor.multiui.commons

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.caltenor.common.utils.SharedPreferencesRepository
import com.caltenor.crono.session.CronoLocalSession
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.crono.stats.exceptions.CaltenorBINotDefinedException
import com.caltenor.crono.synchronization.CronoReachability
import com.caltenor.crono.synchronization.CronoSynchronizator
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

abstract class MBaseViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Koin resolves this on first access in initLogOut, not at construction.
     */
    private val sharedPreferences: Lazy<SharedPreferencesRepository> =
        KoinJavaComponent.inject(SharedPreferencesRepository::class.java)

    fun initLogOut() {
        if (SyncManagerFragment.isTreeSynchro) SyncManagerFragment.isTreeSynchro = false
        // Failures while cancelling sync are printed and ignored, so logout continues.
        try {
            if (CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
                CronoSynchronizator.sharedInstance().cancelCurrentSynchronization()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stored before the stats and crash-reporting steps, so the flag is set even if those
        // steps fail later.
        sharedPreferences.value.setBooleanToSharedPreferences("successfulLogoutHasBeenMade", true)

        UnoiApplication.classes = null

        //Updating overall stats when logging the user out.
        try {
            CronoManagerStats.sharedInstance().trackAppLogout()
        } catch (exception: CaltenorBINotDefinedException) {
            exception.printStackTrace()
        }
        CrashlyticsManager.setCrashlyticsKeyValues(CronoReachability.sharedInstance().reachableStatus)
        CrashlyticsManager.setActualUserKeyValue()

        // Session expiration is disabled as the final step, after all logout bookkeeping.
        CronoLocalSession.disableLocalSessionExpiration()
    }
    fun resetLogOutSessionTimer() {
        CronoLocalSession.resetLocalSessionExpiration()
    }
    fun checkSessionExpired(): Boolean = CronoLocalSession.isSessionExpired()
}
