package com.caltenor.multiui.domain.usecases.loginusecase

import com.caltenor.multiui.data.repository.LoginUserRepository

/**
 * Reads through LoginUserRepository on every call, with nothing cached here.
 */
class GetFirstAppLaunchedUseCaseImpl(private val loginUserRepositoryImpl:LoginUserRepository):GetFirstAppLaunchedUseCase {
    override fun getFirstAppLaunched(): Boolean {
        return loginUserRepositoryImpl.getFirstAppLaunched()
    }
}
