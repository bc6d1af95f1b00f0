/*
 * Keeps the list of remembered logged-in users as Gson JSON in UnoiApplication.securePreferences,
 * refreshes those users from local storage, and stores a first-launch flag. When securePreferences
 * is null, reads fall back to an empty list or false and writes do nothing.
 */
package com.caltenor.multiui.data.datasource

import com.google.gson.Gson
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.views.common.login.LoginUserList
import com.caltenor.multiui.views.common.login.UserPageItem

class LoginUserDataSource {
    fun getUserLoggedList(): LoginUserList {
        val gson = Gson()
        val stringUserLoggedListCipher = UnoiApplication.securePreferences?.getString(SHARED_KEY_LOGIN_USERS_LIST, EMPTY_TEXT)
        var loginUserList: LoginUserList? = null
        if (stringUserLoggedListCipher != null) {
            try {
                // Stored text that cannot be parsed yields a fresh empty list instead of an error,
                // and a null result from Gson is replaced just below.
                loginUserList = gson.fromJson(stringUserLoggedListCipher, LoginUserList::class.java)
            } catch (e: Exception) {
                loginUserList = LoginUserList()
            }
        }

        if (loginUserList == null) {
            loginUserList = LoginUserList()
        }
        return loginUserList
    }

    fun saveLoginUserList(loginUserList: LoginUserList?) {
        val gson = Gson()
        val stringUserLoggedList = gson.toJson(loginUserList)
        UnoiApplication.securePreferences?.put(SHARED_KEY_LOGIN_USERS_LIST, stringUserLoggedList)
    }

    /**
     * Each user is reloaded by identification from CronoStorageManager, and its fields are copied
     * in place into the item's CronoUser. The result is true whenever the list is non-empty,
     * whether or not any user was found.
     */
    fun loadUserLoggedList(userPageItemList: List<UserPageItem>): Boolean {
        for (i in userPageItemList.indices) {
            var cronoUser = userPageItemList[i].cronoUser
            if (cronoUser == null) {
                cronoUser = CronoUser()
            }
            val databaseUser = CronoStorageManager.sharedInstance().loadUserWithID(cronoUser.identification)
            databaseUser?.let { cronoUser.updateValuesFrom(it) }
        }
        return userPageItemList.isNotEmpty()
    }

    fun getFirstAppLaunched(): Boolean {
        return UnoiApplication.securePreferences?.getBoolean(SHARED_KEY_FIRST_LAUNCH, false) ?: false
    }

    /**
     * Only ever sets the flag to true; this class has no way to clear it.
     */
    fun saveFirstAppLaunched() {
        UnoiApplication.securePreferences?.put(SHARED_KEY_FIRST_LAUNCH, true)
    }

    companion object {
        private const val EMPTY_TEXT = ""
        private const val SHARED_KEY_LOGIN_USERS_LIST = "LoginUserList"
        private const val SHARED_KEY_FIRST_LAUNCH = "FirstAppLaunched"
    }
}
