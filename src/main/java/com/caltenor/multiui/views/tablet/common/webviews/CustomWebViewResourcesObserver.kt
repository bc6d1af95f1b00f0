package com.caltenor.multiui.views.tablet.common.webviews

import androidx.lifecycle.Observer

/**
 * Description: Adapts a function to the [Observer] interface; two adapters are equal when they wrap the same function.
 */
internal class CustomWebViewResourcesObserver<T>(private val function: (value: T) -> Unit) :
    Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Equal wrapped functions make equal adapters, so a fresh adapter around the same function
     * matches an earlier one, e.g. on removal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CustomWebViewResourcesObserver<*> && function == other.function
    }

    override fun hashCode(): Int = function.hashCode()
}
