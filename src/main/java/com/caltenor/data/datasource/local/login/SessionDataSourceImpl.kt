/*
 * Implements SessionDataSource by forwarding to two singletons: CronoStorageManager for reads and
 * deletions, and CronoSessionManager for marking a session active. It holds no state of its own,
 * so its results and failures are whatever those managers produce.
 */
package com.caltenor.data.datasource.local.login

import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.session.CronoSessionManager

class SessionDataSourceImpl() : SessionDataSource {

    override fun getUser(userName: String?): CronoUser? {
        return CronoStorageManager.sharedInstance().loadUserWithUsername(userName) ?: return null
    }

    override fun getSession(userId: Long): CronoSession? {
        return CronoStorageManager.sharedInstance().loadSessionWithUserID(userId)
    }

    override fun saveActiveSession(session: CronoSession) {
        CronoSessionManager.sharedInstance().setActiveSession(session)
    }

    override fun removeSessionWithoutPin() {
        CronoStorageManager.sharedInstance().removeSessionsWithoutPinFromDatabase()
    }

    override fun removePinUserFromCarousel(userId: Long): Boolean {
        // Calls the same deletePinUser as PinDataSourceImpl.deletePin, so both paths remove a
        // user's PIN entry the same way.
        return CronoStorageManager.sharedInstance().deletePinUser(userId)
    }

}
