/*
 * Builds a SharedPreferencesRepository from two Koin-resolved SharedPreferences: the encrypted
 * "securePreferences" binding and the plain "sharedPreferences" binding.
 */
package com.caltenor.multiui.di

import android.content.SharedPreferences
import com.caltenor.common.utils.SharedPreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SharedPreferencesRepositoryDefinition : Function2<Scope, ParametersHolder,
    SharedPreferencesRepository> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferencesRepository =
      SharedPreferencesRepository(scope.get<SharedPreferences>(named("securePreferences")),
      scope.get<SharedPreferences>(named("sharedPreferences")))
}
