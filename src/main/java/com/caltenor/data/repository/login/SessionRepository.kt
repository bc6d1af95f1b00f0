/*
 * Contract to save the active CronoSession, remove sessions or carousel PIN users, and look up
 * users by name or sessions by id.
 */
package com.caltenor.data.repository.login

import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser

interface SessionRepository {
    fun saveActiveSession(session: CronoSession)
    fun removeSessionWithoutPin()
    fun removePinUserFromCarousel(userId: Long): Boolean
    fun getUser(userName: String?): CronoUser?
    fun getSession(userId: Long): CronoSession?
}
