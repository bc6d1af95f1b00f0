/*
 * Extends ListView to act as its own scroll listener. On every scroll callback it rebuilds and
 * redraws all visible rows, so each row is drawn again at its new position. Calling
 * setOnScrollListener from outside would replace this listener and stop those redraws.
 */
package com.caltenor.multiui.views.tablet.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.AbsListView
import android.widget.ListView

class HalfCircleListView : ListView, AbsListView.OnScrollListener {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.setOnScrollListener(this)
    }
    constructor(context: Context) : super(context) {
        // Each constructor registers the view as its own scroll listener.
        this.setOnScrollListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.setOnScrollListener(this)
    }

    override fun onScroll(
        absListView: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // invalidateViews rebuilds and redraws every visible row on each scroll callback, which
        // can fire many times during a single fling.
        absListView.invalidateViews()
    }

    /**
     * Scroll state changes need no handling, since redraws are driven only by onScroll.
     */
    override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
    }

}
