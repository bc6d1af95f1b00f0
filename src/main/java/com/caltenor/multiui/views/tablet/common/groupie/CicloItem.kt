/*
 * Renders a collapsible section header in a Groupie list. It shows a title and styles itself by
 * whether its owning ExpandableGroup is expanded. On tap it toggles that group, restyles itself
 * and reports the new state to CronoManagerStats. Groupie passes the group in through
 * setExpandableGroup, which must happen before bind, because bind and the click handler both read
 * the state of that same group.
 */
package com.caltenor.multiui.views.tablet.common.groupie

import android.view.View
import androidx.core.content.ContextCompat
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemCicloBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class CicloItem(private val title: String) : BindableItem<GroupieItemCicloBinding>(),
    ExpandableItem {

    /**
     * Assigned only by setExpandableGroup. Reading it earlier throws
     * UninitializedPropertyAccessException, so the item has to be the header of an ExpandableGroup
     * before it is bound.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun getLayout() = R.layout.groupie_item_ciclo

    override fun initializeViewBinding(view: View) =
        GroupieItemCicloBinding.bind(view)

    override fun bind(binding: GroupieItemCicloBinding, position: Int) {
        setupTitle(binding)
        setupExpandedState(binding)
        setupClickListener(binding)
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    private fun setupTitle(binding: GroupieItemCicloBinding) {
        binding.groupieItemCicloLabelTitle.text = title
    }

    private fun setupExpandedState(binding: GroupieItemCicloBinding) {
        // When expanded, it uses the expanded shape, the expand-less arrow and colorTextLight for
        // both arrow and title. When collapsed, it uses the collapsed shape, the expand-more arrow
        // and colorPrimary. Each branch sets all four properties, so a recycled view never keeps
        // styling from another item.
        if (expandableGroup.isExpanded) {
            binding.root.setBackgroundResource(R.drawable.groupie_item_ciclo_shape_expanded)
            binding.groupieItemCicloImgArrow.setImageResource(R.drawable.ico_arrow_expand_less)
            binding.groupieItemCicloImgArrow.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorTextLight
                )
            )
            binding.groupieItemCicloLabelTitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorTextLight
                )
            )
        } else {
            binding.root.setBackgroundResource(R.drawable.groupie_item_ciclo_shape_collapsed)
            binding.groupieItemCicloImgArrow.setImageResource(R.drawable.ico_arrow_expand_more)
            binding.groupieItemCicloImgArrow.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorPrimary
                )
            )
            binding.groupieItemCicloLabelTitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorPrimary
                )
            )
        }
    }

    private fun setupClickListener(binding: GroupieItemCicloBinding) {
        binding.root.setOnClickListener {
            // Toggling comes first so the restyle and the stats call both see the new state. For
            // example, tapping a collapsed item restyles it as expanded and logs
            // /DespliegueBimestre.
            expandableGroup.onToggleExpanded()
            setupExpandedState(binding)
            sendStats()
        }
    }

    /**
     * Sends one event per tap, with the path picked from the state after the toggle and the title
     * passed into the message.
     */
    private fun sendStats() {
        if (expandableGroup.isExpanded) {
            val message = CronoManagerStats.sharedInstance()
                .formatMessage( "ProyectosDeMateria", "/DespliegueBimestre", title, true)
            CronoManagerStats.sharedInstance()
                .trackAppUsageWithMessage(message)
        } else {
            val message = CronoManagerStats.sharedInstance()
                .formatMessage( "ProyectosDeMateria", "/ContraccionBimestre", title, true)
            CronoManagerStats.sharedInstance()
                .trackAppUsageWithMessage(message)
        }
    }
}
