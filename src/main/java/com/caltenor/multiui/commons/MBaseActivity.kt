/*
 * Base activity that ties screens to the local session timeout held by its view model. User
 * touches, stops and resumes before expiry restart the expiry timer, while a resume after expiry
 * logs out and returns to login. Subclasses supply the view model and may override the
 * no-connection alert.
 */
package com.caltenor.multiui.commons

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.caltenor.multiui.R
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.addBehaviorWhenClosingAppFromRecent
import com.caltenor.multiui.views.common.login.presentation.ui.LoginActivity
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog

abstract class MBaseActivity<VM : MBaseViewModel> : AppCompatActivity() {

    override fun onUserInteraction() {
        viewModel.resetLogOutSessionTimer()
    }

    override fun onResume() {
        super.onResume()
        addBehaviorWhenClosingAppFromRecent()
        // Runs on every resume, so returning from the background after expiry forces logout before
        // the screen is used.
        checkSession()
    }

    private fun checkSession() {
        if(viewModel.checkSessionExpired()) {
            viewModel.initLogOut()
            launchLogInActivity()
        } else {
            viewModel.resetLogOutSessionTimer()
        }
    }

    fun launchLogInActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        // Clearing the task removes the whole back stack, so Back from login cannot return to an
        // authenticated screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.resetLogOutSessionTimer()
    }

    protected abstract val viewModel: VM
    /* MANEJO DE CASOS ESPECIALES (CONECTIVIDAD) */
    open fun showAlertNoConnection(){
        val dialog = GenericDialog(false)
        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.no_connections))
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.error_level_no_syc))
        dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.dialog_button_aceptar))
        // The user must press accept, which sends them to login; the cancel callback does nothing.
        dialog.isCancelable(false)
        dialog.setListener(
            object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                    launchLogInActivity()
                }

                override fun onCancelClick() {

                }
            }
        )
        dialog.show(supportFragmentManager, "")
    }
}
