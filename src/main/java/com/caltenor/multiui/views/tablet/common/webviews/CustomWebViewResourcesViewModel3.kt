/*
 * A Function0 that, on each invoke, asks Koin for the CustomWVResourceViewmodel kept in owner's
 * ViewModelStore, passing qualifier and lazy parameters through.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import androidx.lifecycle.ViewModelStoreOwner
import com.caltenor.multiui.views.tablet.common.viewmodel.CustomWVResourceViewmodel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CustomWebViewResourcesViewModel3(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CustomWVResourceViewmodel> {

    override fun invoke(): CustomWVResourceViewmodel {
        // Later calls with the same owner and qualifier get the stored instance instead of a new
        // one.
        return owner.getViewModel(qualifier, CustomWVResourceViewmodel::class, parameters)
    }
}
