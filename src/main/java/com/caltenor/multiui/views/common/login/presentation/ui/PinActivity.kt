/*
 * Drives the PIN step of the login through a PinViewModel. onCreate reads the user's name, login,
 * id and new-user flag from the extras that createIntent writes. It then builds the ViewModel and,
 * in order, fills the texts, wires the buttons and starts observing. The enter button hands both
 * typed fields to checkPin, whose response either returns the PIN to the caller or shows a toast.
 * A confirmed delete dialog calls deletePin, and its result restarts the login task.
 */
package com.caltenor.multiui.views.common.login.presentation.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.caltenor.common.constants.ui.EXTRA_IS_NEW_USER
import com.caltenor.common.constants.ui.EXTRA_LOGIN_USER
import com.caltenor.common.constants.ui.EXTRA_NAME
import com.caltenor.common.constants.ui.EXTRA_SURNAME
import com.caltenor.common.constants.ui.EXTRA_USER_ID
import com.caltenor.common.constants.ui.INFO_TITLE_DIALOG
import com.caltenor.common.constants.ui.PIN
import com.caltenor.common.constants.ui.PIN_RESTORE
import com.caltenor.common.constants.ui.POSITIVE_BUTTON_TEXT
import com.caltenor.common.constants.ui.TEXT_INFO_NEW_USER
import com.caltenor.common.constants.ui.TEXT_INFO_USER_CREATED
import com.caltenor.common.constants.ui.USER_ID_PIN
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.data.datasource.local.login.PinDataSourceImpl
import com.caltenor.data.datasource.local.login.SessionDataSourceImpl
import com.caltenor.data.repository.login.PinRepositoryImpl
import com.caltenor.data.repository.login.SessionRepositoryImpl
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ActivityPinBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.login.presentation.viewmodel.PinResponse
import com.caltenor.multiui.views.common.login.presentation.viewmodel.PinViewModel
import com.caltenor.multiui.views.common.login.presentation.viewmodel.factory.PinViewModelFactory
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog

/**
 * PIN screen of the login. A new user creates a PIN (typed twice); a user with a PIN types it to
 * go on, which is also the offline login. The accepted PIN goes back to the caller as the "pin"
 * extra with RESULT_OK. "Forgot PIN" removes the user's PIN and returns to the login screen with
 * PIN_RESTORE, so the user is taken off the carousel and signs in again online.
 */
class PinActivity : AppCompatActivity() {
    /**
     * Both are set in onCreate before any listener or observer can use them.
     */
    private lateinit var binding: ActivityPinBinding
    private lateinit var viewModel: PinViewModel

    private var name = ""
    private var surname1 = ""
    private var loginUser = ""
    private var isNewUser = false
    /**
     * Missing extras leave these defaults: empty strings, false and a user id of 0, which checkPin
     * and deletePin then receive unchanged.
     */
    private var userId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // orEmpty turns a missing name into an empty string, so the greeting still formats.
        name = intent.getStringExtra(EXTRA_NAME).orEmpty()
        surname1 = intent.getStringExtra(EXTRA_SURNAME).orEmpty()
        loginUser = intent.getStringExtra(EXTRA_LOGIN_USER).orEmpty()
        isNewUser = intent.getBooleanExtra(EXTRA_IS_NEW_USER, false)
        userId = intent.getLongExtra(EXTRA_USER_ID, 0L)

        // The repositories and data sources are built here for this screen and reach the ViewModel
        // only through the factory.
        val factory =
            PinViewModelFactory(
                PinRepositoryImpl(PinDataSourceImpl()),
                SessionRepositoryImpl(SessionDataSourceImpl()),
            )
        // The provider keeps one PinViewModel per activity across configuration changes; the
        // factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(PinViewModel::class.java)

        // Runs after the extras are read, since the texts and which fields show depend on
        // isNewUser and the name fields.
        initValues()
        initListeners()
        initObservables()
    }

    private fun initValues() {
        val languageManager = LanguageManager.sharedInstance()
        binding.helloText.text = languageManager.localize(R.string.HELLO)
        // The string resource is formatted with name, surname1 and loginUser in that order.
        binding.activityInputPinLabelUserName.text =
            getString(R.string.username_name_and_surname, name, surname1, loginUser)
        binding.inputPin.hint = languageManager.localize(R.string.pin_prompt)
        binding.inputRepeatPin.hint = languageManager.localize(R.string.repeat_pin)
        binding.activityBtnEnter.text = languageManager.localize(R.string.ACCESS_LOGIN)
        binding.activityLoginLabelRememberPinAccessAccount.text =
            languageManager.localize(R.string.dont_access_account)

        // Only a new user repeats the PIN, and only a user who has one can have forgotten it.
        if (isNewUser) {
            // The heading joins the localized words for create and PIN with one space.
            binding.tvInformation.text =
                "${languageManager.localize(R.string.create_the)} ${languageManager.localize(R.string.PIN)}"
            binding.inputRepeatPin.show()
            binding.activityLoginLabelRememberPinAccessAccount.hide()
        } else {
            binding.tvInformation.text = languageManager.localize(R.string.pin_prompt)
            binding.inputRepeatPin.hide()
            binding.activityLoginLabelRememberPinAccessAccount.show()
        }
    }

    private fun initListeners() {
        binding.activityBtnEnter.setOnClickListener {
            // The repeat field's text is sent even when that field is hidden; isNewUser tells
            // checkPin which case applies.
            viewModel.checkPin(
                isNewUser,
                binding.inputPin.text.toString(),
                binding.inputRepeatPin.text.toString(),
                loginUser,
                userId,
                name,
                surname1,
            )
        }

        binding.textInfoPin.setOnClickListener {
            // A plain AlertDialog whose text is chosen by isNewUser.
            AlertDialog.Builder(this)
                .setTitle(INFO_TITLE_DIALOG)
                .setMessage(if (isNewUser) TEXT_INFO_NEW_USER else TEXT_INFO_USER_CREATED)
                .setPositiveButton(POSITIVE_BUTTON_TEXT) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        binding.activityLoginLabelRememberPinAccessAccount.setOnClickListener {
            confirmDeletePin()
        }
    }

    private fun initObservables() {
        // Only Success and Error act; any other response state is ignored.
        viewModel.response.observe(this) { response ->
            when (response) {
                is PinResponse.Success -> {
                    // setResult comes before finish so the caller receives the PIN.
                    setResult(RESULT_OK, Intent().putExtra(PIN, response.pin))
                    finish()
                }
                is PinResponse.Error ->
                    DialogUtils.showToast(this, response.error, DialogUtils.ToastType.Error)
                else -> {}
            }
        }

        // A false value does nothing, so the user stays on this screen.
        viewModel.deletePin.observe(this) { isDeleted ->
            if (isDeleted) {
                // The login screen starts afresh and takes this user off its carousel.
                val intent =
                    Intent(this, LoginActivity::class.java).apply {
                        putExtra(PIN_RESTORE, true)
                        putExtra(USER_ID_PIN, userId)
                        // CLEAR_TASK, which only takes effect together with NEW_TASK, removes
                        // every activity of the current task, so LoginActivity starts as its only
                        // one.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The PIN is deleted only after the user accepts; cancel does nothing here.
     */
    private fun confirmDeletePin() {
        val dialog = GenericDialog()
        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.dont_access_account))
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.sure_delete_pin))
        dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES))
        dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO))

        dialog.setListener(object : GenericDialog.GenericDialogListener {
            override fun onAcceptClick() {
                // The result comes back through the deletePin observer set up in initObservables.
                viewModel.deletePin(userId)
            }

            override fun onCancelClick() {
            }
        })

        dialog.show(supportFragmentManager, "")
    }

    companion object {
        /**
         * Writes the extras that onCreate reads back; null names arrive there as empty strings,
         * and userId travels as a Long.
         */
        fun createIntent(
            context: Context,
            name: String?,
            surname1: String?,
            loginUser: String?,
            isNewUser: Boolean,
            userId: Long,
        ): Intent =
            Intent(context, PinActivity::class.java).apply {
                putExtra(EXTRA_NAME, name)
                putExtra(EXTRA_SURNAME, surname1)
                putExtra(EXTRA_LOGIN_USER, loginUser)
                putExtra(EXTRA_IS_NEW_USER, isNewUser)
                putExtra(EXTRA_USER_ID, userId)
            }
    }
}
