/*
 * Shows a list of drawable resource ids as avatar images and hands the id of a tapped avatar to
 * the callback given at construction.
 */
package com.caltenor.multiui.views.tablet.common.widgets.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.databinding.ItemListAvatarBinding

class AvatarListAdapter(
        var items: ArrayList<Int>,
        val avatarListner: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            AvatartViewHolder(ItemListAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever creates AvatartViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as AvatartViewHolder).bind(items[position])


    inner class AvatartViewHolder(private val binding: ItemListAvatarBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Int) = with(binding) {
            imgViewAvatar.setImageResource(item)
            // The click lambda captures the id from the latest bind, so a recycled holder reports
            // its current avatar.
            imgViewAvatar.setOnClickListener { avatarListner.invoke(item) }
        }
    }
}
