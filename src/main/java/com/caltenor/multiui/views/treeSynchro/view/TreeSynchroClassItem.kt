/*
 * Groupie row for one class in the sync tree. Its checkbox adds or removes the class in the shared
 * settings ViewModel, and it also shows an optional size label and an arrow that toggles its
 * expandable group. The group must be set through setExpandableGroup before bind, because bind
 * reads its expanded state at once. bind also stores the view's context first, and the lazy
 * ViewModel later casts that context to an AppCompatActivity, so the ViewModel is scoped to the
 * hosting activity.
 */
package com.caltenor.multiui.views.treeSynchro.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemTreeSynchroClassBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.treeSynchro.viewmodel.TreeSynchroSettingsViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class TreeSynchroClassItem(
    private val clase: CronoClass,
    private val size: Long
): BindableItem<GroupieItemTreeSynchroClassBinding>(), ExpandableItem {

    private lateinit var expandableGroup: ExpandableGroup

    private var context: Context? = null
    /**
     * Resolved on the first checkbox change, by which time bind has set context; resolving it
     * before any bind would fail the cast on null.
     */
    private val viewModel: TreeSynchroSettingsViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity)[TreeSynchroSettingsViewModel::class.java]
    }

    override fun getId(): Long = clase.identification

    override fun getLayout(): Int = R.layout.groupie_item_tree_synchro_class

    override fun initializeViewBinding(view: View): GroupieItemTreeSynchroClassBinding =
        GroupieItemTreeSynchroClassBinding.bind(view)

    override fun bind(viewBinding: GroupieItemTreeSynchroClassBinding, position: Int) {
        context = viewBinding.root.context

        setupExpandedState(viewBinding)
        setupCheckBox(viewBinding)
        setupSizeLabel(viewBinding)
        setupClickListener(viewBinding)
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    private fun setupExpandedState(viewBinding: GroupieItemTreeSynchroClassBinding) {
        if(expandableGroup.isExpanded)
            viewBinding.groupieItemTreeSynchroClassImgArrow.setImageResource(R.drawable.ico_arrow_expand_less)
        else
            viewBinding.groupieItemTreeSynchroClassImgArrow.setImageResource(R.drawable.ico_arrow_expand_more)
    }

    private fun setupCheckBox(viewBinding: GroupieItemTreeSynchroClassBinding) {
        viewBinding.groupieItemTreeSynchroClassCheckTitle.apply {
            text = clase.name
            // The listener is detached before isChecked is set, so restoring the state of a
            // recycled row does not call addClass or removeClass.
            setOnCheckedChangeListener(null)
            // A downloaded class shows as checked and locked. A class not yet downloaded follows
            // its isCheck flag and stays editable unless a tree sync is running.
            isChecked = clase.isDownloaded || clase.isCheck
            isEnabled = !SyncManagerFragment.isTreeSynchro && !clase.isDownloaded
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.addClass(clase)
                } else {
                    viewModel.removeClass(clase)
                }

            }
        }
    }

    private fun setupSizeLabel(viewBinding: GroupieItemTreeSynchroClassBinding) {
        // For size 2048 the label shows the formatted size and the arrow is visible. For size 0
        // the label is blank and the arrow appears only if the class has subjects to expand.
        if (0L < size) {
            viewBinding.groupieItemTreeSynchroClassLabelResourceSize.text =
                Utils.getHumanReadableSize(size)
            viewBinding.groupieItemTreeSynchroClassImgArrow.show()
        } else {
            viewBinding.groupieItemTreeSynchroClassLabelResourceSize.text = ""

            if (clase.subjects.isNotEmpty())
                viewBinding.groupieItemTreeSynchroClassImgArrow.show()
            else
                viewBinding.groupieItemTreeSynchroClassImgArrow.hide()
        }
    }

    private fun setupClickListener(viewBinding: GroupieItemTreeSynchroClassBinding) {
        viewBinding.root.setOnClickListener {
            // The icon is refreshed right after toggling so it matches the new isExpanded state.
            expandableGroup.onToggleExpanded()
            setupExpandedState(viewBinding)
        }
    }
}
