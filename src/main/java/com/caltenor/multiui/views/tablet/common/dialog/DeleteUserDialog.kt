/*
 * Shows a confirmation dialog with a title, a message and a password field, built from an inflated
 * layout inside an AlertDialog. The caller sets titleText, messageText and listener before the
 * dialog is shown, because onCreateDialog copies the texts into the views once, while the click
 * handlers read the listener only when tapped. Cancel closes the dialog and then notifies the
 * listener; accept passes the typed password to the listener and leaves the dialog open.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogDeleteUserLayoutBinding
import com.caltenor.multiui.managers.language.LanguageManager

class DeleteUserDialog : DialogFragment() {

    /**
     * Nullable so onDestroy can drop the view references; every access goes through safe calls.
     */
    var binding: DialogDeleteUserLayoutBinding? = null
    var listener: DeleteUserDialogListener? = null
    /**
     * Read only in initValues, so changes made after the dialog is created do not reach the
     * screen.
     */
    var titleText: String = ""
    var messageText: String = ""

    interface DeleteUserDialogListener {
        fun onClickAccept(pass: String)
        fun onClickCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        binding = DialogDeleteUserLayoutBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding?.root)
        // Both init steps run after inflation because they read views from binding.
        initValues()
        initListeners()
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // Replaces the window background with a transparent one, leaving only the inflated layout
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initValues() {
        binding?.apply {
            btAceptar.text = LanguageManager.sharedInstance().localize(R.string.dialog_button_aceptar)
            btCancelar.text = LanguageManager.sharedInstance().localize(R.string.dialog_button_cancelar)
            tvTittle.text = titleText
            tvMessage.text = messageText
        }
    }

    private fun initListeners() {
        binding?.btCancelar?.setOnClickListener {
            dismiss()
            listener?.onClickCancel()
        }
        binding?.btAceptar?.setOnClickListener {
            // An empty field gives an empty string here; the dialog stays open, so closing it is
            // up to the listener or caller.
            listener?.onClickAccept(binding?.etPassword?.text.toString())
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
