/*
 * Performs the same lookup as CustomWVResourceViewModelProviderFirst: each invoke resolves the
 * CustomWVResourceViewmodel scoped to owner through Koin, forwarding the optional qualifier and
 * parameter definition, and can serve as a lazy initializer.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import androidx.lifecycle.ViewModelStoreOwner
import com.caltenor.multiui.views.tablet.common.viewmodel.CustomWVResourceViewmodel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CustomWVResourceViewModelProviderSecond(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier? = null,
    private val function: ParametersDefinition? = null
) : Function0<CustomWVResourceViewmodel> {
    override fun invoke(): CustomWVResourceViewmodel {
        // Nullable qualifier and parameters default to null, so the plain owner-scoped instance is
        // returned when neither is given.
        return owner.getViewModel(qualifier, CustomWVResourceViewmodel::class, function)
    }

}
