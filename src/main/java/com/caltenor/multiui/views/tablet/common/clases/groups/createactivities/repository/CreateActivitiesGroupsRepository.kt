/*
 * Saves a group activity to the local store through CronoActivityGroupsImpl, publishes it to
 * Firebase through FirebaseWidgetApi, and clears an activity's dependencies by id. The school and
 * user ids come from the session that is current when the repository is built. The remote path
 * turns the activity, its teams and its students without a team into a JSONObject, then uses Gson
 * to turn that into a plain map for Firebase. The local and remote saves are separate calls, and
 * the caller picks their order.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.repository

import com.google.gson.Gson
import com.caltenor.crono.core.storage.CronoActivityGroupsImpl
import com.caltenor.crono.core.storage.dao.CronoGroupActivityDB
import com.caltenor.crono.core.storage.dao.CronoGroupUserDB
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.data.remote.FirebaseWidgetApi
import org.json.JSONArray
import org.json.JSONObject

class CreateActivitiesGroupsRepository(
    private val activityGroupsImpl: CronoActivityGroupsImpl,
) {

    /**
     * The session is read once, at construction, and the two ids below are taken from it then. A
     * session change later does not reach an existing repository.
     */
    private var currentSession: CronoSession = CronoSessionManager.sharedInstance().currentSession
    private val schoolIdentification = currentSession.activeLevel.schoolId
    private val userIdentification = currentSession.activeLevel.userId

    suspend fun saveOrUpdateActivityGroupToDatabase(cronoGroupActivity: CronoGroupActivityDB): Boolean {
        return activityGroupsImpl.addActivityGroup(cronoGroupActivity)
    }

    suspend fun saveOrUpdateActivityGroupToRemote(
        cronoGroupActivity: CronoGroupActivityDB,
        selectedClass: CronoClass?
    ) {
        FirebaseWidgetApi.setGroupActivity(
            schoolIdentification.toString(),
            userIdentification.toString(),
            selectedClass?.identification.toString(),
            cronoGroupActivity.identifier,
            createMapToFirebase(
                cronoGroupActivity,
                selectedClass?.identification,
                userIdentification,
                cronoGroupActivity.studentsWithoutTeam
            )
        )
    }

    /**
     * Delegates removal of everything tied to the activity id to the local store.
     */
    suspend fun removeDependenciesForGroupActivity(activityId: String) {
        activityGroupsImpl.removeDependenciesByActivityId(activityId)
    }

    // Builds the JSON payload of the activity and converts it into a map for Firebase
    private fun createMapToFirebase(
        cronoGroupActivity: CronoGroupActivityDB,
        idClass: Long?,
        userIdentifier: Long,
        studentWithoutTeam: List<CronoGroupUserDB>,
    ): Map<String, Any> {
        val mainObject = JSONObject()
        mainObject.put("date", cronoGroupActivity.date)
        mainObject.put("description", cronoGroupActivity.description)
        // When idClass is null, org.json's put removes the key, so the payload then has no
        // "idClass" entry.
        mainObject.put("idClass", idClass)
        mainObject.put("idUser", userIdentifier)
        mainObject.put("identifier", cronoGroupActivity.identifier)
        val teamJSONArray = JSONArray()
        val studentWithOutTeamJSONArray = JSONArray()
        cronoGroupActivity.teams.forEach { team ->
            val teamObject = JSONObject()
            val studentsJSONArray = JSONArray()
            val capitan = team.captain
            // The "captain" key is written only for teams that have a captain.
            if (capitan != null) teamObject.put("captain", capitan)
            teamObject.put("identifier", team.identifier)
            team.students.forEach { usuarioTeam ->
                val studentObject = JSONObject()
                studentObject.put("identification", usuarioTeam.identifier)
                studentsJSONArray.put(studentObject)
            }
            teamObject.put("students", studentsJSONArray)
            teamObject.put("title", team.title)
            teamJSONArray.put(teamObject)
        }
        mainObject.put("teams", teamJSONArray)
        // The "studentsWithoutTeam" key appears only when at least one student is unassigned. An
        // empty list leaves the key out rather than sending an empty array.
        if (studentWithoutTeam.isNotEmpty()) {
            studentWithoutTeam.forEach { student ->
                val student2Object = JSONObject()
                student2Object.put("identification", student.identifier)
                studentWithOutTeamJSONArray.put(student2Object)
            }
            mainObject.put("studentsWithoutTeam", studentWithOutTeamJSONArray)
        }
        mainObject.put("title", cronoGroupActivity.title)
        // Gson reads untyped JSON numbers as Double, so a user id of 42 reaches Firebase as 42.0
        // inside the map.
        return Gson().fromJson(mainObject.toString(), HashMap<String, Any>().javaClass)
    }
}
