/*
 * Admin screen that lists every stored session whose user is a student. Selecting a row reveals a
 * panel with that user's full name, login and raw password. The fragment inflates its binding in
 * onCreateView, fills labels and the list in onViewCreated through init, and sets the binding to
 * null again on destruction. Every later access goes through the nullable binding, so calls that
 * happen after the view is gone do nothing.
 */
package com.caltenor.multiui.views.common.menus.settings.adminsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.AdminShowPasswordFragmentBinding
import com.caltenor.multiui.managers.language.LanguageManager

class AdminShowPasswordFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared again in onDestroy.
     */
    private var binding: AdminShowPasswordFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AdminShowPasswordFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Attaches the adapter while it is still empty, then assigns the list, so the observable
     * setter triggers a single full refresh. The click lambda writes into the current binding, so
     * clicks after the view is destroyed change nothing.
     */
    fun init() {
        binding?.loadLanguage()
        val list: ArrayList<CronoSession> = getStudentList()
        val adapter = AdminShowPasswordAdapter(ArrayList(), context) {
            binding?.showInfo(it)
        }
        binding?.adminShowPasswordFragmentRecyclerViewUserList?.adapter = adapter
        adapter.items = list
    }

    private fun AdminShowPasswordFragmentBinding.loadLanguage() {
        LanguageManager.sharedInstance().run {
            adminShowPasswordFragmentLabelTitle.text = localize(R.string.SHOW_PASSWORD_ADMIN)
            // Appends ": " to the localized label because the password value sits right after it.
            adminShowPasswordFragmentLabelFieldPasswordTitle.text = "${localize(R.string.PASSWORD)}: "
            adminShowPasswordFragmentLabelUsersTitle.text = localize(R.string.USERS)
        }
    }

    /**
     * Keeps stored sessions in their original order and includes only those whose user is a
     * student. A null result from the session manager throws because of !!.
     */
    private fun getStudentList(): ArrayList<CronoSession> {
        val list = ArrayList<CronoSession>()
        val allStoredSession = CronoSessionManager.sharedInstance().allStoredSession!!
        for (session in allStoredSession) {
            if (session.user.isStudent) {
                list.add(session)
            }
        }
        return list
    }

    /**
     * Makes the details container visible and fills it; selecting another user overwrites the same
     * four fields.
     */
    fun AdminShowPasswordFragmentBinding.showInfo(user: CronoUser) {
        adminShowPasswordFragmentContainerShowPasswords.show()
        adminShowPasswordFragmentLabelName.text = "${user.name} ${user.surname1}"
        adminShowPasswordFragmentLabelUsername.text = user.loginUser
        adminShowPasswordFragmentLabelFieldPasswordContent.text = user.passwordRaw
    }

    /**
     * Dropping the binding here keeps the fragment from holding onto views after they are
     * destroyed.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    companion object {
        fun newInstance() = AdminShowPasswordFragment()
    }
}
