/*
 * Shows a list of roles in a dialog and hands the chosen one to a caller-supplied listener.
 * setRoles and setRoleSelectListener have to be called before the dialog is created, because the
 * list and its adapter are built once from roles inside createSimpleDialog. A tap on a row only
 * records the role; the accept button reports it after a short delay, and only when a role has
 * been recorded. Dismissal and view teardown each call onCancelDialog on the listener.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogStageLayoutBinding
import com.caltenor.multiui.managers.language.LanguageManager

class SelectRolDialog : DialogFragment(), RoleNivelAdapter.RoleListItemClickListener {

    companion object {
        fun newInstance(): SelectRolDialog {
            return SelectRolDialog()
        }
    }

    interface CronoRoleSelect {
        fun cronoRoleSelected(cronoLevel: CronoRole?)
        fun onCancelDialog()
    }

    private var listener: CronoRoleSelect? = null

    fun setRoleSelectListener(listener: CronoRoleSelect) {
        this.listener = listener
    }


    private lateinit var binding: DialogStageLayoutBinding
    private var roleNivelAdapter: RoleNivelAdapter? = null
    private var roles: ArrayList<CronoRole>? = null
    /**
     * Null until a row is tapped; while it is null, the accept button does nothing.
     */
    private var cronoRoleSelect: CronoRole? = null

    internal interface RoleSelect {
        fun RolSelect(b: Boolean)
    }

    /**
     * The fragment manager rebuilds a shown dialog after rotation or restore; the roles and the
     * listener cannot be saved, so that dialog closes itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // createSimpleDialog runs only from here, so the binding, adapter and listeners are
        // rebuilt each time the framework asks for a dialog.
        return createSimpleDialog()!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        if(listener!=null) listener!!.onCancelDialog()
        super.onDismiss(dialog)
    }


    override fun onDestroyView() {
        if(listener!=null) listener!!.onCancelDialog()
        super.onDestroyView()
    }

    private fun initViews() {

    }

    private fun initValues() {
        binding.messageDialogTitle.text =
            LanguageManager.sharedInstance().localize(R.string.SELECT_ROLE)
        val rvNiveles = binding.rvNiveles
        rvNiveles.setHasFixedSize(true)
        rvNiveles.layoutManager = LinearLayoutManager(activity)
        roleNivelAdapter = RoleNivelAdapter(rvNiveles.context, mutableListOf())
        roleNivelAdapter?.setItemListener(this)
        // The adapter gets the same roles list, so a position it reports indexes the same role in
        // roles; without setRoles the list is empty.
        roleNivelAdapter?.items = roles ?: arrayListOf()
        rvNiveles.adapter = roleNivelAdapter
    }

    private fun initListeners() {
        binding.btAceptar.text = LanguageManager.sharedInstance().localize(R.string.dialog_button_aceptar)
        binding.btAceptar.setOnClickListener {
            // With no role chosen the tap is ignored and the button stays enabled.
            cronoRoleSelect ?: return@setOnClickListener
            // Disabling the button keeps repeated taps from scheduling the callback again during
            // the delay.
            binding.btAceptar.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed({
                // When no listener is set, the delayed block does nothing and the button stays
                // disabled.
                listener?.apply {
                    // This dismiss is the fragment's, since CronoRoleSelect has none; the loading
                    // call and the role callback follow it.
                    dismiss()
                    DialogLoading.getProgressDialog(binding.btAceptar.context, LanguageManager.sharedInstance().localize(R.string.LOADING))
                    cronoRoleSelected(cronoRoleSelect)
                }
            }, 100)

        }
    }

    fun setRoles(roles: ArrayList<CronoRole>) {
        this.roles = roles
    }

    override fun itemListClicked(v: View, position: Int) {
        // Example: a tap on the third row gives position 2 and stores roles[2]; a later tap
        // replaces it.
        cronoRoleSelect = roles?.get(position)
    }

    fun createSimpleDialog(): AlertDialog? {
        val builder = context?.let { AlertDialog.Builder(it) }
        binding = DialogStageLayoutBinding.inflate(layoutInflater)
        initViews()
        initValues()
        initListeners()

        builder?.setView(binding.root)

        val dialog = builder?.create()

        // Clears the window's default background so that only the inflated layout is drawn.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
