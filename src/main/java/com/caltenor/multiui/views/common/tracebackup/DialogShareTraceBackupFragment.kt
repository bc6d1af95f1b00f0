/*
 * Shows a modal dialog from an inflated view binding with three buttons, and each button closes
 * the dialog before reporting its choice to the optional listener. onCreateDialog inflates the
 * binding first, so initValues and initListeners, which do nothing while binding is null, must run
 * after it. onStart then clears the window background so only the layout draws.
 */
package com.caltenor.multiui.views.common.tracebackup

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogShareTraceBackupBinding
import com.caltenor.multiui.managers.language.LanguageManager

class DialogShareTraceBackupFragment: DialogFragment() {

    /**
     * Null until onCreateDialog inflates it, and the init methods skip all work while it is null.
     */
    var binding: DialogShareTraceBackupBinding? = null

    var listener: DialogShareTraceBackupListener? = null

    var titleText: String = ""
    var messageText: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        binding = DialogShareTraceBackupBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding?.root)
        initValues()
        initListeners()
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // The window background is cleared here, not in onCreateDialog, because the dialog window
        // is reachable at this point. If there is no dialog, the call is skipped.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initValues() {
        binding?.apply {
            btCancelar.text = LanguageManager.sharedInstance().localize(R.string.dialog_button_cancelar)
        }
    }

    private fun initListeners() {
        binding?.apply {
            btAdministrator.setOnClickListener {
                // The dialog is dismissed before the listener is called, so it is already closing
                // when the listener reacts. With no listener set, a click only closes the dialog.
                dismiss()
                listener?.onClickAdministrator("Administrador")
            }
            btCompartir.setOnClickListener {
                dismiss()
                listener?.onClickShare("Compartir")
            }
            btCancelar.setOnClickListener {
                dismiss()
                listener?.onClickCancel()
            }
        }
    }

    interface DialogShareTraceBackupListener {
        fun onClickCancel()
        fun onClickAdministrator(pass: String)
        fun onClickShare(pass: String)
    }
}
