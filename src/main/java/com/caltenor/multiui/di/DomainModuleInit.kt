// Koin's mapping helpers are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltenor.multiui.di

import android.content.SharedPreferences
import com.caltenor.common.utils.KotlinUtils
import com.caltenor.common.utils.SharedPreferencesRepository
import com.caltenor.multiui.data.AppPreferencesRepository
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import com.caltenor.multiui.utils.ResourcesUtils
import kotlin.Pair
import kotlin.Unit
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry

/** Registers the preference and utility definitions of the domain module. */
internal object DomainModuleInit : Function1<Module, Unit> {
  /**
   * Every definition below follows the same four steps. It builds a BeanDefinition in the root
   * scope, derives an index key from type, qualifier and scope qualifier, wraps the definition in
   * an instance factory, and stores that factory in module under the key. Singleton kinds get a
   * SingleInstanceFactory, which keeps one instance after the first get. Factory kinds get a
   * FactoryInstanceFactory, which builds a new instance on every get. For example, two get calls
   * for ResourcesUtils return the same object, while two for GetSharedPreference return two
   * objects.
   */
  override fun invoke(module: Module) {
    // Two SharedPreferences singletons are registered in this method, so each needs its own
    // qualifier; without one, their index keys would be equal.
    val securePreferencesQualifier = named("securePreferences")
    val securePreferencesBean = BeanDefinition<SharedPreferences>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = SharedPreferences::class,
       qualifier = securePreferencesQualifier,
       definition = EncryptedPreferencesDefinition,
       kind = Kind.Singleton,
       secondaryTypes = emptyList()
    )
    // The qualifier is part of the key, so this instance is found only by asking for
    // SharedPreferences with the securePreferences name; a lookup with no qualifier does not reach
    // it.
    val securePreferencesKey = indexKey(securePreferencesBean.primaryType, securePreferencesQualifier, ScopeRegistry.rootScopeQualifier)
    val securePreferencesFactory = SingleInstanceFactory<SharedPreferences>(securePreferencesBean)
    // Until this mapping is saved, the definition exists only locally and no lookup can reach it.
    module.saveMapping(securePreferencesKey, securePreferencesFactory)
    // Only singletons are queued for eager creation, and only when the module was created with
    // createdAtStart. Factory kinds are never added, because they hold no instance to prepare.
    if (module._createdAtStart) {
      module.eagerInstances.add(securePreferencesFactory)
    }
    Pair(module, securePreferencesFactory)
    // A Factory kind, so every resolution builds a fresh GetSharedPreference.
    val getSharedPreferenceBean = BeanDefinition<GetSharedPreference>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = GetSharedPreference::class,
       qualifier = null,
       definition = GetSharedPreferenceDefinition,
       kind = Kind.Factory,
       secondaryTypes = emptyList()
    )
    // With a null qualifier this is the plain type key, which an unqualified get of
    // GetSharedPreference looks up.
    val getSharedPreferenceKey = indexKey(getSharedPreferenceBean.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val getSharedPreferenceFactory = FactoryInstanceFactory<GetSharedPreference>(getSharedPreferenceBean)
    module.saveMapping(getSharedPreferenceKey, getSharedPreferenceFactory)
    Pair(module, getSharedPreferenceFactory)
    // Also a Factory kind, so each caller gets its own AppPreferencesRepository.
    val appPreferencesRepositoryBean = BeanDefinition<AppPreferencesRepository>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = AppPreferencesRepository::class,
       qualifier = null,
       definition = AppPreferencesRepositoryDefinition,
       kind = Kind.Factory,
       secondaryTypes = emptyList()
    )
    val appPreferencesRepositoryKey = indexKey(appPreferencesRepositoryBean.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val appPreferencesRepositoryFactory = FactoryInstanceFactory<AppPreferencesRepository>(appPreferencesRepositoryBean)
    module.saveMapping(appPreferencesRepositoryKey, appPreferencesRepositoryFactory)
    Pair(module, appPreferencesRepositoryFactory)
    // Same type as the secure preferences above; the sharedPreferences name is what keeps the two
    // mappings apart.
    val sharedPreferencesQualifier = named("sharedPreferences")
    val sharedPreferencesBean = BeanDefinition<SharedPreferences>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = SharedPreferences::class,
       qualifier = sharedPreferencesQualifier,
       definition = SharedPreferencesDefinition,
       kind = Kind.Singleton,
       secondaryTypes = emptyList()
    )
    val sharedPreferencesKey = indexKey(sharedPreferencesBean.primaryType, sharedPreferencesQualifier, ScopeRegistry.rootScopeQualifier)
    val sharedPreferencesFactory = SingleInstanceFactory<SharedPreferences>(sharedPreferencesBean)
    module.saveMapping(sharedPreferencesKey, sharedPreferencesFactory)
    if (module._createdAtStart) {
      module.eagerInstances.add(sharedPreferencesFactory)
    }
    Pair(module, sharedPreferencesFactory)
    // Registered as a single shared instance. SharedPreferencesHelperFactory resolves it by type
    // with no qualifier, so it matches this key.
    val sharedPreferencesRepositoryBean = BeanDefinition<SharedPreferencesRepository>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = SharedPreferencesRepository::class,
       qualifier = null,
       definition = SharedPreferencesRepositoryDefinition,
       kind = Kind.Singleton,
       secondaryTypes = emptyList()
    )
    val sharedPreferencesRepositoryKey = indexKey(sharedPreferencesRepositoryBean.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val sharedPreferencesRepositoryFactory = SingleInstanceFactory<SharedPreferencesRepository>(sharedPreferencesRepositoryBean)
    module.saveMapping(sharedPreferencesRepositoryKey, sharedPreferencesRepositoryFactory)
    if (module._createdAtStart) {
      module.eagerInstances.add(sharedPreferencesRepositoryFactory)
    }
    Pair(module, sharedPreferencesRepositoryFactory)
    // Also resolved unqualified by SharedPreferencesHelperFactory, so that helper receives this
    // one cached ResourcesUtils.
    val resourcesUtilsBean = BeanDefinition<ResourcesUtils>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = ResourcesUtils::class,
       qualifier = null,
       definition = ResourcesUtilsDefinition,
       kind = Kind.Singleton,
       secondaryTypes = emptyList()
    )
    val resourcesUtilsKey = indexKey(resourcesUtilsBean.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val resourcesUtilsFactory = SingleInstanceFactory<ResourcesUtils>(resourcesUtilsBean)
    module.saveMapping(resourcesUtilsKey, resourcesUtilsFactory)
    if (module._createdAtStart) {
      module.eagerInstances.add(resourcesUtilsFactory)
    }
    Pair(module, resourcesUtilsFactory)
    // Last registration; like the other singletons, it joins the eager list only when
    // createdAtStart is set.
    val kotlinUtilsBean = BeanDefinition<KotlinUtils>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = KotlinUtils::class,
       qualifier = null,
       definition = KotlinUtilsDefinition,
       kind = Kind.Singleton,
       secondaryTypes = emptyList()
    )
    val kotlinUtilsKey = indexKey(kotlinUtilsBean.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val kotlinUtilsFactory = SingleInstanceFactory<KotlinUtils>(kotlinUtilsBean)
    module.saveMapping(kotlinUtilsKey, kotlinUtilsFactory)
    if (module._createdAtStart) {
      module.eagerInstances.add(kotlinUtilsFactory)
    }
    Pair(module, kotlinUtilsFactory)
  }
}
