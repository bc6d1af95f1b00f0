/*
 * Builds the config resource data source for Koin and returns it typed as the
 * ConfigResourceDataSource interface, so callers resolve the interface and not the implementation.
 */
package com.caltenor.multiui.di

import android.app.Application
import com.caltenor.multiui.data.datasource.ConfigResourceDataSourceImpl
import com.caltenor.multiui.data.datasource.interfaces.ConfigResourceDataSource
import com.caltenor.multiui.views.common.helpers.SharedPreferencesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigResourceDataSourceFactory : Function2<Scope, ParametersHolder, ConfigResourceDataSource> {
  /**
   * Both lookups use no qualifier and no parameters, and parameters itself is ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigResourceDataSource =
      ConfigResourceDataSourceImpl(scope.get<Application>(Application::class, null, null),
      scope.get<SharedPreferencesHelper>(SharedPreferencesHelper::class, null, null))
}
