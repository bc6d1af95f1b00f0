/*
 * Shows one CronoTask's learner evaluations in a full-screen dialog with a transparent window
 * background. A caller gets an instance from newInstance, passes the task through
 * setEvaluationsList, then shows it. When the view is created, the dialog fills the task name and
 * localized column headers, binds the evaluations to a vertical list and wires the close icon.
 */
package com.caltenor.multiui.views.smartphone.clases.evaluations

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogEvaluacionesDetailSmartphoneBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.smartphone.clases.evaluations.adapter.EvaluationsDetailDialogSmartphoneAdapter

class EvaluationDetailDialogSmartphone : DialogFragment() {
    private var binding: DialogEvaluacionesDetailSmartphoneBinding? = null
    /**
     * Set only by setEvaluationsList and read once the view exists, so it must be set before the
     * dialog is shown; if it is null, the title is blank and the list is empty.
     */
    private var cronoTask: CronoTask? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEvaluacionesDetailSmartphoneBinding.inflate(inflater, container, false)
        // Removes the title bar and clears the window background so only the layout's own
        // background is drawn.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initValues()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Writing the attributes object back to the window is what applies the new width and
        // height; changing the fields alone does not update the window.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT

            dialog?.window?.attributes = this
        }
    }

    private fun initValues(){
        with(binding){
            this?.tvEvaluacion?.text = cronoTask?.name
            // Header labels come from LanguageManager, keyed by string resource ids.
            this?.tvAlumno?.text = LanguageManager.sharedInstance().localize(R.string.STUDENT)
            this?.tvNota?.text = LanguageManager.sharedInstance().localize(R.string.NOTE)
            this?.tvComentarios?.text = LanguageManager.sharedInstance().localize(R.string.COMMENTS)
        }

        loadEvaluationList()
    }

    fun setEvaluationsList(cronoTask: CronoTask?) {
        this.cronoTask = cronoTask
    }

    private fun loadEvaluationList() {
        with(binding) {
            val evaluacion = cronoTask
            // A null task or a null evaluations list both become an empty list, so the adapter
            // shows zero rows.
            val lista = evaluacion?.learnerEvaluations ?: emptyList()

            this?.dialogEvaluacionesDetailSmartphoneListGradesList?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = EvaluationsDetailDialogSmartphoneAdapter(lista)
            }
        }
    }

    private fun initListeners(){
        binding?.ivClose?.setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        // Every use of binding is null-safe, so clearing it here leaves no stale view references.
        binding = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): EvaluationDetailDialogSmartphone = EvaluationDetailDialogSmartphone()
    }
}
