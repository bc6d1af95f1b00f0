/*
 * Declares the suspending data-access contract for activity groups: adding, deleting and looking
 * them up by class, user or identifier, reading their teams and team members, and the highest
 * stored id.
 */
package com.caltenor.crono.core.contract

import com.caltenor.crono.core.storage.dao.CronoGroupActivityDB
import com.caltenor.crono.core.storage.dao.CronoGroupUserDB
import com.caltenor.crono.core.storage.dao.CronoTeamDB

interface CronoActivityGroupsDao {
    suspend fun addActivityGroup(cronoGroupDB: CronoGroupActivityDB): Boolean
    suspend fun deleteActivityGroupById(identifier: String): Boolean
    suspend fun getAllActivitiesGroups(idClass: Long): List<CronoGroupActivityDB>
    suspend fun getActivityGroupById(identifier: String): CronoGroupActivityDB?
    suspend fun getAllActivitiesGroupsByUser(
        idClass: Long,
        idUser: Long?
    ): List<CronoGroupActivityDB>

    suspend fun getMaxIdForActivitiesGroups(): Int?
    suspend fun getTeamsByIdActivityGroup(idActivityGroup: String): List<CronoTeamDB>
    /**
     * Result elements are nullable, so callers must handle null entries in the list.
     */
    suspend fun getStudentsByTeamId(
        activityId: String,
        teamId: String
    ): List<CronoGroupUserDB?>

    suspend fun removeDependenciesByActivityId(activityId: String): Boolean
}
