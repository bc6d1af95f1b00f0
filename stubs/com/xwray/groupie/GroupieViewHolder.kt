// Stand-in for Groupie's GroupieViewHolder (library not served here): the RecyclerView view holder,
// which routes row taps to the adapter's item click listener.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    private var clickListenerSet = false

    internal fun bind(item: Item<*>, onItemClickListener: OnItemClickListener?) {
        if (onItemClickListener != null) {
            itemView.setOnClickListener { view -> onItemClickListener.onItemClick(item, view) }
            clickListenerSet = true
        }
    }

    internal fun unbind() {
        if (clickListenerSet) {
            itemView.setOnClickListener(null)
            clickListenerSet = false
        }
    }
}
