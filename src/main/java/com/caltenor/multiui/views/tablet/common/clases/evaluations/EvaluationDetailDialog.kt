/*
 * Dialog fragment that shows one task's evaluation details: the task name, the name of its class,
 * and a vertical list of per-learner evaluations. Callers create it with newInstance, then call
 * setCronoTask before the view is created, because onViewCreated reads the task to fill the labels
 * and the list. The binding is inflated in onCreateView and dropped in onDestroy. onResume sizes
 * the window from dimension resources each time the dialog comes back.
 */
package com.caltenor.multiui.views.tablet.common.clases.evaluations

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
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoLearnerEvaluation
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogEvaluacionesDetailBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter.EvaluationDetailDialogAdapter

class EvaluationDetailDialog : DialogFragment() {

    /**
     * Exists only between onCreateView and onDestroy, so every use goes through a safe call.
     */
    private var binding: DialogEvaluacionesDetailBinding? = null
    /**
     * Read by initValues and loadLearnersEvaluation; while null, the evaluation list is empty.
     */
    private var cronoTask: CronoTask? = null
    private var classHelperInterface: ClassHelperInterface? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEvaluacionesDetailBinding.inflate(inflater, container, false)

        // requestFeature must run before the dialog's content is set, which is why the title is
        // removed here during inflation. The transparent background lets the layout's own shape
        // show.
        if (dialog != null) {
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initValues()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // The width and height come from dimension resources in pixels and are truncated by toInt.
        // For example, 850dp at density 2.0 gives 1700 px.
        val params: ViewGroup.LayoutParams? = dialog?.window?.attributes
        params?.width = resources.getDimension(R.dimen.dp850).toInt()
        params?.height = resources.getDimension(R.dimen.dp500).toInt()
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }

    private fun initValues() {
        // Looks up the owning class through the shared content instance so its name can head the
        // dialog.
        val mClass = CronoContent.sharedInstance().getClassOfTask(cronoTask)
        binding?.let {
            // Header labels are set through LanguageManager at runtime, not taken from the layout.
            it.tvAlumno.text = LanguageManager.sharedInstance().localize(R.string.STUDENT)
            it.tvNota.text = LanguageManager.sharedInstance().localize(R.string.NOTE)
            it.tvComentarios.text = LanguageManager.sharedInstance().localize(R.string.COMMENTS)
            it.tvEvaluacion.text = cronoTask?.name
            it.tvClase.text = mClass.name
        }

        loadLearnersEvaluation()
    }

    private fun initListeners() {
        binding?.let {
            if (it.ivClose != null) {
                it.ivClose.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Must be called before the view is created, because onViewCreated reads the task through
     * initValues.
     */
    fun setCronoTask(cronoTask: CronoTask?) {
        this.cronoTask = cronoTask
    }

    fun setClassHelperInterface(classHelperInterface: ClassHelperInterface?) {
        this.classHelperInterface = classHelperInterface
    }

    /**
     * Attaches a fresh adapter with a vertical LinearLayoutManager, then submits the task's
     * learner evaluations. A null task or null list gives an empty list.
     */
    private fun loadLearnersEvaluation() {
        val learnerEvaluationsList: List<CronoLearnerEvaluation> =
            cronoTask?.learnerEvaluations ?: emptyList()
        val adapter = EvaluationDetailDialogAdapter()
        binding?.dialogEvaluacionesDetailListGradesList?.let {
            it.layoutManager =
                LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        adapter.submitList(learnerEvaluationsList)
    }

    companion object {
        /**
         * Returns a dialog with no task set, so the setters must follow.
         */
        fun newInstance() =
            EvaluationDetailDialog()

    }
}
