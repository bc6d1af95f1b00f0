/*
 * A DialogFragment that lists the levels in its levels field, lets the user pick one and confirms
 * the choice through CronoLevelSelectionListener. The caller sets levels and listener after
 * newInstance and before the dialog is created. onCreateDialog inflates the binding, fills
 * LevelViewAdapter and the localized texts, then wires the accept button. Row clicks arrive in
 * itemListClicked and store the chosen level. Accept does nothing until a level is chosen.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogStageLayoutBinding
import com.caltenor.multiui.managers.language.LanguageManager

class LevelSelectionDialog : DialogFragment(), LevelViewAdapter.LevelListItemClickListener {
    /**
     * Non-null only between onCreateDialog and onDestroy; initValues and initListeners skip their
     * work while it is null.
     */
    private var binding: DialogStageLayoutBinding? = null
    /**
     * Copied into the adapter once in initValues. itemListClicked then indexes this list with the
     * adapter's position, so both lists must keep the same order.
     */
    var levels: ArrayList<CronoLevel>? = null
    /**
     * Stays null until a row is clicked, which keeps the accept button inert.
     */
    private var cronoLevelSelected: CronoLevel? = null
    var listener: CronoLevelSelectionListener? = null

    /**
     * The fragment manager rebuilds a shown dialog after rotation or restore; the levels and the
     * listener cannot be saved, so that dialog closes itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(this.requireContext())
        binding = DialogStageLayoutBinding
            .inflate((LayoutInflater.from(this.context)))
        builder.setView(binding?.root)
        initValues()
        initListeners()
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the inflated layout's own background
        // visible, instead of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the one the accept button triggers, so the listener
        // receives onCancelDialog in that path as well.
        listener?.onCancelDialog()
        super.onDismiss(dialog)
    }

    private fun initValues() {
        binding?.also { binding ->
            val layoutManager = LinearLayoutManager(activity)
            val levelViewAdapter = LevelViewAdapter(binding.root.context)

            binding.rvNiveles.setHasFixedSize(true)
            binding.rvNiveles.layoutManager = layoutManager
            levelViewAdapter.setItemListener(this)
            binding.rvNiveles.adapter = levelViewAdapter
            // A null levels leaves the list empty, since LevelViewAdapter.add copies only a
            // non-null collection.
            levelViewAdapter.add(levels)

            binding.messageDialogTitle.text = LanguageManager.sharedInstance().localize(R.string.SELECT_STAGE)
            binding.btAceptar.text = LanguageManager.sharedInstance().localize(R.string.ACCEPT)
        }
    }

    private fun initListeners() {
        binding?.also { binding ->
            binding.btAceptar?.setOnClickListener {
                // Without a chosen level the click returns early and the button stays enabled.
                cronoLevelSelected ?: return@setOnClickListener
                // Disabling the button before the 100 ms delay stops repeated taps from queuing
                // more confirmations.
                binding.btAceptar.isEnabled = false
                // Handler() uses the current thread's looper, which is the main thread for a click
                // callback. The dialog is dismissed, the loading call is made and the level is
                // delivered 100 ms later.
                Handler().postDelayed({
                    listener?.also { listener ->
                        dismiss()
                        DialogLoading.getProgressDialog(context, LanguageManager.sharedInstance().localize(R.string.LOADING))
                        cronoLevelSelected?.let { listener.cronoLevelSelected(it) }
                    }
                }, 100L)
            }
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun itemListClicked(v: View, position: Int) {
        // The position comes from LevelViewAdapter, which shows the same levels in the same order.
        // If levels is null, the selection stays null.
        cronoLevelSelected = levels?.get(position)
    }

    companion object {
        /**
         * Returns a bare instance; levels and listener must be assigned by the caller before the
         * dialog is shown.
         */
        fun newInstance() = LevelSelectionDialog()
    }

    interface CronoLevelSelectionListener {
        fun cronoLevelSelected(cronoLevel: CronoLevel)
        fun onCancelDialog()
    }
}
