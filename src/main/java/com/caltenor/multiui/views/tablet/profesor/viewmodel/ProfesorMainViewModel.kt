/*
 * ViewModel that only forwards a logged-in user to the injected login repository and holds no
 * state of its own.
 */
package com.caltenor.multiui.views.tablet.profesor.viewmodel

import androidx.lifecycle.ViewModel
import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl

class ProfesorMainViewModel constructor(private val loginUserRepositoryImpl: LoginUserRepositoryImpl):ViewModel() {

    fun addUserLogged(cronoUser: CronoUser) {
        loginUserRepositoryImpl.addUserLogged(cronoUser)
    }
}
