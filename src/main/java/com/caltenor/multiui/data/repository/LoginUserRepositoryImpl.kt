/*
 * Keeps the logged-in user list by reading it from the data source, changing it and writing the
 * whole list back on each add or remove. It also turns the stored users into page items, with a
 * placeholder entry for adding a new user placed in front.
 */
package com.caltenor.multiui.data.repository

import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.data.datasource.LoginUserDataSource
import com.caltenor.multiui.views.common.login.UserPageItem
import com.caltenor.multiui.views.common.login.toUserPageItem

class LoginUserRepositoryImpl(
    private val loginUserDataSource: LoginUserDataSource
) : LoginUserRepository{
    override fun addUserLogged(cronoUser: CronoUser?) {
        val dataUserLogged = loginUserDataSource.getUserLoggedList()

        dataUserLogged.addCronoUserLogged(cronoUser)

        loginUserDataSource.saveLoginUserList(dataUserLogged)
    }

    override fun removeUserLogged(userPageItem: UserPageItem?) {
        val dataUserLogged = loginUserDataSource.getUserLoggedList()

        dataUserLogged.removeCronoUserLogged(userPageItem?.cronoUser)

        loginUserDataSource.saveLoginUserList(dataUserLogged)
    }

    /**
     * The list is read here and again inside findUserPageItemByUserId; the removal is applied to
     * this first copy, and nothing is saved when no user has that id.
     */
    override fun removeUserLoggedFromPin(userId: Long) {
        val dataUserLogged = loginUserDataSource.getUserLoggedList()

        findUserPageItemByUserId(userId)?.let {
            dataUserLogged.removeCronoUserLoggedByUserId(it)
            loginUserDataSource.saveLoginUserList(dataUserLogged)
        }
    }

    override fun getUserPageLoggedList(): MutableList<UserPageItem> {
        val userList = loginUserDataSource.getUserLoggedList().usersLoggedList
        val pageUserItems = mutableListOf<UserPageItem>()
        // The placeholder always comes first, so a stored list that is empty or null still yields
        // one item.
        pageUserItems.add(UserPageItem().apply {
            isNewUser = true
            fakeUser = true
        })
        if (!userList.isNullOrEmpty()) {
            userList.forEachIndexed { i, cronoUser ->
                if (cronoUser.pin != null) {
                    cronoUser.toUserPageItem().let {
                        // Position is the index in the full stored list plus one, so users skipped
                        // for a null pin leave gaps: with a pinless user at index 0 and a pinned
                        // one at index 1, the only real item gets position 2.
                        it.position = i + 1
                        pageUserItems.add(it)
                    }
                }
            }
        }
        return pageUserItems
    }

    override fun findUserPageItemByUserId(userId: Long): CronoUser? {
        val userList = loginUserDataSource.getUserLoggedList().usersLoggedList
        var cronoUser: CronoUser? = null
        // The loop has no early exit, so if two users share an id the last one wins; the result is
        // null when none match.
        userList.forEach { itemCronoUser ->
            if (itemCronoUser.identification == userId) {
                cronoUser = itemCronoUser
            }
        }
        return cronoUser
    }

    override fun loadUserLoggedList(userPageItemList: List<UserPageItem>): Boolean {
        return loginUserDataSource.loadUserLoggedList(userPageItemList)
    }

    override fun getFirstAppLaunched(): Boolean {
        return loginUserDataSource.getFirstAppLaunched()
    }

    override fun saveFirstAppLaunched() {
        loginUserDataSource.saveFirstAppLaunched()
    }
}
