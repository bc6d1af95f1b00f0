/*
 * Builds a SharedPreferencesHelper for Koin from an unqualified SharedPreferencesRepository and
 * ResourcesUtils. These match the unqualified singletons DomainModuleInit registers, so helpers
 * resolved from the root scope share those two instances.
 */
package com.caltenor.multiui.di

import com.caltenor.common.utils.SharedPreferencesRepository
import com.caltenor.multiui.utils.ResourcesUtils
import com.caltenor.multiui.views.common.helpers.SharedPreferencesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesHelperFactory : Function2<Scope, ParametersHolder, SharedPreferencesHelper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      com.caltenor.multiui.views.common.helpers.SharedPreferencesHelper(
          scope.get<SharedPreferencesRepository>(SharedPreferencesRepository::class, null, null),
          scope.get<ResourcesUtils>(ResourcesUtils::class, null, null))
}
