/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each changed value to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package com.caltenor.multiui.views.common.login.presentation.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>): Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate can match, not only this class.
        if (!(other is Observer<*>) || !(other is FunctionAdapter)) {
            return false
        } else  {
            return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
