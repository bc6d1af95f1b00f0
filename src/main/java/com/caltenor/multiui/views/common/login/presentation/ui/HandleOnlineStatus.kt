/*
 * Extension on LoginActivity that picks the login screen's next step from connectivity. It probes
 * reachability off the main thread and hides the loader. Online, it asks the view model for an
 * auth check or a session start/end. Offline, it opens the PIN screen or shows a no-internet
 * toast. It then wires the form's dismiss handler and the carousel page callback.
 */
package com.caltenor.multiui.views.common.login.presentation.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ActivityLoginBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginActivity.handleOnlineStatus(
    binding: ActivityLoginBinding,
    loginUser: String?
) {
    // withContext returns to the caller's dispatcher after the probe, so the view updates below
    // run where the function was called.
    val isOnline = withContext(Dispatchers.IO) {
        Utils.isConnected(this@handleOnlineStatus, "https://www.google.com")
    }
    binding.activityLoginProgressIndicatorIsOnlineLoader?.visibility = View.GONE
    if (isOnline) {
        // The auth check runs only for a non-null user name that matches the selected item;
        // otherwise startEndSession gets an empty string.
        if (loginUser != null &&
            userPageItemSelected.loginUser == loginUser
        ) {
            viewModel.checkAuthStatusAuthentication()
        } else {
            viewModel.startEndSession("")
        }
    } else {
        // Offline, a fake user item always gets the error toast.
        if (userPageItemSelected.fakeUser) {
            DialogUtils.showToast(
                applicationContext,
                LanguageManager.sharedInstance().localize(R.string.VALIDATION_NO_INTERNET_ERROR_MESSAGE),
                DialogUtils.ToastType.Error
            )
        } else {
            // Comparing with true sends a null flag to the toast branch.
            if (isEmptyUserStorage == true) {
                launchPinActivityForUser(this.userPageItemList[this.userPosition])
            } else {
                DialogUtils.showToast(
                    applicationContext,
                    LanguageManager.sharedInstance()
                        .localize(R.string.VALIDATION_NO_INTERNET_ERROR_MESSAGE),
                    DialogUtils.ToastType.Error
                )
            }
        }
    }

    // Tapping the form background leaves delete mode, hides the keyboard and dismisses any toast.
    binding.activityLoginContainerMainForm.setOnClickListener {
        userPageItemCarouselPagerAdapter?.setDeleteModeActive(false)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
        DialogUtils.hideToast()
    }

    setRegisterOnPageChangeCarouselCallback()
}
