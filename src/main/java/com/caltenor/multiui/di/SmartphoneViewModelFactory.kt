/*
 * Builds a SmartphoneViewModel for Koin by resolving LoginUserRepositoryImpl with no qualifier or
 * parameters; each invoke returns a new view model and ignores its own parameters.
 */
package com.caltenor.multiui.di

import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl
import com.caltenor.multiui.views.smartphone.viewmodel.SmartphoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartphoneViewModelFactory : Function2<Scope, ParametersHolder, SmartphoneViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      com.caltenor.multiui.views.smartphone.viewmodel.SmartphoneViewModel(
          scope.get<LoginUserRepositoryImpl>(LoginUserRepositoryImpl::class, null, null))
}
