/*
 * Each invoke resolves CustomWVResourceViewmodel through Koin from the store of owner, forwarding
 * the optional qualifier and parameter supplier.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import androidx.lifecycle.ViewModelStoreOwner
import com.caltenor.multiui.views.tablet.common.viewmodel.CustomWVResourceViewmodel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CustomWebViewResourcesViewModel5(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CustomWVResourceViewmodel> {

    override fun invoke(): CustomWVResourceViewmodel {
        // The view model is created only once per owner store and qualifier; later calls reuse it.
        return owner.getViewModel(qualifier, CustomWVResourceViewmodel::class, parameters)
    }
}
