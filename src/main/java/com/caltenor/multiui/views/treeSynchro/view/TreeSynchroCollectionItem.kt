/*
 * Groupie row for a library of collections in the sync tree. It works like the class row but acts
 * on the whole list at once: its checkbox adds or removes every collection through the
 * activity-scoped settings ViewModel. The row id is supplied by the caller rather than taken from
 * a collection. setExpandableGroup must run before bind, which reads the group's expanded state
 * immediately, and bind must store the context before the lazy ViewModel is first used.
 */
package com.caltenor.multiui.views.treeSynchro.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemTreeSynchroCollectionBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.treeSynchro.viewmodel.TreeSynchroSettingsViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class TreeSynchroCollectionItem(
    private val identification: Long,
    private val collections: List<CronoCollection>,
    private val size: Long
): BindableItem<GroupieItemTreeSynchroCollectionBinding>(), ExpandableItem {

    private lateinit var expandableGroup: ExpandableGroup

    private var context: Context? = null
    private val viewModel: TreeSynchroSettingsViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity)[TreeSynchroSettingsViewModel::class.java]
    }

    override fun getId(): Long = identification

    override fun getLayout(): Int = R.layout.groupie_item_tree_synchro_collection

    override fun initializeViewBinding(view: View): GroupieItemTreeSynchroCollectionBinding =
        GroupieItemTreeSynchroCollectionBinding.bind(view)


    override fun bind(viewBinding: GroupieItemTreeSynchroCollectionBinding, position: Int) {
        context = viewBinding.root.context

        setupExpandedState(viewBinding)
        setupCheckBox(viewBinding)
        setupSizeLabel(viewBinding)
        setupClickListener(viewBinding)
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    private fun setupExpandedState(viewBinding: GroupieItemTreeSynchroCollectionBinding) {
        if(expandableGroup.isExpanded)
            viewBinding.groupieItemTreeSynchroCollectionImgArrow.setImageResource(R.drawable.ico_arrow_expand_less)
        else
            viewBinding.groupieItemTreeSynchroCollectionImgArrow.setImageResource(R.drawable.ico_arrow_expand_more)
    }

    private fun setupCheckBox(viewBinding: GroupieItemTreeSynchroCollectionBinding) {
        viewBinding.groupieItemTreeSynchroCollectionCheckTitle.apply {
            text = LanguageManager.sharedInstance().localize(R.string.LIBRARY)
            // Cleared first, so setting isChecked during binding does not push the collections
            // into the ViewModel again.
            setOnCheckedChangeListener(null)
            // Checked only when every collection is downloaded or checked. An empty list counts as
            // checked, since all returns true when there are no elements.
            isChecked = collections.all { it.isDownloaded || it.isCheck }
            // Editable while at least one collection is not yet downloaded and no tree sync is
            // running. With an empty or fully downloaded list, the box is locked.
            isEnabled = !SyncManagerFragment.isTreeSynchro && collections.any { !it.isDownloaded }
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.addCollection(collections)
                } else {
                    viewModel.removeCollection(collections)
                }
            }
        }
    }

    private fun setupSizeLabel(viewBinding: GroupieItemTreeSynchroCollectionBinding) {
        // Unlike the class row, the arrow is always visible, even when size is 0 and the label is
        // blank.
        viewBinding.groupieItemTreeSynchroCollectionImgArrow.show()

        if (0L < size) {
            viewBinding.groupieItemTreeSynchroCollectionLabelResourceSize.text =
                Utils.getHumanReadableSize(size)
        } else {
            viewBinding.groupieItemTreeSynchroCollectionLabelResourceSize.text = ""
        }
    }

    private fun setupClickListener(viewBinding: GroupieItemTreeSynchroCollectionBinding) {
        viewBinding.root.setOnClickListener {
            // The arrow icon is refreshed right after the toggle so it matches the new expanded
            // state.
            expandableGroup.onToggleExpanded()
            setupExpandedState(viewBinding)
        }
    }
}
