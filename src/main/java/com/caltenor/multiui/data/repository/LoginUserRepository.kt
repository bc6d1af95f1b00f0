/*
 * Declares the operations on the list of logged-in users: adding and removing entries, building
 * the page items shown for them, looking one up by id, and reading or setting a first-launch flag.
 */
package com.caltenor.multiui.data.repository

import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.views.common.login.UserPageItem

interface LoginUserRepository {

    fun addUserLogged(cronoUser: CronoUser?)

    fun removeUserLogged(userPageItem: UserPageItem?)

    fun removeUserLoggedFromPin(userId:Long)

    fun getUserPageLoggedList(): MutableList<UserPageItem>

    fun findUserPageItemByUserId(userId: Long): CronoUser?

    fun loadUserLoggedList(userPageItemList: List<UserPageItem>): Boolean

    fun getFirstAppLaunched(): Boolean

    fun saveFirstAppLaunched()

}
