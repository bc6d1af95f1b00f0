/*
 * Koin definition that builds a new KotlinUtils, with no dependencies, each time Koin invokes it.
 */
package com.caltenor.multiui.di

import com.caltenor.common.utils.KotlinUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KotlinUtilsDefinition : Function2<Scope, ParametersHolder, KotlinUtils> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): KotlinUtils =
      KotlinUtils()
}
