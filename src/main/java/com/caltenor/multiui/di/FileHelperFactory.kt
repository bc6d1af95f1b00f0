/*
 * Builds a FileHelper for Koin from the Context resolved in the calling scope; each invoke creates
 * a new helper and ignores parameters.
 */
package com.caltenor.multiui.di

import android.content.Context
import com.caltenor.multiui.views.common.helpers.FileHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileHelperFactory : Function2<Scope, ParametersHolder, FileHelper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      com.caltenor.multiui.views.common.helpers.FileHelper(scope.get<Context>(Context::class, null, null))
}
