package com.caltenor.crono.core.storage.dao

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class CronoTeamDB(

        @PrimaryKey
        var identifier: String = "",
        var activityId: String = "",
        var title: String = "",
        var captain: Long? = null ): RealmObject(){

        /**
         * Students are not persisted, so objects read from Realm hold an empty list until they are
         * set. Unset and empty look the same here.
         */
        @Ignore // We don't save this relation on realm
        var students: List<CronoGroupUserDB> = ArrayList()

        override fun toString(): String {
                return "CronoTeamDB(identifier='$identifier', activityId='$activityId', title='$title'," +
                        " captain=$captain, students=$students)"
        }
}
