/*
 * Lazily resolves a SharedPreferencesRepository from the Koin container reachable through the
 * given component. Each invoke performs a new get with the stored qualifier and parameters, so
 * whether the instance is shared depends on the Koin definition.
 */
package com.caltenor.multiui.views.common.login.presentation.ui

import android.content.ComponentCallbacks
import com.caltenor.common.utils.SharedPreferencesRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedPreferencesRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SharedPreferencesRepository> {
    override operator fun invoke(): SharedPreferencesRepository =
        callbacks.getKoin().get(SharedPreferencesRepository::class, qualifier, parameters)
}
