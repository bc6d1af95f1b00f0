package com.caltenor.multiui.domain.usecases.loginusecase

import com.caltenor.multiui.data.repository.LoginUserRepository

/**
 * Delegates the write to LoginUserRepository; nothing is cached here.
 */
class SaveFirstAppLaunchedUseCaseImpl(private val loginUserRepositoryImpl:LoginUserRepository):SaveFirstAppLaunchedUseCase {
    override fun saveFirstAppLaunched() {
       return loginUserRepositoryImpl.saveFirstAppLaunched()
    }
}
