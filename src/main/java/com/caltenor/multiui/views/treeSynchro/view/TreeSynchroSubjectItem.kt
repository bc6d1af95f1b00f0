/*
 * Renders one subject row in a Groupie expandable list: a checkbox with the subject name, a size
 * label and an arrow that toggles the subject's group open or closed. bind sets context before
 * anything reads the lazy, activity-scoped TreeSynchroSettingsViewModel, and then reads
 * expandableGroup. For that reason, setExpandableGroup must be called before the first bind.
 * Checkbox changes add or remove the subject in the view model. The checkbox is disabled while
 * SyncManagerFragment.isTreeSynchro is true or the subject is downloaded.
 */
package com.caltenor.multiui.views.treeSynchro.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemTreeSynchroSubjectBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.treeSynchro.viewmodel.TreeSynchroSettingsViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class TreeSynchroSubjectItem(private val subject: CronoSubject, private val size: Long) :
    BindableItem<GroupieItemTreeSynchroSubjectBinding>(), ExpandableItem {
    private lateinit var expandableGroup: ExpandableGroup
    private var context: Context? = null

    private val viewModel: TreeSynchroSettingsViewModel by lazy {
        ViewModelProvider(
            context as AppCompatActivity,
        )[TreeSynchroSettingsViewModel::class.java]
    }

    override fun getLayout(): Int = R.layout.groupie_item_tree_synchro_subject

    override fun initializeViewBinding(view: View): GroupieItemTreeSynchroSubjectBinding {
        return GroupieItemTreeSynchroSubjectBinding.bind(view)
    }

    override fun bind(viewBinding: GroupieItemTreeSynchroSubjectBinding, position: Int) {
        context = viewBinding.root.context

        setupExpandedState(viewBinding)
        setupCheckBox(viewBinding)
        setupSizeLabel(viewBinding)
        setupClickListener(viewBinding)
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun getId(): Long = subject.identification

    private fun setupExpandedState(binding: GroupieItemTreeSynchroSubjectBinding) {
        // The arrow shows the collapse icon when the group is open and the expand icon when it is
        // closed. The click listener calls this again after toggling, so the icon follows the new
        // state without a rebind.
        if (expandableGroup.isExpanded) {
            binding.groupieItemTreeSynchroSubjectImgArrow.setImageResource(R.drawable.ico_arrow_expand_less)
        } else {
            binding.groupieItemTreeSynchroSubjectImgArrow.setImageResource(R.drawable.ico_arrow_expand_more)
        }
    }

    private fun setupCheckBox(binding: GroupieItemTreeSynchroSubjectBinding) {
        val groupieItemTreeSynchroSubjectCheckTitle =
            binding.groupieItemTreeSynchroSubjectCheckTitle

        groupieItemTreeSynchroSubjectCheckTitle.text = subject.name
        // The listener is cleared first so that setting isChecked on a reused view does not
        // trigger addSubject or removeSubject.
        groupieItemTreeSynchroSubjectCheckTitle.setOnCheckedChangeListener(null)
        groupieItemTreeSynchroSubjectCheckTitle.isChecked =
            (subject.isDownloaded || subject.isCheck)
        groupieItemTreeSynchroSubjectCheckTitle.isEnabled =
            !(SyncManagerFragment.isTreeSynchro || subject.isDownloaded)
        groupieItemTreeSynchroSubjectCheckTitle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.addSubject(subject)
            } else {
                viewModel.removeSubject(subject)
            }
        }
    }

    private fun setupSizeLabel(binding: GroupieItemTreeSynchroSubjectBinding) {
        // The arrow is visible whenever size is positive. With a size of 0 it shows only if the
        // subject has projects; for example, size 0 with no projects hides it.
        if (0 < size) {
            binding.groupieItemTreeSynchroSubjectLabelResourceSize.text = Utils.getHumanReadableSize(
                size
            )

            binding.groupieItemTreeSynchroSubjectImgArrow.show()
        } else {
            binding.groupieItemTreeSynchroSubjectLabelResourceSize.text = ""

            if (subject.projects.isNotEmpty()) {
                binding.groupieItemTreeSynchroSubjectImgArrow.show()
            } else {
                binding.groupieItemTreeSynchroSubjectImgArrow.hide()
            }
        }
    }

    private fun setupClickListener(binding: GroupieItemTreeSynchroSubjectBinding) {
        binding.root.setOnClickListener {
            // The toggle must come before the icon refresh, since setupExpandedState reads
            // isExpanded after the change.
            expandableGroup.onToggleExpanded()
            setupExpandedState(binding)
        }
    }
}
