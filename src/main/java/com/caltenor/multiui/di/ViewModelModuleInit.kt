// Koin's mapping helpers are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltenor.multiui.di

import com.caltenor.multiui.views.smartphone.viewmodel.SmartphoneViewModel
import com.caltenor.multiui.views.tablet.kinder.viewmodel.KinderMainViewModel
import com.caltenor.multiui.views.tablet.profesor.viewmodel.ProfesorMainViewModel
import kotlin.Pair
import kotlin.Unit
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** Registers the view model factories. */
internal object ViewModelModuleInit : Function1<Module, Unit> {
  /**
   * Registers three view models with the same steps. Each gets a Factory-kind BeanDefinition in
   * the root scope pointing at its factory object, an index key from the type with no qualifier, a
   * FactoryInstanceFactory, and a saveMapping call on module. Because all three are Factory kinds,
   * none is added to the eager list and every get builds a new view model; two requests for
   * SmartphoneViewModel yield two separate objects.
   */
  override fun invoke(module: Module) {
    val smartphoneBean = BeanDefinition<SmartphoneViewModel>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = SmartphoneViewModel::class,
       qualifier = null,
       definition = SmartphoneViewModelFactory,
       kind = Kind.Factory,
       secondaryTypes = emptyList()
    )
    // The key carries no qualifier, so the view model is found by its class alone; a second
    // registration of the same class would produce the same key.
    val smartphoneKey = indexKey(smartphoneBean.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val smartphoneFactory = FactoryInstanceFactory<SmartphoneViewModel>(smartphoneBean)
    module.saveMapping(smartphoneKey, smartphoneFactory)
    Pair(module, smartphoneFactory)
    val kinderMainBean = BeanDefinition<KinderMainViewModel>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = KinderMainViewModel::class,
       qualifier = null,
       definition = KinderMainViewModelFactory,
       kind = Kind.Factory,
       secondaryTypes = emptyList()
    )
    val kinderMainKey = indexKey(kinderMainBean.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val kinderMainFactory = FactoryInstanceFactory<KinderMainViewModel>(kinderMainBean)
    module.saveMapping(kinderMainKey, kinderMainFactory)
    Pair(module, kinderMainFactory)
    // The three primary types differ, so each view model gets its own key and the three mappings
    // do not collide.
    val profesorMainBean = BeanDefinition<ProfesorMainViewModel>(
       scopeQualifier = ScopeRegistry.rootScopeQualifier,
       primaryType = ProfesorMainViewModel::class,
       qualifier = null,
       definition = ProfesorMainViewModelFactory,
       kind = Kind.Factory,
       secondaryTypes = emptyList()
    )
    val profesorMainKey = indexKey(profesorMainBean.primaryType, null, ScopeRegistry.rootScopeQualifier)
    val profesorMainFactory = FactoryInstanceFactory<ProfesorMainViewModel>(profesorMainBean)
    module.saveMapping(profesorMainKey, profesorMainFactory)
    Pair(module, profesorMainFactory)
  }
}
