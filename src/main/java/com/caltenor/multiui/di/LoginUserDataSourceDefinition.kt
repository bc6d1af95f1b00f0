/*
 * Builds a dependency-free LoginUserDataSource; DataModuleBlock registers it as a root-scope
 * singleton, so Koin invokes this once and reuses the result.
 */
package com.caltenor.multiui.di

import com.caltenor.multiui.data.datasource.LoginUserDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUserDataSourceDefinition : Function2<Scope, ParametersHolder,
    LoginUserDataSource> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): LoginUserDataSource =
      LoginUserDataSource()
}
