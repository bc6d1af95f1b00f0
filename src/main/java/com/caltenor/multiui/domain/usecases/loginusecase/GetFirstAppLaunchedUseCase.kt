package com.caltenor.multiui.domain.usecases.loginusecase

/**
 * Read side of the first-app-launched flag; SaveFirstAppLaunchedUseCase writes it.
 */
interface  GetFirstAppLaunchedUseCase {
    // returns the stored first-app-launched flag
    fun getFirstAppLaunched():Boolean
}
