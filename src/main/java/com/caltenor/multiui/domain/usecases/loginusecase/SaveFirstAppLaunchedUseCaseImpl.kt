package com.caltenor.multiui.domain.usecases.loginusecase

import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl

/**
 * Delegates the write to LoginUserRepositoryImpl; nothing is cached here.
 */
class SaveFirstAppLaunchedUseCaseImpl(private val loginUserRepositoryImpl:LoginUserRepositoryImpl):SaveFirstAppLaunchedUseCase {
    override fun saveFirstAppLaunched() {
       return loginUserRepositoryImpl.saveFirstAppLaunched()
    }
}
