/*
 * Passes each PIN operation to the shared CronoStorageManager singleton unchanged and returns its
 * result directly.
 */
package com.caltenor.data.datasource.local.login

import com.caltenor.crono.core.storage.CronoStorageManager

class PinDataSourceImpl() : PinDataSource {

    /**
     * The name fields go to storage together with the PIN, and the manager's Boolean result is
     * returned as is.
     */
    override fun savePin(loginUser: String, name: String, surname1: String, userId: Long, pin: String): Boolean {
        return CronoStorageManager.sharedInstance().updatePinForUser(loginUser, name, surname1, userId, pin)
    }

    override fun getPin(userId: Long): String? {
        return CronoStorageManager.sharedInstance().getPinForUser(userId)
    }

    override fun deletePin(userId: Long): Boolean {
        return CronoStorageManager.sharedInstance().deletePinUser(userId)
    }
}
