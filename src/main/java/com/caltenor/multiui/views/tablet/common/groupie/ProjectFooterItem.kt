/*
 * Draws the footer row under a project block in a grid. It takes a share of the row width and an
 * 8dp margin on one side, chosen by the margin codes that ProjectHeaderItem defines.
 */
package com.caltenor.multiui.views.tablet.common.groupie

import android.view.View
import android.view.ViewGroup
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemProjectFooterBinding
import com.xwray.groupie.viewbinding.BindableItem

class ProjectFooterItem(private val spanSize: Int, var margin: Int = 0) :
    BindableItem<GroupieItemProjectFooterBinding>() {

    override fun getLayout() = R.layout.groupie_item_project_footer

    /**
     * Integer division of the grid's span count by spanSize. For example, spanCount 6 and spanSize
     * 2 gives 3 spans. A spanSize of 0 throws ArithmeticException.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / spanSize

    override fun initializeViewBinding(view: View) =
        GroupieItemProjectFooterBinding.bind(view)

    override fun bind(binding: GroupieItemProjectFooterBinding, position: Int) {
        setupMargins(binding)
    }

    private fun setupMargins(binding: GroupieItemProjectFooterBinding) {
        // The footer view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        val params = binding.groupieItemProjectFooterViewFooter
            .layoutParams as ViewGroup.MarginLayoutParams
        // MARGIN_START gives 8dp at the start and 0 at the end, and MARGIN_END gives the reverse.
        // Any other value, MARGIN_NONE included, sets both to 0. Both sides are written in every
        // branch, so a recycled view drops any earlier margin.
        when (margin) {
            ProjectHeaderItem.MARGIN_START -> {
                params.marginStart =
                    binding.root.context.resources?.getDimensionPixelSize(R.dimen.dp8)!!
                params.marginEnd =
                    binding.root.context.resources?.getDimensionPixelSize(R.dimen.dp0)!!
            }
            ProjectHeaderItem.MARGIN_END -> {
                params.marginStart =
                    binding.root.context.resources?.getDimensionPixelSize(R.dimen.dp0)!!
                params.marginEnd =
                    binding.root.context.resources?.getDimensionPixelSize(R.dimen.dp8)!!
            }
            else -> {
                params.marginStart =
                    binding.root.context.resources?.getDimensionPixelSize(R.dimen.dp0)!!
                params.marginEnd =
                    binding.root.context.resources?.getDimensionPixelSize(R.dimen.dp0)!!
            }
        }
    }
}
