/*
 * Supplies LoginViewModel instances to a ViewModelProvider, holding every dependency that view
 * model needs and passing them on each create call. The requested class is not inspected, so every
 * call returns a new LoginViewModel whatever type was asked for.
 */
package com.caltenor.multiui.views.common.login.presentation.viewmodel.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caltenor.data.repository.login.AuthStateRepository
import com.caltenor.data.repository.login.SessionRepository
import com.caltenor.data.repository.login.UserArticlesRepository
import com.caltenor.data.repository.login.UserInfoRepository
import com.caltenor.multiui.data.repository.LoginUserRepository
import com.caltenor.multiui.domain.usecases.loginusecase.GetFirstAppLaunchedUseCase
import com.caltenor.multiui.domain.usecases.loginusecase.SaveFirstAppLaunchedUseCase
import com.caltenor.multiui.views.common.login.presentation.utils.ConstantsConnectFlavors
import com.caltenor.multiui.views.common.login.presentation.viewmodel.LoginViewModel

/**
 * The stored arguments go to the LoginViewModel constructor positionally, so their order in the
 * call below must keep matching that constructor's parameter order.
 */
class MultiUiViewModelFactory(
    private val application: Application,
    private val authStateRepository: AuthStateRepository,
    private val userInfoRepository: UserInfoRepository,
    private val sessionRepository: SessionRepository,
    private val constantsConnectFlavors: ConstantsConnectFlavors,
    private val loginUserRepository: LoginUserRepository,
    private val getFirstAppLaunchedUseCase: GetFirstAppLaunchedUseCase,
    private val saveFirstAppLaunchedUseCase: SaveFirstAppLaunchedUseCase,
    private val userArticlesRepository: UserArticlesRepository
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked because of type erasure, so it holds only when the provider was
     * asked for LoginViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A fresh LoginViewModel is built on each call; this factory keeps no instance of its own,
        // and any reuse is left to the ViewModelProvider.
        return LoginViewModel(
            application,
            authStateRepository,
            userInfoRepository,
            sessionRepository,
            constantsConnectFlavors,
            loginUserRepository,
            getFirstAppLaunchedUseCase,
            saveFirstAppLaunchedUseCase,
            userArticlesRepository
        ) as T
    }
}
