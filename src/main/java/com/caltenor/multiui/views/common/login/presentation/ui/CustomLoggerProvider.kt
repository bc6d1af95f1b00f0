/*
 * Lazily resolves a CustomLogger from the Koin container reachable through the given component.
 * Each invoke runs a fresh get with the stored qualifier and parameters, so whether the instance
 * is shared depends on the Koin definition.
 */
package com.caltenor.multiui.views.common.login.presentation.ui

import android.content.ComponentCallbacks
import com.caltenor.common.utils.CustomLogger
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CustomLoggerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CustomLogger> {
    override operator fun invoke(): CustomLogger =
        callbacks.getKoin().get(CustomLogger::class, qualifier, parameters)
}
