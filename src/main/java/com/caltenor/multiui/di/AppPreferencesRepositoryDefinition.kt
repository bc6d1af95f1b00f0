/*
 * Builds the AppPreferencesRepository for Koin from the plain SharedPreferences bound under the
 * "sharedPreferences" qualifier.
 */
package com.caltenor.multiui.di

import android.content.SharedPreferences
import com.caltenor.multiui.data.AppPreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AppPreferencesRepositoryDefinition : Function2<Scope, ParametersHolder,
    AppPreferencesRepository> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): AppPreferencesRepository =
      AppPreferencesRepository(scope.get<SharedPreferences>(named("sharedPreferences")))
}
