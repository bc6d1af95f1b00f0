/*
 * Supplies the SharedPreferences file named "sharedPreferences", the same name other definitions
 * use as the Koin qualifier for the plain preferences.
 */
package com.caltenor.multiui.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesDefinition : Function2<Scope, ParametersHolder,
    SharedPreferences> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
      scope.androidContext().applicationContext.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)
}
