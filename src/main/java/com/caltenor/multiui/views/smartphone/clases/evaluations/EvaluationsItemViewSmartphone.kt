/*
 * A single evaluation row that fills its text fields from one CronoTask and tints a strip with the
 * subject's color. It forwards row taps to a ClassHelperInterface. Every constructor reads the
 * session user before inflating the layout. That user decides whether the score or the comment
 * count stays visible. Callers set the helper and then call setCronoTask; a tap before a task is
 * set passes null.
 */
package com.caltenor.multiui.views.smartphone.clases.evaluations

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.caltenor.common.extension.hide
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ClaseEvaluacionItemSmartphoneViewBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface

class EvaluationsItemViewSmartphone : LinearLayout {

    private var classHelperInterface: ClassHelperInterface? = null
    private lateinit var binding: ClaseEvaluacionItemSmartphoneViewBinding
    private var cronoTask: CronoTask? = null
    lateinit var cronoUser: CronoUser

    constructor(context: Context) : super(context)
    {
        // The user is read once here, so the student check in setCronoTask uses whoever was in
        // session when the row was built.
        cronoUser = CronoSessionManager.sharedInstance().user
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        cronoUser = CronoSessionManager.sharedInstance().user
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        cronoUser = CronoSessionManager.sharedInstance().user
        init()
    }

    private fun init()
    {
        val inflater = LayoutInflater.from(context)
        binding = ClaseEvaluacionItemSmartphoneViewBinding.inflate(inflater, this, true)
        // The listener reads cronoTask at tap time, so it sends whichever task was set most
        // recently, or null if none was.
        binding.llElement.setOnClickListener {
            classHelperInterface?.onElementClick(cronoTask, null)
        }
    }

    fun setCronoTask(cronoTask: CronoTask) {
        this.cronoTask = cronoTask
        binding.tvTituloValue.text = cronoTask.name
        binding.tvTipoValue.text = cronoTask.typeName
        binding.tvMateriaValue.text = cronoTask.cronoSubject.name
        binding.tvPeriodoValue.text = cronoTask.evaluationPeriod.name
        // The class name is found through CronoContent by the subject's classId, not stored on the
        // task.
        binding.tvClaseValue.text = CronoContent.sharedInstance().getClass(cronoTask.cronoSubject.classId).name

        //Comentarios Evaluaciones
        cronoTask.learnerEvaluations?.let {
            // This shows the number of evaluations, such as "3", not the comments' text.
            binding.evaluationComments.tvComments.text = it.size.toString()
        }

        // Only the first evaluation's score is shown. With no evaluations the row shows the
        // non-applicable text, "Sin calificar" becomes "-", an empty score falls back to
        // non-applicable, and any other score such as "8.5" is shown as is.
        var scoreA = when {
            cronoTask.learnerEvaluations.isEmpty() ->  resources.getString(R.string.non_applicable)
            else -> cronoTask.learnerEvaluations[0].score?.let {
                when {
                    it == "Sin calificar" -> "-"
                    it.isNotEmpty() -> cronoTask.learnerEvaluations[0].score!!
                    else -> resources.getString(R.string.non_applicable)
                }
            }
        }

        binding.tvNotaValue.text = scoreA

        // Students keep the score and lose the comment count; everyone else keeps the count and
        // loses the score.
        if (cronoUser.isStudent) {
            binding.evaluationComments.tvComments.hide()
        }
        else {
            binding.tvNotaValue.hide()
        }

        val color = cronoTask.cronoSubject.color
        // A non-empty color must be a string Color.parseColor accepts, such as "#3F51B5"; an empty
        // one falls back to colorPrimary.
        if (color.isNotEmpty()) {
            binding.rlFila.setBackgroundColor(Color.parseColor(cronoTask.cronoSubject.color))
        } else {
            binding.rlFila.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }

    fun setClassHelperInterface(classHelperInterface: ClassHelperInterface?) {
        this.classHelperInterface = classHelperInterface
    }
}
