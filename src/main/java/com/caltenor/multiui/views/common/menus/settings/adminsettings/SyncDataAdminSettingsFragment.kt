/*
 * Admin screen that lists the active level and its grades for selection and starts a user sync for
 * the chosen grades. setUp builds Level rows from the current session and binds them to
 * SyncDataAdminSettingsAdapter. The fragment serves as the adapter's AddDeleteGradeOfList and
 * forwards each check and uncheck to the view model, which holds the selection. Tapping the sync
 * label syncs only when the device is online and both view model lists are non-empty.
 */
package com.caltenor.multiui.views.common.menus.settings.adminsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.CronoSynchronizationConfiguration
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.SyncDataAdminSettingsFragmentBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.synchManager.SynchManager
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.menus.settings.adminsettings.model.Level
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils

class SyncDataAdminSettingsFragment : Fragment(), AddDeleteGradeOfList {

    companion object {
        fun newInstance():
                SyncDataAdminSettingsFragment {
            return SyncDataAdminSettingsFragment()
        }
    }

    /**
     * Assigned in onActivityCreated before setUp creates the adapter, so adapter callbacks always
     * find it set.
     */
    private lateinit var viewModel: SyncDataAdminSettingsViewModel

    /**
     * Nullable and cleared in onDestroy. The ?. calls on it do nothing once it is null.
     */
    private var binding: SyncDataAdminSettingsFragmentBinding? = null


    // region Override Methods

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = SyncDataAdminSettingsFragmentBinding.inflate(inflater, container, false)
        return this.binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the selection lasts as long as the fragment's ViewModel
        // store.
        viewModel = ViewModelProvider(this).get(SyncDataAdminSettingsViewModel::class.java)

        setUp()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun addGradeOfList(level: Level) {
        viewModel.addCronoGrade(level)
    }

    override fun deleteGradeOfList(level: Level) {
        viewModel.deleteCronoGrade(level)
    }

    /**
     * A row's checked state on bind depends on contains, and therefore on how Level defines
     * equality.
     */
    override fun isGradeOfList(level: Level) = viewModel.getCronoGrade().contains(level)

    // endregion

    // region setUp
    fun setUp() {
        val levels = ArrayList<Level>()
        // Only the admin level whose name equals the active level's name is listed.
        val name: String = CronoSessionManager.sharedInstance().currentSession.activeLevel.name
        CronoSessionManager.sharedInstance().currentSession.getLevelsWithSchoolPeriodActiveForAdmin()
            .forEach { level->
                val levelGrade =
                    Level(level.identification, level.name, level.schoolPeriod, level.grades,true , null)

                // For example, with active level X and admin levels X and Y, the list is X's
                // header followed by X's grades. For Y nothing is added, and its header object is
                // dropped.
                if (name == level.name) {
                    levels.add(levelGrade)
                    for ( grade in level.grades ) {
                        // Each grade row has an empty description, carries its grade and the
                        // parent level, and has its header flag set to false.
                        levels.add(Level(grade.identification, grade.name, "", null,false , grade, level))
                    }
                }
            }
        val adapter = SyncDataAdminSettingsAdapter(levels, context, this)
        binding?.syncDataAdminSettingsFragmentRecyclerViewData?.adapter = adapter
        // Reassigning items triggers notifyDataSetChanged through the adapter's delegate.
        adapter.items= levels
        binding?.syncDataAdminSettingsFragmentLabelSyncData?.setOnClickListener {
            if(Utils.isOnline(context)) {
                // If either list is empty the click does nothing. The grade and level in the
                // configuration come from the first selected entry only.
                if (viewModel.getCronoGrade().isNotEmpty() && viewModel.getCronoGrades().isNotEmpty()) {
                    viewModel.getCronoGrade().first()
                    SynchManager.getInstance().syncUser(CronoSynchronizationConfiguration().apply {
                        synchronizeGrade = viewModel.getCronoGrade().first().cronoGrade
                        synchronizeLevel = viewModel.getCronoGrade().first().cronoLevel
                        synchCronoGrades = ArrayList(viewModel.getCronoGrades())
                    })
                }
            }else{
                // When offline, a warning toast is shown, but only if the fragment still has a
                // context.
                context?.let {
                    DialogUtils.showToast(
                        it,
                        LanguageManager.sharedInstance()
                            .localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_DOWNLOADING),
                        DialogUtils.ToastType.Warning
                    )
                }
            }
        }
    }
}
