package com.caltenor.multiui.views.tablet.kinder.viewmodel

import androidx.lifecycle.ViewModel
import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl

/**
 * This class is as bridge to com.caltenor.multiui.data.repository.LoginUserRepositoryImpl.
 *
 * @property loginUserRepositoryImpl [LoginUserRepositoryImpl] instance.
 */
class KinderMainViewModel (private val loginUserRepositoryImpl: LoginUserRepositoryImpl) : ViewModel() {

    /**
     * Passes the user straight to the repository; this view model holds no state of its own.
     */
    fun addUserLogged(cronoUser: CronoUser) {
        loginUserRepositoryImpl.addUserLogged(cronoUser)
    }
}
