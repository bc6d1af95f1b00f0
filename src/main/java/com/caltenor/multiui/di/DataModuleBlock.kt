// Koin's mapping helpers are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltenor.multiui.di

import com.caltenor.multiui.data.datasource.LoginUserDataSource
import com.caltenor.multiui.data.repository.LoginUserRepositoryImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Registers each definition as a singleton in the root scope.
internal object DataModuleBlock : Function1<Module, Unit> {
  /**
   * Both definitions follow identical steps, each keyed by its class with no qualifier in the root
   * scope.
   */
  public override fun invoke(module: Module) {
    val beanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier,
        LoginUserDataSource::class, null, LoginUserDataSourceDefinition, Kind.Singleton,
        emptyList())
    // The single-instance factory creates its value on first request and hands back that same
    // object afterwards.
    val instanceFactory = SingleInstanceFactory(beanDefinition)
    // With override disallowed, a second definition for the same class key in this module is
    // rejected instead of replacing the first.
    module.saveMapping(
        indexKey(beanDefinition.primaryType, null, ScopeRegistry.rootScopeQualifier),
        instanceFactory,
        allowOverride = false)
    // Only a module flagged for creation at start queues the factory, so Koin builds the instance
    // eagerly at startup.
    if (module._createdAtStart) module.eagerInstances.add(instanceFactory)
    Pair(module, instanceFactory)
    // The repository's definition resolves the data source registered above, so both share one
    // instance.
    val beanDefinition_1 = BeanDefinition(ScopeRegistry.rootScopeQualifier,
        LoginUserRepositoryImpl::class, null, LoginUserRepositoryDefinition, Kind.Singleton,
        emptyList())
    val instanceFactory_1 = SingleInstanceFactory(beanDefinition_1)
    module.saveMapping(
        indexKey(beanDefinition_1.primaryType, null, ScopeRegistry.rootScopeQualifier),
        instanceFactory_1,
        allowOverride = false)
    if (module._createdAtStart) module.eagerInstances.add(instanceFactory_1)
    Pair(module, instanceFactory_1)
  }
}
