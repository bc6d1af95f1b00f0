/*
 * Builds the LoginUserRepositoryImpl for the root-scope singleton registered in DataModuleBlock,
 * injecting the data source from the same scope.
 */
package com.caltenor.multiui.di

import com.caltenor.multiui.data.datasource.LoginUserDataSource
import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUserRepositoryDefinition : Function2<Scope, ParametersHolder,
    LoginUserRepositoryImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): LoginUserRepositoryImpl =
      LoginUserRepositoryImpl(scope.get<LoginUserDataSource>())
}
