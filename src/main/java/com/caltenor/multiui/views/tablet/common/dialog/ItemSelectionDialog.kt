/*
 * Lists arbitrary items in a RecyclerView inside an AlertDialog, reports the tapped item and its
 * index to a listener, and closes on the tap. Callers create it with newInstance, then call
 * setItems and setItemSelectionListener before showing it: onCreate closes the dialog when no
 * listener is set, and initValues hands the current list to the adapter once. The dialog registers
 * itself as the adapter's click listener, so a row tap flows from ItemViewAdapter to
 * itemListClicked, which looks the element up in the same list.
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
import com.caltenor.multiui.databinding.DialogItemSelectionLayoutBinding

class ItemSelectionDialog : DialogFragment(), ItemViewAdapter.ItemListItemClickListener {
    private var binding: DialogItemSelectionLayoutBinding? = null
    private var listener: ItemSelectionListener? = null
    /**
     * The default empty list shows an empty list view.
     */
    private var items: List<Any?> = listOf()

    interface ItemSelectionListener {
        fun itemSelected(element: Any?, position: Int)
    }

    /**
     * The fragment manager rebuilds a shown dialog after rotation or restore; the items and the
     * listener cannot be saved, so that dialog closes itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        binding = DialogItemSelectionLayoutBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding?.root)
        initValues()
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initValues() {
        val layoutManager = LinearLayoutManager(activity)
        // The adapter keeps this list reference, so a later setItems does not change an open
        // dialog.
        val adapter = ItemViewAdapter(items)
        adapter.setItemListener(this)
        binding?.rvItems?.setHasFixedSize(true)
        binding?.rvItems?.layoutManager = layoutManager
        binding?.rvItems?.adapter = adapter
    }

    /**
     * Takes effect only if called before onCreateDialog runs.
     */
    fun setItems(items: List<Any?>) {
        this.items = items
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    fun setItemSelectionListener(listener: ItemSelectionListener?) {
        this.listener = listener
    }

    override fun itemListClicked(v: View?, position: Int) {
        // The position comes from the adapter built over this same list, so it indexes the tapped
        // row's element; a list of three items gives positions 0 to 2.
        val element: Any? = items[position]
        // The dialog is dismissed before the listener runs.
        dismiss()
        this.listener?.itemSelected(element, position)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ItemSelectionDialog {
            return ItemSelectionDialog()
        }
    }
}
