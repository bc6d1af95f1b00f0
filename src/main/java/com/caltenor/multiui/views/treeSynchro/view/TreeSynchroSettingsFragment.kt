/*
 * Hosts the tree-sync settings screen: a list of expandable groups from the view model, a
 * select-all checkbox and last-sync info. onViewCreated gets the activity-scoped view model. init
 * must run after it, because init uses that view model to set the texts, wire the recycler to the
 * LiveData and start the load. Non-administrators start a user sync, while administrators get a
 * direct rebuild of the list. SyncManagerFragment.isTreeSynchro is shared with the project rows;
 * while it is set, both the select-all box here and every project checkbox are disabled.
 */
package com.caltenor.multiui.views.treeSynchro.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isSmartphone
import com.caltenor.common.extension.show
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.CronoSynchronizationConfiguration
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.TreeSynchroSettingsFragmentBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.synchManager.SynchManager
import com.caltenor.multiui.views.common.menus.settings.SettingsHelper
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.treeSynchro.viewmodel.TreeSynchroSettingsViewModel
import com.xwray.groupie.GroupieViewHolder

class TreeSynchroSettingsFragment : Fragment() {

    private lateinit var viewModel: TreeSynchroSettingsViewModel

    /**
     * Created once per fragment, so it survives view recreation and keeps its expanded-state
     * logic.
     */
    private val groupAdapter: TreeSynchroGroupAdapter<GroupieViewHolder> by lazy {
        TreeSynchroGroupAdapter()
    }
    /**
     * Null outside the view's lifetime, which is why every use goes through a safe call.
     */
    private var binding: TreeSynchroSettingsFragmentBinding? = null
    private var settingsHelper: SettingsHelper? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TreeSynchroSettingsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsHelper = SettingsHelper()
        // Phones hide the last-sync block and the tree title; other devices show the last-sync
        // block.
        activity?.apply {
            if (isSmartphone()) {
                binding?.lContentLastSynchro?.hide()
                binding?.tvTitleTree?.hide()
            } else {
                binding?.lContentLastSynchro?.show()
            }
            // Scoped to the activity, so the project rows, which resolve it from the same
            // activity, share this instance.
            viewModel = ViewModelProvider(this).get(TreeSynchroSettingsViewModel::class.java)
        }
    }

    fun init() {
        binding?.let {
            loadLanguage(it)
        }

        // Set before setupRecycler, so the first LiveData delivery already sees the sync flag and
        // disables the select-all box.
        SyncManagerFragment.isTreeSynchro = true
        binding?.let { setupRecycler(it) }
        binding?.apply {
            // The listener is already attached at this point, so unchecking a box that was checked
            // also runs removeAll and clears allSelectedChecked.
            cbItemClass.isChecked = false
        }

        // The role name is compared to a fixed string. Any other role starts a user sync that
        // skips resource downloads and runs as a tree sync.
        if ("Administrador" != CronoSessionManager.sharedInstance().currentSession.loggedRole
                .name
        ) {
            val cronoSynchronizationConfiguration =
                CronoSynchronizationConfiguration().apply {
                    downloadResorces = false
                    treeSynchro = true
                }
            SynchManager.getInstance().syncUser(cronoSynchronizationConfiguration)
        } else {
            // An administrator's tree is built from the stored structure, with no sync to end.
            SyncManagerFragment.isTreeSynchro = false
            viewModel.updateLiveData()
        }
    }

    private fun loadLanguage(binding: TreeSynchroSettingsFragmentBinding) {
        val lm = LanguageManager.sharedInstance()
        binding.tvTitleTree.text = lm.localize(R.string.TREE_SYNCHRO_TITLE)
        binding.cbItemClass.text = lm.localize(R.string.SELECT_ALL)
        binding.tvLastSynch.text = lm.localize(R.string.LAST_SYNCHRONIZATION)
        // Builds the server name followed by the last-sync text from SettingsHelper, which needs a
        // context to read it.
        binding.tvDateLastSynchro.text = String.format(
            "%s %s",
            lm.localize(R.string.CENTRAL_SERVER_NAME),
            context?.let { settingsHelper?.getLastSynchro(it) }
        )
    }

    private fun setupRecycler(binding: TreeSynchroSettingsFragmentBinding) {
        binding.rlClassContent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        // Each emission replaces the groups through updateAsync, keeping expanded state, then
        // refreshes the select-all box. Because its listener stays attached, a changed isChecked
        // here also runs addAll or removeAll.
        viewModel.groupieGroupsLiveData.observe(viewLifecycleOwner) { groups ->
            groupAdapter.updateAsync(groups)
            binding.cbItemClass.isEnabled = !SyncManagerFragment.isTreeSynchro
            binding.cbItemClass.isChecked = viewModel.allSelectedChecked
        }
        binding.cbItemClass.setOnCheckedChangeListener { _, isChecked ->
            when (isChecked) {
                true -> {
                    // The flag is stored before addAll, so later emissions keep the box checked.
                    viewModel.allSelectedChecked = true
                    viewModel.addAll()
                }
                else -> {
                    viewModel.allSelectedChecked = false
                    viewModel.removeAll()
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the binding when the fragment is destroyed, so later init calls find it null
        // and skip the view work.
        binding = null
        super.onDestroy()
    }
}
