/*
 * Describes one team by identifier and title, with an optional captain id and its member students.
 */
package com.caltenor.crono.entities

import io.realm.annotations.PrimaryKey

open class CronoTeamVO(
    @PrimaryKey
    var identifier: String = "",
    var title: String = "",
    var captain: Long? = null,
    var students: MutableList<CronoUser> = mutableListOf()
) {
    /**
     * The students list prints through each CronoUser's own toString.
     */
    override fun toString(): String {
        return "CronoTeamVO(identifier=$identifier, title='$title', captain=$captain, students=$students)"
    }
}
