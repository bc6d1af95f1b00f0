/*
 * Converts between the stored CronoUser entity and the login-screen UserPageItem, in both
 * directions.
 */
@file:JvmName("UserPageItemKt")

package com.caltenor.multiui.views.common.login

import com.caltenor.crono.entities.CronoUser

/**
 * Arguments are positional, so pin goes into passwordUser and the source user itself becomes
 * cronoUser, while position and the three UI flags keep their defaults.
 */
fun CronoUser.toUserPageItem(): UserPageItem {
    return UserPageItem(
        this.isTeacher,
        this.isStudent,
        this.identification,
        this.loginUser,
        this.pin,
        this.name,
        this.surname1,
        this.innerNameIconFace,
        this.roles,
        this.timestamp,
        this.passwordRaw,
        this
    )
}

/**
 * Builds a new CronoUser instead of returning the stored cronoUser, turns a null identification or
 * timestamp into 0, and copies passwordUser back into pin.
 */
fun UserPageItem.toCronoUser(): CronoUser {
    val userCrono = CronoUser()
    userCrono.identification = this.identification ?: 0
    userCrono.loginUser = this.loginUser
    userCrono.pin = this.passwordUser
    userCrono.name = this.name
    userCrono.surname1 = this.surname1
    userCrono.innerNameIconFace = this.innerNameIconFace
    userCrono.roles = this.roles
    userCrono.timestamp = this.timestamp ?: 0

    userCrono.passwordRaw = this.passwordRaw

    return userCrono
}
