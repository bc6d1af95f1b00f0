/*
 * Shows a read-only, full-screen card with one student's login name and names, filled from a
 * CronoUser handed to newInstance. The user is kept in a plain field, not in fragment arguments,
 * so only an instance built by newInstance has one. onCreateView inflates the binding and removes
 * the window's title and frame. onViewCreated then fills the localized titles and user values and
 * wires the close icon, and onResume widens the window to match its parent.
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
import com.caltenor.common.extension.hide
import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogStudentsDetailBinding
import com.caltenor.multiui.managers.language.LanguageManager

class StudentsDetailDialog: DialogFragment() {

    private lateinit var dialogStudentsDetailBinding: DialogStudentsDetailBinding

    /**
     * Null until newInstance sets it. Every read in initValues is null-safe, so a null user leaves
     * the value labels with null text and the second-surname row as inflated.
     */
    private var cronoUser: CronoUser? = null


    companion object{

        fun newInstance(cronoUser: CronoUser):StudentsDetailDialog{
            val dialog = StudentsDetailDialog()
            dialog.setCronoUserSelected(cronoUser)
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogStudentsDetailBinding = DialogStudentsDetailBinding.inflate(inflater, container, false)
        dialog?.apply {
            // requestFeature must run before the dialog's content view is set, which happens only
            // after onCreateView returns its view, so this step cannot move later in the
            // lifecycle.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialogStudentsDetailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initValues()
        initListeners()

    }

    private fun initValues(){
        dialogStudentsDetailBinding.run {
            val languageManager = LanguageManager.sharedInstance()

            // Titles come from LanguageManager rather than from the layout's own text, so they
            // follow its current language.
            dialogStudentsDetailLabelHeaderTitle.text = languageManager.localize(R.string.dialog_students_detail_header_title)
            dialogStudentsDetailLabelUsernameTitle.text = languageManager.localize(R.string.dialog_students_detail_username_title)
            dialogStudentsDetailLabelNameTitle.text = languageManager.localize(R.string.dialog_students_detail_name_title)
            dialogStudentsDetailLabelFirstSurnameTitle.text = languageManager.localize(R.string.dialog_students_detail_first_surname_title)
            dialogStudentsDetailLabelSecondSurnameTitle.text = languageManager.localize(R.string.dialog_students_detail_second_surname_title)


            dialogStudentsDetailLabelUsername.text = cronoUser?.loginUser
            dialogStudentsDetailLabelName.text = cronoUser?.name
            dialogStudentsDetailLabelFirstSurname.text = cronoUser?.surname1
            cronoUser?.let{ user ->
                // Without a second surname both its title and value are hidden
                if(user.surname2.isEmpty()){
                    dialogStudentsDetailLabelSecondSurnameTitle.hide()
                    dialogStudentsDetailLabelSecondSurname.hide()
                }else{
                    dialogStudentsDetailLabelSecondSurname.text = user.surname2
                }
            }

        }
    }

    private fun initListeners(){
        dialogStudentsDetailBinding.run {
            dialogStudentsDetailImgClose.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setCronoUserSelected(cronoUser: CronoUser){
        this.cronoUser = cronoUser
    }

    override fun onResume() {
        super.onResume()
        // Window attributes are read, edited and written back. The write-back is what makes the
        // window apply the new size, and it is skipped when there is no dialog window.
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
