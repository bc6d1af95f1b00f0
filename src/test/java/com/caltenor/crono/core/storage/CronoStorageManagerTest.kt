/*
 * Saves entities, a session and a PIN through the storage singleton, then clears the in-memory
 * stores and singletons and checks that everything is read back. A second test shows that saving a
 * user again without a PIN keeps the stored PIN. It also shows that pruning sessions without a PIN
 * leaves only the user who has one. The logout after each test stops the active session from
 * reaching later tests.
 */
package com.caltenor.crono.core.storage

import com.caltenor.crono.LoggedIn
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.session.CronoSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Entities, sessions and PINs in the SDK's storage. */
@RunWith(RobolectricTestRunner::class)
class CronoStorageManagerTest {

    @After
    fun logout() = LoggedIn.logout()

    private val storage get() = CronoStorageManager.sharedInstance()

    /** What a new process starts from: the stores re-read from their files and no SDK singleton yet. */
    private fun restart() {
        (Class.forName("io.realm.RealmStore").getDeclaredField("STORES").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Each SDK class's static sharedInstance field is set to null by reflection, so nothing
        // held in memory before the restart is reused.
        listOf(CronoStorageManager::class.java, CronoContent::class.java, CronoSessionManager::class.java).forEach {
            it.getDeclaredField("sharedInstance").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun entitiesTheSessionAndThePinSurviveARestart() {
        val teacher = LoggedIn.user(1001, LoggedIn.TEACHER)
        LoggedIn.login(teacher)
        val fractions = CronoResource().apply { identification = 41; title = "Fractions" }
        val clazz = CronoClass().apply { identification = 31; name = "3A"; levelId = LoggedIn.LEVEL.toLong(); teachers = arrayListOf(teacher) }
        assertTrue(storage.saveEntities(arrayListOf<Any>(teacher, clazz, fractions)))
        // The PIN is stored with the login name, display name, surname and id, and is later read
        // back by id alone.
        assertTrue(storage.updatePinForUser(teacher.loginUser, teacher.name, "Surname", teacher.identification, "1234"))

        restart()

        // The session comes back with its user and active level without any login call after the
        // restart.
        val session = CronoSessionManager.sharedInstance().currentSession
        assertEquals(1001L, session.user.identification)
        assertEquals(LoggedIn.LEVEL, session.activeLevel.identification)
        assertEquals("1234", storage.getPinForUser(1001))
        assertEquals("Fractions", CronoContent.sharedInstance().getResource(41).title)
        assertEquals(listOf(31L), CronoContent.sharedInstance().getClassesForUser(teacher, LoggedIn.LEVEL).map { it.identification })
    }

    @Test
    fun aSynchronisedUserKeepsItsPinAndUsersWithoutPinAreForgotten() {
        val student = LoggedIn.user(1002, LoggedIn.STUDENT)
        // Both users log in in turn, so a stored session exists for each before the teacher's PIN
        // is set.
        LoggedIn.login(student)
        val teacher = LoggedIn.user(1001, LoggedIn.TEACHER)
        LoggedIn.login(teacher)
        storage.updatePinForUser(teacher.loginUser, teacher.name, "Surname", teacher.identification, "1234")

        // A synchronisation brings both users again, without PIN.
        storage.saveEntities(arrayListOf<Any>(LoggedIn.user(1001, LoggedIn.TEACHER), student))
        // The fresh teacher object carries no PIN, yet the stored PIN survives the save.
        assertEquals("1234", storage.getPinForUser(1001))

        // Only the teacher has a PIN, so only the session of 1001 remains.
        storage.removeSessionsWithoutPinFromDatabase()
        assertEquals(listOf(1001L), CronoSessionManager.sharedInstance().allStoredSession.map { it.user.identification })
    }
}
