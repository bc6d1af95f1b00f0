/*
 * Callbacks for the start and the end of dragging a view.
 */
package com.caltenor.multiui.commons.views.mediaplayer

import android.view.View

@Suppress("unused")
interface IOnDragActionListener {
    fun onDragStart(view: View)
    fun onDragEnd(view: View)
}
