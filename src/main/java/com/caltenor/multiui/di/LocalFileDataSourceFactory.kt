/*
 * Builds the local file data source for Koin around the FileHelper resolved from scope and returns
 * it as the LocalFileDataSource interface; parameters is unused.
 */
package com.caltenor.multiui.di

import com.caltenor.multiui.data.datasource.LocalFileDataSourceImpl
import com.caltenor.multiui.data.datasource.interfaces.LocalFileDataSource
import com.caltenor.multiui.views.common.helpers.FileHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalFileDataSourceFactory : Function2<Scope, ParametersHolder, LocalFileDataSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): LocalFileDataSource =
      LocalFileDataSourceImpl(scope.get<FileHelper>(FileHelper::class, null, null))
}
