/*
 * Draws the header row of one project in a grid: the project title, plus an options icon whose
 * taps go to a listener. Its width is a share of the grid, and it has an 8dp margin on at most one
 * side. The companion holds the margin codes that the footer and empty-space items also match on,
 * so rows built with the same code line up on the same side.
 */
package com.caltenor.multiui.views.tablet.common.groupie

import android.view.View
import android.view.ViewGroup
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemProjectHeaderBinding
import com.caltenor.multiui.views.common.ProjectsListener
import com.xwray.groupie.viewbinding.BindableItem

class ProjectHeaderItem(
    val project: CronoProject,
    private val listener: ProjectsListener?,
    private val spanSize: Int,
    var margin: Int = 0
) : BindableItem<GroupieItemProjectHeaderBinding>() {

    /**
     * MARGIN_START puts 8dp on the start side and MARGIN_END puts it on the end side. MARGIN_NONE,
     * and any value not listed, gives no margin.
     */
    companion object {
        const val MARGIN_START = 1
        const val MARGIN_END = 2
        const val MARGIN_NONE = 0
    }

    override fun getLayout() = R.layout.groupie_item_project_header

    /**
     * Uses the same integer split as the footer, so a header and footer built with the same
     * spanSize get the same width.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / spanSize

    override fun initializeViewBinding(view: View) =
        GroupieItemProjectHeaderBinding.bind(view)

    /**
     * The stable id is the project's identification, so Groupie matches this row across list
     * updates by project rather than by position.
     */
    override fun getId(): Long {
        return project.identification
    }

    override fun bind(binding: GroupieItemProjectHeaderBinding, position: Int) {
        setupProject(binding)
        setupMargins(binding)
    }

    private fun setupProject(binding: GroupieItemProjectHeaderBinding) {
        binding.groupieItemProjectHeaderLabelSubjectTitle.text = project.title
        binding.groupieItemProjectHeaderImgOptions.setOnClickListener {
            // With a null listener, tapping the options icon does nothing.
            listener?.onProjectMoreInfoClick(project)
        }
    }

    /**
     * Changes the container's layout params in place and writes both margins in every branch.
     * Those params must be MarginLayoutParams, or the cast throws.
     */
    private fun setupMargins(binding: GroupieItemProjectHeaderBinding) {
        val params = binding.groupieItemProjectHeaderContainerProject
            .layoutParams as ViewGroup.MarginLayoutParams
        when (margin) {
            MARGIN_START -> {
                params.marginStart =
                    binding.root.context.resources?.getDimensionPixelSize(R.dimen.dp8)!!
                params.marginEnd =
                    binding.root.context.resources?.getDimensionPixelSize(R.dimen.dp0)!!
            }
            MARGIN_END -> {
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
