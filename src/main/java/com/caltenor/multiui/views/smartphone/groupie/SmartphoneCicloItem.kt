/*
 * Groupie header row for an expandable group that shows a title and reflects whether the group is
 * expanded through the arrow icon and the header background colour. Groupie passes the owning
 * ExpandableGroup in through setExpandableGroup, and bind reads it. A tap on the row toggles the
 * group and then repaints the header.
 */
package com.caltenor.multiui.views.smartphone.groupie

import android.view.View

import androidx.core.content.ContextCompat

import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemSmartphoneCicloBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class SmartphoneCicloItem (private val title: String) :
    BindableItem<GroupieItemSmartphoneCicloBinding>(), ExpandableItem {

    /**
     * Set by setExpandableGroup. Calling bind before that throws
     * UninitializedPropertyAccessException, so the item must be the header of an ExpandableGroup.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun getLayout(): Int = R.layout.groupie_item_smartphone_ciclo

    override fun bind(binding: GroupieItemSmartphoneCicloBinding, position: Int) {
        setupExpandedState(binding)
        binding.groupieItemSmartphoneCicloLabelTitle.text = title

        binding.root.setOnClickListener {
            expandableGroup.onToggleExpanded()
            // Repaints right after toggling so the icon and colour match the new state.
            setupExpandedState(binding)
        }

    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    override fun initializeViewBinding(view: View): GroupieItemSmartphoneCicloBinding =
        GroupieItemSmartphoneCicloBinding.bind(view)

    private fun setupExpandedState(binding: GroupieItemSmartphoneCicloBinding) {

        // When expanded, the row shows the collapse arrow and the expanded colour. When collapsed,
        // it shows the expand arrow and the closed colour.
        if (expandableGroup.isExpanded) {
            binding.ivExpandButton.setImageResource(R.drawable.ico_arrow_expand_less)
            binding.groupieItemSmartphoneCicloContainerHeader.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.background_cell_activities_expand
                )
            )
        } else {
            binding.ivExpandButton.setImageResource(R.drawable.ico_arrow_expand_more)
            binding.groupieItemSmartphoneCicloContainerHeader.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.background_cell_activities_close
                )
            )
        }
    }

}
