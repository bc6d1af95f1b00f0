/*
 * Koin definition returning a fresh ResourcesUtils, built without parameters or other dependencies
 * each time it is invoked.
 */
package com.caltenor.multiui.di

import com.caltenor.multiui.utils.ResourcesUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourcesUtilsDefinition : Function2<Scope, ParametersHolder, ResourcesUtils> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): ResourcesUtils =
      ResourcesUtils()
}
