package com.caltenor.multiui.views.common.tracebackup

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.caltenor.multiui.databinding.DialogShareResourceAllTracesBinding

/**
 * Dialog Fragment to display a modal with a customizable header.
 * Use [DialogShareResourceAllTraces] instance to create a dialog that lets the
 * user share the traces.
 *
 */
class DialogShareResourceAllTraces : DialogFragment() {

    /**
     * Nullable and assigned in onCreateDialog, so every access goes through a safe call.
     */
    var binding: DialogShareResourceAllTracesBinding? = null
    private var headerText: String? = null
    var listener: DialogShareResourceAllTracesListener? = null
    var titleText: String = ""
    var messageText: String = ""

    /**
     * This function creates the dialog to share the traces
     *
     * @param savedInstanceState
     * @return Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        binding = DialogShareResourceAllTracesBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding?.root)
        // Read from arguments, which the fragment manager restores, so the header survives
        // recreation.
        headerText = arguments?.getString(ARG_HEADER_TEXT)
        headerText?.let { titleText ->
            binding?.dialogStudentsDetailLabelHeaderTitle?.text = titleText
        }
        initListeners()

        val dialog = builder.create()

        return dialog
    }

    /**
     * Makes the dialog window background transparent
     */
    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog and its window exist by then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Init Listener of button share
     */
    private fun initListeners() {
        binding?.btCompartir?.setOnClickListener {
            // Dismisses before notifying. listener is a plain property, so after the fragment is
            // recreated it is null and the click only closes the dialog.
            dismiss()
            listener?.onClickShare("Compartir")
        }

    }

    interface DialogShareResourceAllTracesListener {
        /**
         * Callback method to be invoked when the share button is clicked in the
         * DialogShareResourceAllTraces interface.
         *
         * @param pass The label of the clicked action, passed to the listener.
         */
        fun onClickShare(pass: String)
    }

    companion object {

        /**
         * Argument to pass the header text to the fragment.
         */
        private const val ARG_HEADER_TEXT = "headerText"

        /**
         * Creates a new instance of DialogShareResourceAllTraces with the given parameters.
         *
         * @param headerText The text shown in the dialog header.
         * @return A new instance of DialogShareResourceAllTraces with the given parameters.
         */
        fun newInstance(headerText: String): DialogShareResourceAllTraces {
            // Use this instead of the constructor so the header travels in the arguments bundle.
            val fragment = DialogShareResourceAllTraces()
            val bundle = Bundle()
            bundle.putString(ARG_HEADER_TEXT, headerText)
            fragment.arguments = bundle
            return fragment
        }
    }
}
