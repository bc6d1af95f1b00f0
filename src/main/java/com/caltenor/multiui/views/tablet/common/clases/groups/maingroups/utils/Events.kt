/*
 * One-shot wrapper: the first getContentIfNotHandled call returns the content and marks it
 * handled, and later calls return null.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.utils

open class Events<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

      // Allow external read but not write

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

}
