/*
 * Shows a full-screen list of widget types, each with a toggle, and reports the edited map through
 * WidgetVisibilityDialogListener. The incoming map feeds the list adapter and is copied into
 * auxiliaryVisibilityMap. adapterListener writes each toggle into that copy, and the Accept label
 * hands the copy to the listener. The incoming map itself is never written here. Window setup
 * matches StudentsDetailDialog: no title and a transparent background in onCreateView, and
 * match-parent size in onResume.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogWidgetsVisibilityBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.tablet.common.widgets.adapters.WidgetsVisibilityListAdapter

/**
 * Lets the user toggle visibility per widget type. Changes reach the listener only on Accept, and
 * closing any other way drops them. The fragment manager rebuilds a shown dialog after rotation or
 * restore through the no-argument constructor; the listener cannot be saved, so that dialog closes
 * itself.
 */
class WidgetsVisibilityDialog(private val currentWidgetsVisibilityState: MutableMap<Int, Boolean> = mutableMapOf(), private val listener: WidgetVisibilityDialogListener? = null): DialogFragment() {

    private lateinit var dialogWidgetsVisibilityBinding: DialogWidgetsVisibilityBinding

    // Collects toggle changes until they are accepted
    private val auxiliaryVisibilityMap = mutableMapOf<Int, Boolean>()

    companion object{

        fun newInstance(currentWidgetsVisibility: MutableMap<Int, Boolean>, listener: WidgetVisibilityDialogListener):WidgetsVisibilityDialog{
            return WidgetsVisibilityDialog(currentWidgetsVisibility, listener)
        }
    }

    interface WidgetVisibilityDialogListener{
        /**
         * Receives a map from widget type to visible flag for every type passed in, with the
         * user's toggles applied.
         */
        fun saveVisibilityState(toSaveState: MutableMap<Int, Boolean>)
    }

    /**
     * A later toggle of the same type overwrites the earlier entry, so only the final state per
     * type is kept.
     */
    private val adapterListener = object : WidgetsVisibilityListAdapter.WidgetsVisibilityAdapterListener{
        override fun onToggleChangeState(widgetType: Int, toggleState: Boolean) {
            auxiliaryVisibilityMap[widgetType] = toggleState
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogWidgetsVisibilityBinding = DialogWidgetsVisibilityBinding.inflate(inflater, container, false)
        dialog?.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialogWidgetsVisibilityBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initValues()
        initListeners()

    }

    private fun initValues(){
        val adapter = WidgetsVisibilityListAdapter( adapterListener)
        dialogWidgetsVisibilityBinding.run {
            dialogWidgetsVisibilityLabelHeaderTitle.text =
                LanguageManager.sharedInstance().localize(R.string.dialog_widgets_visibility_title)

            dialogWidgetsVisibilityLabelAccept.text = LanguageManager.sharedInstance().localize(R.string.ACCEPT)


            dialogWidgetsVisibilityContainerInformation.adapter = adapter
            dialogWidgetsVisibilityContainerInformation.layoutManager = LinearLayoutManager(this@WidgetsVisibilityDialog.parentFragment?.context)

        }

        // The list shows the map as (widget type, visible) pairs in the map's iteration order.
        // Seeding the copy with every entry means Accept sends all types, not only toggled ones.
        // For example, with current {1=true, 2=false} and type 2 switched on, the listener gets
        // {1=true, 2=true}.
        adapter.submitList(currentWidgetsVisibilityState.toList())
        auxiliaryVisibilityMap.putAll(currentWidgetsVisibilityState)
    }

    private fun initListeners(){
        dialogWidgetsVisibilityBinding.run {

            dialogWidgetsVisibilityLabelAccept.setOnClickListener {
                // The listener receives the dialog's own map instance, and dismiss runs only after
                // the callback returns.
                listener?.saveVisibilityState(auxiliaryVisibilityMap)
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Same resize as in StudentsDetailDialog. The write-back applies the size and is skipped
        // when there is no window.
        val params = dialog?.window?.attributes
        params.apply {
            this?.width = ViewGroup.LayoutParams.MATCH_PARENT
            this?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (params != null) {
            dialog?.window?.attributes = params
        }

    }

}
