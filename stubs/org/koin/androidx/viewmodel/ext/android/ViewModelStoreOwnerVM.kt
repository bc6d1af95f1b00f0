// Stand-in for koin-android's ViewModelStoreOwner extensions (viewModel, getViewModel), which the
// served koin-android 3.2.0 lacks: the view model comes from the owner's store through Koin's factory.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(qualifier, T::class, parameters) }

@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    qualifier: Qualifier? = null,
    clazz: KClass<T>,
    parameters: ParametersDefinition? = null
): T {
    val factory = getViewModelFactory(this, clazz, qualifier, parameters, null, GlobalContext.get().scopeRegistry.rootScope)
    return ViewModelProvider(this, factory).get(clazz.java)
}
