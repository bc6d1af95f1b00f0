/*
 * Observer that runs its callback only for Events content not yet taken, so redelivered values are
 * skipped.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.utils

import androidx.lifecycle.Observer

class EventObserver<T: Any>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Events<T>> {
    override fun onChanged(event: Events<T>) {
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
