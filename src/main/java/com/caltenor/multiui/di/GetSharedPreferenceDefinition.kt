/*
 * Creates a GetSharedPreference around the AppPreferencesRepository resolved from the same Koin
 * scope; resolution fails if that repository is not registered.
 */
package com.caltenor.multiui.di

import com.caltenor.multiui.data.AppPreferencesRepository
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSharedPreferenceDefinition : Function2<Scope, ParametersHolder,
    GetSharedPreference> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetSharedPreference =
      GetSharedPreference(scope.get<AppPreferencesRepository>())
}
