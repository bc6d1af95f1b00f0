/*
 * Prepares the SDK by storing the given preferences and then calling the sharedInstance accessor
 * of each storage, reachability, session, peripherals and configuration singleton in a fixed
 * order.
 */
package com.caltenor.crono

import android.content.Context

import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.CronoReachability
import com.caltenor.crono.synchronization.entities.processes.CronoPeripheralsProcessor
import com.caltenor.utils.AppPreferences

object CronoSDKManager {
    var appPreferences: AppPreferences? = null

    /**
     * Preferences are assigned before any accessor runs, so they stay set even if a later call
     * throws.
     */
    @Throws(Exception::class)
    fun setUp(context: Context?, appPreferences: AppPreferences) {
        this.appPreferences = appPreferences
        CronoStoragePaths.sharedInstance(context)
        CronoReachability.sharedInstance(context)
        CronoSessionManager.sharedInstance()
        CronoPeripheralsProcessor.sharedInstance()
        CronoStoragePaths.sharedInstance(context)
        CronoStorageManager.sharedInstance()
        CronoConfigurationCaltenor.sharedInstance()
    }

    /**
     * Returns true whether or not setUp has run.
     */
    fun isInitialized(): Boolean {
        return true
    }
}
