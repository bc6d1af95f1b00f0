/*
 * Keeps activity groups, with their teams and students, in step between the local store behind
 * CronoActivityGroupsImpl and Firebase Realtime Database. Remote reads fetch group objects from a
 * school and class path, swap their student entries for the class's own learner objects, then save
 * them locally through saveAllActivityGroup. Local reads load each stored group's teams and each
 * team's students before mapping to view objects. Deletion removes the group locally first, then
 * in Firebase. School and user ids come from the session current when the repository is built.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.repository

import com.google.firebase.database.FirebaseDatabase
import com.caltenor.crono.core.storage.CronoActivityGroupMapper.Companion.cronoGroupActivityDbToCronoGroupActivityVo
import com.caltenor.crono.core.storage.CronoActivityGroupMapper.Companion.cronoGroupActivityVoToCronoGroupActivityDb
import com.caltenor.crono.core.storage.CronoActivityGroupMapper.Companion.cronoGroupUserDBToCronoUser
import com.caltenor.crono.core.storage.CronoActivityGroupMapper.Companion.cronoTeamDbToCronoTeamVo
import com.caltenor.crono.core.storage.CronoActivityGroupsImpl
import com.caltenor.crono.core.storage.dao.CronoGroupActivityDB
import com.caltenor.crono.entities.CronoGroupActivityVO
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoTeamVO
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.data.remote.FirebaseDataService
import com.caltenor.multiui.data.remote.FirebaseDataService.readList
import com.caltenor.multiui.data.remote.FirebaseWidgetApi

class ActivityGroupRepository(
    private val activityGroupsImpl: CronoActivityGroupsImpl
) {

    /**
     * The session is read once, so the two ids below stay fixed for the life of this instance even
     * if the active level changes later.
     */
    private var currentSession: CronoSession = CronoSessionManager.sharedInstance().currentSession
    private val schoolIdentification = currentSession.activeLevel.schoolId.toString()
    private val userIdentification = currentSession.activeLevel.userId.toString()

    /**
     * A null identifier becomes an empty string for the local delete but is passed as null to the
     * Firebase delete.
     */
    suspend fun removeActivityGroupById(identifier: String?, selectedClass: CronoClass?) {
        activityGroupsImpl.deleteActivityGroupById(identifier.orEmpty())
        deleteActivityGroupFromFirebase(
            schoolIdentification,
            userIdentification,
            selectedClass,
            identifier
        )
    }

    suspend fun getAllLocalActivityGroup(idClass: Long): List<CronoGroupActivityVO> {
        val listCronoActivityGroupVO = ArrayList<CronoGroupActivityVO>()

        // Each stored group is filled in place: apply returns the team list after every team has
        // had its students set, so the group gets fully populated teams before it is mapped to a
        // view object.
        activityGroupsImpl.getAllActivitiesGroups(idClass).forEach { cronoGroupActivityDB ->
            cronoGroupActivityDB.teams = activityGroupsImpl
                .getTeamsByIdActivityGroup(cronoGroupActivityDB.identifier.orEmpty()).apply {
                    forEach { cronoTeamDB ->
                        cronoTeamDB.students = activityGroupsImpl.getStudentsByTeamId(
                            cronoGroupActivityDB.identifier.orEmpty(),
                            cronoTeamDB.identifier
                        )
                    }
                }

            listCronoActivityGroupVO
                .add(
                    cronoGroupActivityDB.cronoGroupActivityDbToCronoGroupActivityVo()
                )
        }
        return listCronoActivityGroupVO
    }

    /**
     * Same assembly as getAllLocalActivityGroup, but the groups come from the user-filtered query;
     * idUser is passed through even when null.
     */
    suspend fun getAllLocalActivityGroupByUser(
        idClass: Long,
        idUser: Long?
    ): List<CronoGroupActivityVO> {

        val listCronoActivityGroupVO = ArrayList<CronoGroupActivityVO>()

        activityGroupsImpl.getAllActivitiesGroupsByUser(idClass, idUser)
            .forEach { cronoGroupActivityDB ->
                cronoGroupActivityDB.teams = activityGroupsImpl
                    .getTeamsByIdActivityGroup(cronoGroupActivityDB.identifier.orEmpty()).apply {
                        forEach { cronoTeamDB ->
                            cronoTeamDB.students = activityGroupsImpl.getStudentsByTeamId(
                                cronoGroupActivityDB.identifier.orEmpty(),
                                cronoTeamDB.identifier
                            )
                        }
                    }

                listCronoActivityGroupVO
                    .add(
                        cronoGroupActivityDB.cronoGroupActivityDbToCronoGroupActivityVo()
                    )
            }
        return listCronoActivityGroupVO
    }

    suspend fun getAllRemoteActivityGroup(selectedClass: CronoClass?) {
        // With no class selected, calling toString on the null value yields the text "null", which
        // then appears in the path.
        val idSelectedClass: String = selectedClass?.identification.toString()
        val reference =
            FirebaseDatabase.getInstance().reference
        // The class's learners are the objects that findUsersByIdentification puts into each group
        // in place of the remotely read students.
        var learners: ArrayList<CronoUser>? = selectedClass?.learners

        var path = reference.child(
            String.format(
                "/school/%s/sharedActivity/class/%s/activities/user/%s",
                schoolIdentification,
                idSelectedClass,
                userIdentification
            )
        )

        val cronoGroupActivitiesVO =
            path.readList(CronoGroupActivityVO::class.java)

        cronoGroupActivitiesVO.forEach { cronoGroupActivityVO ->
            findUsersByIdentification(cronoGroupActivityVO, learners)
        }

        // Nothing is returned; callers see the result only through later local reads.
        saveAllActivityGroup(cronoGroupActivitiesVO)

    }

    /**
     * Same as getAllRemoteActivityGroup, but for every teacher: the path ends at "user" without the
     * current user's id, and each of its children is one teacher's node holding that teacher's
     * activities.
     */
    suspend fun getAllRemoteActivityGroupForStudents(selectedClass: CronoClass?) {
        val idSelectedClass: String = selectedClass?.identification.toString()
        var learners: ArrayList<CronoUser>? = selectedClass?.learners

        var path = String.format(
            "/school/%s/sharedActivity/class/%s/activities/user",
            schoolIdentification,
            idSelectedClass
        )

        // Each child of the "user" node is one teacher, and each of that teacher's children is one
        // group; entries whose getValue returns null are dropped by mapNotNull.
        val cronoGroupActivitiesVO = FirebaseDataService.getData(path).children.flatMap { teacher ->
            teacher.children.mapNotNull { it.getValue(CronoGroupActivityVO::class.java) }
        }

        cronoGroupActivitiesVO.forEach { cronoGroupActivityVO ->
            findUsersByIdentification(cronoGroupActivityVO, learners)
        }

        saveAllActivityGroup(cronoGroupActivitiesVO)

    }

    /**
     * Teams are queried even when no group is stored under the identifier, but the result is then
     * null and the teams are discarded.
     */
    suspend fun getActivityGroupById(identifier: String): CronoGroupActivityVO? {
        val cronoGroupActivityDB: CronoGroupActivityDB? =
            activityGroupsImpl.getActivityGroupById(identifier)
        val cronoGroupActivityVO: CronoGroupActivityVO? =
            cronoGroupActivityDB?.let {
                cronoGroupActivityDB.cronoGroupActivityDbToCronoGroupActivityVo()
            }
        val cronoTeamsVO: ArrayList<CronoTeamVO> = ArrayList()

        activityGroupsImpl.getTeamsByIdActivityGroup(identifier).forEach {
            val studentsByTeamId = activityGroupsImpl.getStudentsByTeamId(identifier,it.identifier)
            val cronoTeamVO = it.cronoTeamDbToCronoTeamVo()
            studentsByTeamId.forEach {
                cronoTeamVO.students.add(it.cronoGroupUserDBToCronoUser())
            }
            cronoTeamsVO.add(cronoTeamVO)
        }

        cronoGroupActivityVO?.teams = cronoTeamsVO
        // Students stored under an empty team id are the ones this method treats as not being in
        // any team.
        activityGroupsImpl.getStudentsByTeamId(identifier, "").forEach {
            cronoGroupActivityVO?.studentsWithoutTeam?.add(it.cronoGroupUserDBToCronoUser())
        }
        return cronoGroupActivityVO
    }

    /**
     * For every student in the group's teams and in studentsWithoutTeam, finds the class learner
     * with the same identification and puts that learner object in the student's place, copying
     * teamId and teamCaptain onto it. Students with no matching learner are left as read.
     */
    private fun findUsersByIdentification(
        cronoGroupActivity: CronoGroupActivityVO,
        studentsForClass: ArrayList<CronoUser>?
    ) {
        var tmpWholeUsers = ArrayList<CronoUser>();
        // The copy is shallow: the list is new, but it holds the class's own CronoUser objects, so
        // the teamId and teamCaptain changes below also show up in selectedClass.learners.
        studentsForClass?.let { tmpWholeUsers.addAll(it) }

        //search inside disposable lists to no delete the main one
        for (team in cronoGroupActivity.teams) {
            // Iterating a copy lets team.students be changed inside the loop without a
            // ConcurrentModificationException.
            val tmpArrayStudents: ArrayList<CronoUser> = ArrayList(team.students)
            for (user in tmpArrayStudents) {
                val firstOrNull = tmpWholeUsers.firstOrNull {
                    it.identification == user.identification
                }
                if (firstOrNull != null) {
                    // Replaced students move to the end of the list: with students [A, B] and only
                    // B matching learner B', the team becomes [A, B'] and B'.teamId is set to the
                    // team's identifier.
                    team.students.remove(user)

                    // if is disposable copy his data to the actual list
                    firstOrNull.teamId = team.identifier
                    firstOrNull.teamCaptain = user.teamCaptain

                    team.students.apply {
                        add(firstOrNull)
                    }
                }
            }
        }

        // The same swap as for teams, but the matched learner's teamId is set to null because
        // these students have no team.
        val tmpArrayStudents: ArrayList<CronoUser> = ArrayList(cronoGroupActivity.studentsWithoutTeam)

        for (student in tmpArrayStudents) {

            val firstOrNull = tmpWholeUsers.firstOrNull {
                it.identification == student.identification
            }

            if (firstOrNull != null) {
                cronoGroupActivity.studentsWithoutTeam.remove(student)

                // if is disposable copy his data to the actual list
                firstOrNull.teamId = null
                firstOrNull.teamCaptain = student.teamCaptain

                cronoGroupActivity.studentsWithoutTeam.apply {
                    add(firstOrNull)
                }
            }

        }
    }


    /**
     * The class id is computed the same way as in the remote reads, so a null class gives the text
     * "null".
     */
    private suspend fun deleteActivityGroupFromFirebase(
        schoolIdentification: String,
        userIdentification: String,
        cronoClassSelected: CronoClass?,
        identifier: String?
    ) {
        val idSelectedClass: String = cronoClassSelected?.identification.toString()

        FirebaseWidgetApi.deleteGroupActivity(
            schoolIdentification,
            userIdentification,
            idSelectedClass,
            identifier,
        )
    }

     /**
      * Each view object is converted and added one at a time in list order; an empty list writes
      * nothing.
      */
     suspend fun saveAllActivityGroup(groupActivityListVo: List<CronoGroupActivityVO>) {
        groupActivityListVo.forEach { cronoGroupActivitiesVO ->
            val cronoGroupActivityDb = cronoGroupActivitiesVO.cronoGroupActivityVoToCronoGroupActivityDb()
            activityGroupsImpl.addActivityGroup(cronoGroupActivityDb)
        }
    }


}
