/*
 * Keeps logged users with the newest first. Adding a user removes any entry with the same
 * identification and inserts the new one at the head. Adding null does nothing.
 */
package com.caltenor.multiui.views.common.login

import com.caltenor.crono.entities.CronoUser
import java.util.LinkedList

class LoginUserList {
    val usersLoggedList: LinkedList<CronoUser> = LinkedList()
    fun getUsersLoggedAsList(): List<CronoUser> = usersLoggedList

    fun addCronoUserLogged(userLogged: CronoUser?) {
        removeCronoUserLogged(userLogged)
        userLogged?.let {
            usersLoggedList.add(0, it)
        }
    }

    fun removeCronoUserLogged(user: CronoUser?) {
        user?.let {
            usersLoggedList.firstOrNull { u -> u.identification == it.identification }?.let {
                usersLoggedList.remove(it)
            }
        }
    }

    /**
     * Matches by the object's equals rather than by identification.
     */
    fun removeCronoUserLoggedByUserId(user: CronoUser) {
        usersLoggedList.remove(user)
    }
}
