/*
 * Lets the user pick a language from a list of names and confirm it with an accept button,
 * reporting the chosen index to a listener. The current choice lives in languageSelected:
 * setLanguageSelected sets it before showing, initValues hands it to the adapter, row taps
 * overwrite it through itemListClicked, and the accept button sends it on. Only the accept button
 * reports a choice; a row tap alone changes nothing outside the dialog.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogLanguageLayoutBinding
import com.caltenor.multiui.managers.language.LanguageManager

/**
 * An index into languages, so the default points at the first entry.
 */
const val DEFAULT_LANGUAGE_SELECTED = 0

class LanguageSelectionDialog : DialogFragment(), LanguageViewAdapter.LanguageListItemClickListener {

    private var binding: DialogLanguageLayoutBinding? = null
    private var listener: LanguageSelectionListener? = null

    /**
     * A position in languages, not a language code.
     */
    private var languageSelected = DEFAULT_LANGUAGE_SELECTED
    /**
     * Must be assigned before the dialog is created, because the adapter receives this list once
     * in initValues.
     */
    var languages: List<String> = listOf()

    interface LanguageSelectionListener {
        fun languageSelected(languageSelected: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        binding = DialogLanguageLayoutBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding?.root)
        initValues()
        initListeners()
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initValues() {
        val layoutManager = LinearLayoutManager(activity)
        val adapter = LanguageViewAdapter(this, languages)
        // The adapter gets the starting index; later taps update this dialog's field through
        // itemListClicked.
        adapter.languageSelected = languageSelected
        binding?.tvTitle?.text = LanguageManager.sharedInstance().localize(R.string.LANGUAGES)
        binding?.rvLanguage?.setHasFixedSize(true)
        binding?.rvLanguage?.layoutManager = layoutManager
        binding?.rvLanguage?.adapter = adapter
    }

    private fun initListeners() {
        binding?.btAceptar?.setOnClickListener {
            // Dismisses first, then reports the index held at that moment, for example 2 if the
            // third row was the last one tapped.
            dismiss()
            this.listener?.languageSelected(languageSelected)
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    fun setLanguageSelectionListener(listener: LanguageSelectionListener?) {
        this.listener = listener
    }

    override fun itemListClicked(v: View, position: Int) {
        // Stores the row index only; nothing is sent to the listener until accept is pressed.
        languageSelected = position
    }

    /**
     * Reaches the adapter only when called before onCreateDialog; after that it only changes the
     * value accept will report.
     */
    fun setLanguageSelected(languageSelected: Int) {
        this.languageSelected = languageSelected
    }

    companion object {
        @JvmStatic
        fun newInstance(): LanguageSelectionDialog {
            return LanguageSelectionDialog()
        }
    }
}
