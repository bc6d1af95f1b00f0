/*
 * Admin screen that lists stored student sessions and starts a synchronization for whichever one
 * is tapped. onCreateView inflates the binding, and onActivityCreated localizes the labels and
 * then builds the list through setUp. Each tap registers that single user with SynchManager and
 * then requests a sync for the session with resource download enabled. The binding is cleared only
 * in onDestroy, so it stays set across view recreation until the fragment itself is destroyed.
 */
package com.caltenor.multiui.views.common.menus.settings.adminsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.CronoSynchronizationConfiguration
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.AdminSyncUserStudentFragmentBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.synchManager.SynchManager
import com.caltenor.multiui.views.common.menus.settings.SettingsHelper

class AdminSyncUserStudentFragment : Fragment() {

    /**
     * Set in onCreateView and cleared only in onDestroy; all access uses ?. so calls with no
     * binding do nothing.
     */
    private var binding: AdminSyncUserStudentFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AdminSyncUserStudentFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Runs after onCreateView, so the binding already exists when the labels and list are set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.loadLanguage()
        setUp()
    }

    /**
     * Passes a new SettingsHelper to the adapter, attaches the adapter while it is empty, and then
     * assigns the filtered list so it refreshes once.
     */
    fun setUp() {
        val helper = SettingsHelper()
        val list = getStudentList()
        val adapter = AdminSynchUserStudentAdapter(helper, ArrayList(), context) {
            syncUser(it)
        }
        binding?.adminSyncUserStudentFragmentRecyclerViewUserList?.adapter = adapter
        adapter.items = list
    }

    /**
     * The order matters as written: the one-user list is handed to setToSync before syncUser
     * receives the configuration built for that same session.
     */
    private fun syncUser(it: CronoSession) {
        val usersAdmin = java.util.ArrayList<CronoUser>().apply {
            this.add(it.user)
        }
        SynchManager.getInstance().setToSync(usersAdmin)
        val syncConfig = CronoSynchronizationConfiguration().apply {
            // Requests that resources be downloaded as part of this sync, and ties the sync to the
            // tapped session.
            this.downloadResorces = true
            this.synchCronoSession = it
        }
        SynchManager.getInstance().syncUser(syncConfig)
    }

    /**
     * Applies the same student-only filter as the password screen, keeping stored order; !! throws
     * if the session manager returns null.
     */
    private fun getStudentList(): List<CronoSession> {
        val list = ArrayList<CronoSession>()
        val allStoredSession = CronoSessionManager.sharedInstance().allStoredSession!!
        for (session in allStoredSession) {
            if (session.user.isStudent) {
                list.add(session)
            }
        }
        return list
    }

    private fun AdminSyncUserStudentFragmentBinding.loadLanguage() {
        LanguageManager.sharedInstance().run {
            adminSyncUserStudentFragmentLabelTitle.text = localize(R.string.SYNC_USERS_ADMIN)
            adminSyncUserStudentFragmentLabelUserListTitle.text = localize(R.string.USERS)
        }
    }

    /**
     * This fragment does not override onDestroyView, so this is the only place the binding is
     * released.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    companion object {
        fun newInstance() = AdminSyncUserStudentFragment()
    }
}
