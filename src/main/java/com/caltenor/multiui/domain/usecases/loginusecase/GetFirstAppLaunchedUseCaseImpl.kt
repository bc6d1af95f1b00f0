package com.caltenor.multiui.domain.usecases.loginusecase

import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl

/**
 * Reads through LoginUserRepositoryImpl on every call, with nothing cached here.
 */
class GetFirstAppLaunchedUseCaseImpl(private val loginUserRepositoryImpl:LoginUserRepositoryImpl):GetFirstAppLaunchedUseCase {
    override fun getFirstAppLaunched(): Boolean {
        return loginUserRepositoryImpl.getFirstAppLaunched()
    }
}
