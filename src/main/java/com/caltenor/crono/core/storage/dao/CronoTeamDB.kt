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

        @Ignore // We don't save this relation on realm
        private var students: List<CronoGroupUserDB>? = null

        /**
         * Students are not persisted, so objects read from Realm return an empty list until
         * setStudents runs. Unset and empty look the same here.
         */
        fun getStudents(): List<CronoGroupUserDB> {
                return students?: ArrayList()
        }

        fun setStudents(newStudents: List<CronoGroupUserDB>) {
                students = newStudents
        }

        /**
         * This prints students as null when never set, unlike getStudents.
         */
        override fun toString(): String {
                return "CronoTeamDB(identifier='$identifier', activityId='$activityId', title='$title'," +
                        " captain=$captain, students=$students)"
        }
}
