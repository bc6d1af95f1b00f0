/*
 * Contract for loading users and sessions, setting the active session, and removing PIN-less
 * sessions or a user's PIN entry.
 */
package com.caltenor.data.datasource.local.login

import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser

interface SessionDataSource {


    fun getUser(userName: String?): CronoUser?
    fun getSession(userId: Long): CronoSession?
    fun removeSessionWithoutPin():Unit
    fun removePinUserFromCarousel(userId: Long): Boolean
    fun saveActiveSession(session: CronoSession)

}
