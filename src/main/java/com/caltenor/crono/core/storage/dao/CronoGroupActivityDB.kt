package com.caltenor.crono.core.storage.dao

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * Default values give Realm the no-argument constructor it needs. Teams and studentsWithoutTeam
 * are not persisted, so objects read from Realm have them empty.
 */
open class CronoGroupActivityDB(

        @PrimaryKey
        var identifier: String? = "",
        var title: String = "",
        var description: String? = "",
        var idUser: Long? = 0,
        var idClass: Long? = 0,
        var date: Long? = 0,
        @Ignore // We don't save this relation on realm
        var teams: List<CronoTeamDB> = ArrayList(),
        @Ignore // We don't save this relation on realm
        var studentsWithoutTeam: List<CronoGroupUserDB> = ArrayList()

): RealmObject()
