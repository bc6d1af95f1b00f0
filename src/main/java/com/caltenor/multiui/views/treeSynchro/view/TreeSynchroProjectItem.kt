/*
 * Renders one project row of the tree-sync list as a checkbox titled with the project, plus a size
 * label. bind records the row's context, which the lazily built view model needs, then sets the
 * checkbox state and the label. Toggling the checkbox adds or removes the project in the
 * activity-scoped TreeSynchroSettingsViewModel, the same instance the settings fragment uses.
 */
package com.caltenor.multiui.views.treeSynchro.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemTreeSynchroProjectBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.treeSynchro.viewmodel.TreeSynchroSettingsViewModel
import com.xwray.groupie.viewbinding.BindableItem

class TreeSynchroProjectItem(
    val project: CronoProject,
    private val size: Long
) : BindableItem<GroupieItemTreeSynchroProjectBinding>() {
    /**
     * Set on every bind and read only when viewModel is first resolved. A check change can
     * therefore only reach the view model after bind, and the context must be an AppCompatActivity
     * for the cast to hold.
     */
    private var context: Context? = null

    private val viewModel: TreeSynchroSettingsViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(TreeSynchroSettingsViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.groupie_item_tree_synchro_project

    override fun initializeViewBinding(view: View): GroupieItemTreeSynchroProjectBinding =
        GroupieItemTreeSynchroProjectBinding.bind(view)

    override fun bind(viewBinding: GroupieItemTreeSynchroProjectBinding, position: Int) {
        context = viewBinding.root.context
        setupCheck(viewBinding)
        setupSizeLabel(viewBinding)
    }

    /**
     * The project's identification is the stable id, so the adapter can match this row across list
     * updates.
     */
    override fun getId(): Long = project.identification

    private fun setupCheck(binding: GroupieItemTreeSynchroProjectBinding) {
        binding.groupieItemTreeSynchroProjectCheckTitle.text = project.title
        // The old listener is removed before isChecked is set, so restoring a recycled row's state
        // doesn't call addProject or removeProject.
        binding.groupieItemTreeSynchroProjectCheckTitle.setOnCheckedChangeListener(null)
        binding.groupieItemTreeSynchroProjectCheckTitle.isChecked =
            project.isDownloaded || project.isCheck
        // While SyncManagerFragment.isTreeSynchro is set, every row is locked. Otherwise only
        // downloaded projects are locked, and those always show as checked.
        if (SyncManagerFragment.isTreeSynchro)
            binding.groupieItemTreeSynchroProjectCheckTitle.isEnabled = false
        else
            binding.groupieItemTreeSynchroProjectCheckTitle.isEnabled = !project.isDownloaded
        binding.groupieItemTreeSynchroProjectCheckTitle
            .setOnCheckedChangeListener { _, isChecked ->
                when (isChecked) {
                    true -> viewModel.addProject(project)
                    else -> viewModel.removeProject(project)
                }
            }
    }

    private fun setupSizeLabel(binding: GroupieItemTreeSynchroProjectBinding) {
        // A size of zero or less shows an empty label; for example, 0 gives "". Blanking also
        // clears any text left by a recycled row.
        if (0 < size) {
            binding.groupieItemTreeSynchroProjectLabelResourceSize.text =
                Utils.getHumanReadableSize(size)
        } else {
            binding.groupieItemTreeSynchroProjectLabelResourceSize.text = ""
        }
    }
}
