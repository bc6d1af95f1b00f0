/*
 * Contract for the no-argument write that stores the first-app-launched flag.
 */
package com.caltenor.multiui.domain.usecases.loginusecase

interface SaveFirstAppLaunchedUseCase{
    fun saveFirstAppLaunched()
}
