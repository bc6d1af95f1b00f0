/*
 * Converts activity groups, their teams and their members between the storage models and the
 * entity objects, as extension functions on a companion object. Converting to storage copies the
 * activity identifier into every team and member row, and the team identifier into each member
 * row, so the flat rows can later be rejoined by those fields. Converting back rebuilds the nested
 * team and student lists but leaves the teamless list empty.
 */
package com.caltenor.crono.core.storage

import com.caltenor.crono.core.storage.dao.CronoGroupActivityDB
import com.caltenor.crono.core.storage.dao.CronoGroupUserDB
import com.caltenor.crono.core.storage.dao.CronoTeamDB
import com.caltenor.crono.entities.CronoGroupActivityVO
import com.caltenor.crono.entities.CronoTeamVO
import com.caltenor.crono.entities.CronoUser

/**
 * Marker the entity side uses for a team with no captain; a team with this value is stored with a
 * null captain.
 */
const val EMPTY_IDENTIFICATION = 0L

class CronoActivityGroupMapper {

    companion object {
        /**
         * Teamless students are not read back here, so studentsWithoutTeam always starts as an
         * empty list.
         */
        fun CronoGroupActivityDB.cronoGroupActivityDbToCronoGroupActivityVo() = CronoGroupActivityVO(
            identifier = identifier,
            idUser = idUser,
            idClass = idClass,
            title = title,
            description = description,
            date = date,
            teams = teams.mapTo(ArrayList()) { db: CronoTeamDB -> db.cronoTeamDbToCronoTeamVo() },
            studentsWithoutTeam = arrayListOf()
        )

        fun CronoGroupActivityVO.cronoGroupActivityVoToCronoGroupActivityDb() = CronoGroupActivityDB(
            identifier = identifier,
            title = title,
            description = description,
            idUser = idUser,
            idClass = idClass,
            date = date,
            teams = teams.mapTo(ArrayList()) { vo: CronoTeamVO -> vo.cronoTeamVoToCronoTeamDb(identifier ?: "") },
            studentsWithoutTeam = studentsWithoutTeam.mapTo(ArrayList()) {
                // Teamless members are stored with an empty team id, and a null activity
                // identifier becomes an empty string for teams and members alike.
                vo: CronoUser -> vo.cronoUserToCronoGroupUserDb(identifier?: "", "")}
        )

        fun CronoTeamDB.cronoTeamDbToCronoTeamVo(): CronoTeamVO = CronoTeamVO(
            identifier = identifier,
            captain = captain,
            title = title,
            students = students.mapTo(ArrayList()) { it.cronoGroupUserDBToCronoUser() }
        )

        fun CronoTeamVO.cronoTeamVoToCronoTeamDb(activityId: String = "") = CronoTeamDB(
            identifier = identifier,
            // A captain equal to EMPTY_IDENTIFICATION means the team has no captain
            captain = if (captain == EMPTY_IDENTIFICATION) null else captain,
            title = title,
            activityId = activityId
        ).apply {
            // The labelled receiver is needed because inside apply, plain students and identifier
            // would resolve to the new CronoTeamDB rather than the source CronoTeamVO.
            students = this@cronoTeamVoToCronoTeamDb.students.mapTo(ArrayList()) {
                it.cronoUserToCronoGroupUserDb(
                    activityId = activityId,
                    teamId = this@cronoTeamVoToCronoTeamDb.identifier
                )
            }
        }

        /**
         * The row key joins the user id and the activity id, e.g. user 7 in activity "3" gives
         * "7_3", so the same user gets a separate row in each activity.
         */
        fun CronoUser.cronoUserToCronoGroupUserDb(activityId: String, teamId: String) = CronoGroupUserDB(
            "$identification" + "_" + activityId,
            identification,
            name,
            teamId,
            activityId,
            gender,
            urlIconFace
        )

        fun CronoGroupUserDB.cronoGroupUserDBToCronoUser(): CronoUser {
            val user = CronoUser()
            user.urlIconFace = urlIconAvatar
            // Gender and identification are only overwritten when the stored value is non-null;
            // otherwise the defaults of the new CronoUser stay.
            gender?.let {
                user.gender = it
            }
            user.teamId = teamId
            identifier?.let {
                user.identification = it
            }
            user.name = name
            return user
        }
    }

}
