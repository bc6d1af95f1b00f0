/*
 * Fills grid cells with a blank placeholder. It can optionally show a localized no-resources
 * label, and it applies the same margin codes as the project header. Unlike the header and footer,
 * its width is given directly in spans, not as a share of the row.
 */
package com.caltenor.multiui.views.tablet.common.groupie

import android.view.View
import android.view.ViewGroup
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemResourceEmptySpaceBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.xwray.groupie.viewbinding.BindableItem

class ResourceEmptySpaceItem(
    private val numberOfSpaces: Int,
    var margin: Int = 0,
    private val showEmptyText: Boolean = false,
) : BindableItem<GroupieItemResourceEmptySpaceBinding>() {

    override fun getLayout() = R.layout.groupie_item_resource_empty_space

    override fun initializeViewBinding(view: View) =
        GroupieItemResourceEmptySpaceBinding.bind(view)

    /**
     * Returns numberOfSpaces unchanged, so the value must be between 1 and the grid's span count.
     * For example, in a 6-span grid, 3 fills half a row.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = numberOfSpaces

    override fun bind(binding: GroupieItemResourceEmptySpaceBinding, position: Int) {
        setupEmptyText(binding)
        setupMargins(binding)
    }

    private fun setupEmptyText(binding: GroupieItemResourceEmptySpaceBinding) {
        // Every bind either shows or hides the label, so a recycled view never keeps a stale one.
        // The text is fetched from LanguageManager on each bind, so it follows the current
        // language.
        if (showEmptyText) {
            binding.groupieItemProjectHeaderLabelEmptyResources.show()
            binding.groupieItemProjectHeaderLabelEmptyResources.text = LanguageManager.sharedInstance().localize(
                R.string.MY_CLASSES_NO_RESOURCES)
        } else {
            binding.groupieItemProjectHeaderLabelEmptyResources.hide()
        }
    }

    private fun setupMargins(binding: GroupieItemResourceEmptySpaceBinding) {
        // Here the margin goes on the root view itself, not on a child. The root's layout params
        // must therefore be MarginLayoutParams, which RecyclerView's own LayoutParams are, or the
        // cast throws.
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // MARGIN_START gives 8dp at the start and MARGIN_END gives 8dp at the end. Anything else
        // zeroes both sides.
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
