/*
 * Exposes one action that passes a logged-in CronoUser straight to LoginUserRepositoryImpl and
 * holds no state of its own.
 */
package com.caltenor.multiui.views.smartphone.viewmodel

import androidx.lifecycle.ViewModel
import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl

class SmartphoneViewModel(
    private val loginUserRepositoryImpl : LoginUserRepositoryImpl
) : ViewModel() {

    fun addUserLogged(cronoUser: CronoUser) {
        loginUserRepositoryImpl.addUserLogged(cronoUser)
    }

}
