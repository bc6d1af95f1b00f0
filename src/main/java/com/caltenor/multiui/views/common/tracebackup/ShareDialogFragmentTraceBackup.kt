/*
 * Shows a modal two-button dialog from an inflated view binding, and each button closes the dialog
 * and then calls the optional listener with a fixed string. onCreateDialog creates the binding
 * before initListeners runs, and onStart clears the window background.
 */
package com.caltenor.multiui.views.common.tracebackup

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.caltenor.multiui.databinding.ShareDialogFragmentTraceBackupBinding

class ShareDialogFragmentTraceBackup: DialogFragment() {

    var binding: ShareDialogFragmentTraceBackupBinding? = null
    var listener: ShareDialogFragTraceBackupListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        binding = ShareDialogFragmentTraceBackupBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding?.root)
        initListeners()
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initListeners() {
        binding?.apply {
            btnCompartirInfoPeripherals.setOnClickListener {
                dismiss()
                // This button passes the literal shown here, not a value read from the layout.
                listener?.onClickInfoPeripheral("Administrador")
            }
            btnCompartirZip.setOnClickListener {
                dismiss()
                listener?.onClickZip("Compartir")
            }
        }
    }

    /**
     * Both methods receive only the fixed literals passed by the click handlers in initListeners.
     */
    interface ShareDialogFragTraceBackupListener {
        fun onClickInfoPeripheral(pass: String)
        fun onClickZip(pass: String)
    }
}
