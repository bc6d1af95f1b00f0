/*
 * Saves team activities through the storage class Koin provides, reads them back by class, by
 * user, by activity and by team, then deletes one. An activity carries its teams, each with its
 * students, plus the students outside any team, all tied to the activity by its id. The second
 * test expects the largest id to be picked by number from string ids. The suspend calls run inside
 * runBlocking.
 */
package com.caltenor.crono.core.storage

import com.caltenor.crono.core.storage.dao.CronoGroupActivityDB
import com.caltenor.crono.core.storage.dao.CronoGroupUserDB
import com.caltenor.crono.core.storage.dao.CronoTeamDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Team activities of a class: saved with their teams and students, read back, deleted. */
@RunWith(RobolectricTestRunner::class)
class CronoActivityGroupsImplTest {

    /**
     * Resolved on first use inside a test rather than when the test class is constructed.
     */
    private val groups by lazy { KoinJavaComponent.get<CronoActivityGroupsImpl>(CronoActivityGroupsImpl::class.java) }

    /**
     * The row id joins the student id and the activity id, so 1 and "act-1" give "1_act-1".
     */
    private fun student(id: Long, team: String, activity: String) = CronoGroupUserDB("${id}_$activity", id, "Student $id", team, activity)

    /**
     * The first student id given is passed as the team's fourth constructor value, and the team id
     * is repeated in every student row.
     */
    private fun team(id: String, title: String, activity: String, vararg students: Long) =
        CronoTeamDB(id, activity, title, students.first()).apply { this.students = students.map { student(it, id, activity) } }

    @Test
    fun anActivityIsSavedWithItsTeamsReadBackAndDeleted() = runBlocking {
        val activity = CronoGroupActivityDB("act-1", "Experiment", "Plants", 1001, 31, 0,
            teams = listOf(team("team-b", "Blue", "act-1", 1, 2), team("team-a", "Amber", "act-1", 3)),
            studentsWithoutTeam = listOf(student(4, "", "act-1")))
        // Belongs to class 32, so it must not appear among class 31's activities.
        val otherClass = CronoGroupActivityDB("act-2", "Poems", "", 1001, 32, 0)
        assertTrue(groups.addActivityGroup(activity))
        assertTrue(groups.addActivityGroup(otherClass))

        val stored = groups.getAllActivitiesGroups(31).single()
        assertEquals("Experiment", stored.title)
        // Teams come back with their students in the order they were saved, keyed by team id.
        assertEquals(mapOf("team-b" to listOf(1L, 2L), "team-a" to listOf(3L)), stored.teams.associate { t -> t.identifier to t.students.map { it.identifier } })
        assertEquals(listOf("act-1"), groups.getAllActivitiesGroupsByUser(31, 1001).map { it.identifier })
        assertEquals(emptyList<CronoGroupActivityDB>(), groups.getAllActivitiesGroupsByUser(31, 1002))
        // Teams of an activity come back sorted by title, Amber before Blue, not in the order they
        // were saved.
        assertEquals(listOf("Amber", "Blue"), groups.getTeamsByIdActivityGroup("act-1").map { it.title })
        assertEquals(listOf(1L, 2L), groups.getStudentsByTeamId("act-1", "team-b").map { it.identifier })

        // Deleting the activity and removing its teams and students are separate calls; after
        // both, neither the activity nor its teams remain, while act-2 is untouched.
        assertTrue(groups.deleteActivityGroupById("act-1"))
        assertTrue(groups.removeDependenciesByActivityId("act-1"))
        assertNull(groups.getActivityGroupById("act-1"))
        assertEquals(emptyList<CronoTeamDB>(), groups.getTeamsByIdActivityGroup("act-1"))
        assertEquals("Poems", groups.getActivityGroupById("act-2")!!.title)
    }

    @Test
    fun theLargestActivityIdIsTheLargestNumber() = runBlocking {
        for (id in listOf("7", "12")) assertTrue(groups.addActivityGroup(CronoGroupActivityDB(id, "Group $id")))
        // Compared as text, "7" would rank above "12", so the expected 12 shows the comparison is
        // numeric.
        assertEquals(12, groups.getMaxIdForActivitiesGroups())
    }
}
