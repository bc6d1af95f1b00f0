/*
 * Stores one class at the session's level and one at the next level, with their users and
 * resources, then logs in as a teacher and as a student in turn. For each login it checks which
 * classes the user sees and which resource ids a text search returns. Resources carry separate
 * teacher and student offline flags. The expected sets show that search follows the flag for the
 * searching user's role and ignores letter case, and that onlyAvailable keeps only the resource
 * that has a file location. The logout after each test keeps the session from reaching the next
 * test.
 */
package com.caltenor.crono.content

import com.caltenor.crono.LoggedIn
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSubject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Content queries and search: teachers and students each see their own classes and resources. */
@RunWith(RobolectricTestRunner::class)
class CronoContentTest {

    @After
    fun logout() = LoggedIn.logout()

    private val content get() = CronoContent.sharedInstance()

    private fun resource(id: Long, title: String, forTeachers: Boolean, forStudents: Boolean) = CronoResource().apply {
        identification = id
        this.title = title
        isTeacherAvailableOffline = forTeachers
        isStudentAvailableOffline = forStudents
    }

    /**
     * Keeps the ids of hits that are resources and drops hits of other kinds, as a set so the
     * order of results is not checked.
     */
    private fun found(text: String, user: CronoUser, onlyAvailable: Boolean = false) =
        content.searchByText(text, user, onlyAvailable).mapNotNull { (it.entity as? CronoResource)?.identification }.toSet()

    @Test
    fun teachersAndStudentsFindTheirOwnClassesAndResources() {
        val teacher = LoggedIn.user(1001, LoggedIn.TEACHER)
        val student = LoggedIn.user(1002, LoggedIn.STUDENT)
        val otherStudent = LoggedIn.user(1003, LoggedIn.STUDENT)
        val video = resource(43, "Fractions video", true, true).apply { internalRelativeLocation = "res_43_0.mp4" }
        val project = CronoProject().apply {
            identification = 51
            title = "Numbers"
            resources = arrayListOf(resource(41, "Fractions guide", true, false), resource(42, "Fractions game", false, true), video)
            additionalResources = arrayListOf()
        }
        val maths = CronoClass().apply {
            identification = 31
            levelId = LoggedIn.LEVEL.toLong()
            teachers = arrayListOf(teacher)
            learners = arrayListOf(student)
            subjects = arrayListOf(CronoSubject().apply { identification = 61; name = "Maths"; projects = arrayListOf(project) })
            // A library whose collection has no sub-collections
            libraryCollections = arrayListOf(CronoCollection(71, "Maps").apply { resources = arrayListOf(resource(44, "Fractions atlas", true, true)) })
        }
        // Shares its teacher and student with maths but sits at LEVEL + 1 (502), so
        // getClassesForUser at LEVEL must leave it out.
        val lastYear = CronoClass().apply {
            identification = 32
            levelId = LoggedIn.LEVEL + 1L
            teachers = arrayListOf(teacher)
            learners = arrayListOf(student)
        }
        // The project's resources are also stored on their own; the library resource 44 is stored
        // only inside its class.
        CronoStorageManager.sharedInstance().saveEntities(arrayListOf<Any>(teacher, student, otherStudent, maths, lastYear) + project.resources)

        // Login reloads the content cache, so the entities saved just before become visible to the
        // queries.
        LoggedIn.login(teacher)
        assertEquals(listOf(31L), content.getClassesForUser(teacher, LoggedIn.LEVEL).map { it.identification })
        // 42 is missing because its teacher flag is false; 43 and the library resource 44 are
        // flagged for both roles.
        assertEquals(setOf(41L, 43L, 44L), found("fractions", teacher))

        LoggedIn.login(student)
        assertEquals(listOf(31L), content.getClassesForUser(student, LoggedIn.LEVEL).map { it.identification })
        // An upper-case query with the student's flags: 41 drops out and 42 comes in.
        assertEquals(setOf(42L, 43L, 44L), found("FRACTIONS", student))
        assertEquals(setOf(43L), found("fractions", student, onlyAvailable = true))
        // otherStudent is neither teacher nor learner of any class, so the list is empty even at
        // the right level.
        assertEquals(emptyList<CronoClass>(), content.getClassesForUser(otherStudent, LoggedIn.LEVEL))
    }
}
