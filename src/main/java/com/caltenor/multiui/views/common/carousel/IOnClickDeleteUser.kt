/*
 * LoggerUsersAdapter calls this with the item whose delete button was clicked.
 */
package com.caltenor.multiui.views.common.carousel

import com.caltenor.multiui.views.common.login.UserPageItem

interface IOnClickDeleteUser {
    fun setOnClickDeleteUser(userPageItem: UserPageItem?)
}
