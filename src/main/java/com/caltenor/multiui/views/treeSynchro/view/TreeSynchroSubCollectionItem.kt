/*
 * Renders one sub-collection row in a Groupie list: a checkbox titled with the collection and a
 * size label. Checkbox changes are sent to the activity-scoped TreeSynchroSettingsViewModel. bind
 * stores the row's context first, because the lazy view model casts that context to
 * AppCompatActivity the first time it is read. The checkbox shows checked when the collection is
 * downloaded or marked checked. It is disabled while SyncManagerFragment.isTreeSynchro is true or
 * the collection is downloaded.
 */
package com.caltenor.multiui.views.treeSynchro.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.GroupieItemTreeSynchroSubcollectionBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.treeSynchro.viewmodel.TreeSynchroSettingsViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class TreeSynchroSubCollectionItem(
    private val cronoCollection: CronoCollection,
    private val size: Long
) :
    BindableItem<GroupieItemTreeSynchroSubcollectionBinding>(), ExpandableItem {
    private lateinit var expandableGroup: ExpandableGroup
    private var context: Context? = null

    /**
     * This must first be read after bind has set context to an AppCompatActivity. The provider
     * scopes the view model to that activity, so rows in the same activity share one instance.
     */
    private val viewModel: TreeSynchroSettingsViewModel by lazy {
        ViewModelProvider(
            context as AppCompatActivity,
        )[TreeSynchroSettingsViewModel::class.java]
    }

    override fun getLayout(): Int = R.layout.groupie_item_tree_synchro_subcollection

    override fun initializeViewBinding(view: View): GroupieItemTreeSynchroSubcollectionBinding {
        return GroupieItemTreeSynchroSubcollectionBinding.bind(view)
    }

    override fun bind(viewBinding: GroupieItemTreeSynchroSubcollectionBinding, position: Int) {
        context = viewBinding.root.context

        setupCheckBox(viewBinding)
        setupSizeLabel(viewBinding)
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    /**
     * Groupie uses this id for item identity, so rows with the same identification count as the
     * same item.
     */
    override fun getId(): Long = cronoCollection.identification

    private fun setupCheckBox(binding: GroupieItemTreeSynchroSubcollectionBinding) {
        val groupieItemTreeSynchroSubcollectionCheckTitle =
            binding.groupieItemTreeSynchroSubcollectionCheckTitle
        groupieItemTreeSynchroSubcollectionCheckTitle.text = cronoCollection.title

        // The listener is cleared before isChecked is set. Otherwise, restoring state on a
        // recycled view would fire the old listener and add or remove the collection in the view
        // model.
        groupieItemTreeSynchroSubcollectionCheckTitle.setOnCheckedChangeListener(null)
        groupieItemTreeSynchroSubcollectionCheckTitle.isChecked =
            (cronoCollection.isDownloaded || cronoCollection.isCheck)

        groupieItemTreeSynchroSubcollectionCheckTitle.isEnabled =
            !(SyncManagerFragment.isTreeSynchro || cronoCollection.isDownloaded)

        groupieItemTreeSynchroSubcollectionCheckTitle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.addSubCollection(cronoCollection)
            } else {
                viewModel.removeSubCollection(cronoCollection)
            }
        }
    }

    private fun setupSizeLabel(binding: GroupieItemTreeSynchroSubcollectionBinding) {
        // A size of zero or below shows an empty label instead of a formatted size.
        if (0 < size) {
            binding.groupieItemTreeSynchroSubcollectionLabelResourceSize.text =
                Utils.getHumanReadableSize(
                    size
                )
        } else {
            binding.groupieItemTreeSynchroSubcollectionLabelResourceSize.text = ""
        }
    }
}
