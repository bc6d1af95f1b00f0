/*
 * Feeds MenuOptionItem entries to a ListView, inflating a new row for each position with an icon,
 * a border-text image and a label, and dimming items that are not enabled. The enabled flags are
 * read on every getView call, so changes become visible after notifyDataSetChanged.
 */
package com.caltenor.multiui.views.tablet.kinder.menus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

import com.caltenor.multiui.databinding.KinderCronoptionMenuItemBinding
import com.caltenor.common.extension.isTrue

class MenuLeftItemListAdapter(private val listView: ListView?,
                              private val menuOptionItems: List<MenuOptionItem>?) : BaseAdapter() {

    companion object {
        private const val DISABLED_VIEW_ALPHA = 0.7f
    }

    /**
     * Holds only the most recently inflated row; each getView call overwrites it.
     */
    private var binding: KinderCronoptionMenuItemBinding? = null

    override fun getCount(): Int = menuOptionItems?.size ?: 0

    override fun getItem(position: Int): MenuOptionItem? = menuOptionItems?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        val menuItem: MenuOptionItem? = getItem(position)

        // convertView is ignored, so no row is reused and no state from an earlier item carries
        // over.
        binding = KinderCronoptionMenuItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        // Uses the list view's current height, or 0 when no list view was given.
        binding?.root?.setParentHeight(listView?.height ?: 0)

        menuItem?.let {
            binding?.ivOptionIcon?.setImageResource(it.resource)
            binding?.ivOptionBorderText?.setImageResource(it.borderText)
        }
        binding?.tvOptionSubject?.text = menuItem?.text

        // Disabled rows get no click listener, so taps on them do nothing, and they are drawn at
        // 0.7 alpha.
        if (menuItem?.isEnabled.isTrue()) {
            binding?.root?.setOnClickListener(menuItem?.listener)
        } else {
            binding?.root?.alpha = DISABLED_VIEW_ALPHA
        }

        return binding?.root
    }

}
