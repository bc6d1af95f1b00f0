package com.caltenor.crono

import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.crono.entities.educational.CronoSchool
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.crono.session.CronoSessionManager

/**
 * The state a successful login leaves, put in place through the SDK's own session and storage calls
 * (the app's Application has started the SDK): one school, one active level, users by role.
 */
object LoggedIn {
    const val SCHOOL = 7L
    const val LEVEL = 501
    const val TEACHER = 18
    const val STUDENT = 16

    fun user(id: Long, role: Int) = CronoUser().apply {
        identification = id
        loginUser = "user$id"
        name = "User $id"
        roles = arrayListOf(CronoRole(role))
    }

    fun session(user: CronoUser) = CronoSession().apply {
        this.user = user
        school = CronoSchool().apply { schoolId = SCHOOL; countryId = 2; school = "School" }
        activeLevel = CronoLevel().apply {
            identification = LEVEL
            schoolId = SCHOOL
            schoolPeriodActive = true
            colegio_nivel_ciclo_id = 9001
            roles = arrayListOf(CronoRole(user.roles[0].identification))
        }
        levels = arrayListOf(activeLevel)
    }

    /** Makes user's session the active one, as login does, and reloads the content cache from this run's storage. */
    fun login(user: CronoUser): CronoSession {
        val session = session(user)
        CronoSessionManager.sharedInstance().setActiveSession(session)
        CronoContent.sharedInstance().syncLoadContent()
        return session
    }

    /** Ends the session as the app's logout does, so what runs next does not start logged in. */
    fun logout() = CronoSessionManager.sharedInstance().logout {}
}
