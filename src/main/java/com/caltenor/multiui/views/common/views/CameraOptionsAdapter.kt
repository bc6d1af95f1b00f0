/*
 * Adapts a fixed list of camera menu options to RecyclerView rows. Each row shows either an icon
 * or a styled text button, plus a localized label. The caller supplies the items and a selection
 * callback, and each row's click handler passes its own item to that callback.
 */
package com.caltenor.multiui.views.common.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ItemCameraOptionBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.model.MenuCameraItem

internal class CameraOptionsAdapter(private var menuCameraItems: List<MenuCameraItem>,
                                    val onOptionSelected: (MenuCameraItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MenuItemViewHolder(private val binding: ItemCameraOptionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows with a drawable show the icon and drop the text background. Rows without one hide
         * the icon and pick a button background from optionLabel.
         */
        fun bind(item: MenuCameraItem) = with(itemView) {

            if (item.drawable !== null) {
                binding.imgCamOption.isVisible = true
                binding.imgCamOption.setImageResource(item.drawable)
                binding.texCamOption.background = null
                // Replaces the row's layout params so that the row fills the parent width and
                // wraps its content height.
                binding.lyItemOptionMenu.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                binding.imgCamOption.isVisible = false
                // Option label 4 uses the submenu button background
                if (4 == item.optionLabel)
                    binding.texCamOption.background =  ContextCompat.getDrawable(itemView.context, R.drawable.ic_submenu_btn_ra)
                else
                    binding.texCamOption.background =  ContextCompat.getDrawable(itemView.context, R.drawable.btn_primario_shadow_big)

            }
            binding.texCamOption.text = LanguageManager.sharedInstance().localize(item.nameOption)
            // The listener is set on every bind, so a recycled row always reports the item it
            // currently shows.
            binding.lyItemOptionMenu.setOnClickListener {
                onOptionSelected.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MenuItemViewHolder(ItemCameraOptionBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return menuCameraItems.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MenuItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CameraOptionsAdapter.MenuItemViewHolder).bind(menuCameraItems[position])
    }
}
