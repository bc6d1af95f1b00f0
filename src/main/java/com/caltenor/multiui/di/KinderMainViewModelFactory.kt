/*
 * Builds a KinderMainViewModel for Koin from a LoginUserRepositoryImpl resolved by its concrete
 * class with no qualifier. A repository registered only under an interface type would not match.
 */
package com.caltenor.multiui.di

import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl
import com.caltenor.multiui.views.tablet.kinder.viewmodel.KinderMainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KinderMainViewModelFactory : Function2<Scope, ParametersHolder, KinderMainViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      com.caltenor.multiui.views.tablet.kinder.viewmodel.KinderMainViewModel(
          scope.get<LoginUserRepositoryImpl>(LoginUserRepositoryImpl::class, null, null))
}
