/*
 * Builds a ProfesorMainViewModel for Koin. Like the other view model factories, it takes only the
 * LoginUserRepositoryImpl, looked up by concrete class without a qualifier, and ignores
 * parameters.
 */
package com.caltenor.multiui.di

import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl
import com.caltenor.multiui.views.tablet.profesor.viewmodel.ProfesorMainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfesorMainViewModelFactory : Function2<Scope, ParametersHolder, ProfesorMainViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      com.caltenor.multiui.views.tablet.profesor.viewmodel.ProfesorMainViewModel(
          scope.get<LoginUserRepositoryImpl>(LoginUserRepositoryImpl::class, null, null))
}
