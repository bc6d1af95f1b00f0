/*
 * Realm-persisted user entry with a string primary key and nullable team and activity references;
 * every constructor parameter has a default, so Realm can build empty instances before filling the
 * fields.
 */
package com.caltenor.crono.core.storage.dao

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CronoGroupUserDB(
        @PrimaryKey
        var userIdTeamId: String = "",
        var identifier: Long? = 0,
        var name: String? = "",
        var teamId: String? = "",
        var activityId: String? = "",
        var gender: Int? = 0,
        var urlIconAvatar: String? = ""

): RealmObject() {
    override fun toString(): String {
        // The output leaves out activityId and urlIconAvatar, and it labels userIdTeamId as
        // primaryKey.
        return "CronoGroupUserDB(primaryKey='$userIdTeamId', identifier=$identifier, name=$name, " +
                "teamId=$teamId, gender=$gender)"
    }
}
