/*
 * Implements SessionRepository as a stateless pass-through to SessionDataSource. Every method
 * forwards its arguments and returns the data source's result unchanged, nulls included.
 */
package com.caltenor.data.repository.login

import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.data.datasource.local.login.SessionDataSource

class SessionRepositoryImpl(
    private val sessionDataSource: SessionDataSource
): SessionRepository {

    /**
     * A null userName is forwarded as is, and the data source decides how to handle it.
     */
    override fun getUser(userName: String?): CronoUser? {
        return sessionDataSource.getUser(userName)
    }

    override fun getSession(userId: Long): CronoSession? {
        return sessionDataSource.getSession(userId)
    }

    override fun saveActiveSession(session: CronoSession) {
        sessionDataSource.saveActiveSession(
            session = session
        )
    }

    override fun removeSessionWithoutPin() {
        sessionDataSource.removeSessionWithoutPin()
    }

    /**
     * The Boolean result is returned directly from the data source.
     */
    override fun removePinUserFromCarousel(userId: Long): Boolean {

       return sessionDataSource.removePinUserFromCarousel(userId)
    }
}
