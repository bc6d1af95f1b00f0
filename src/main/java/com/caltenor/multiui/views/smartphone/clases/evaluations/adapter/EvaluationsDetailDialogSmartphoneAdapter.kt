/*
 * Shows a list of learner evaluations as table rows. Each view holder reads the evaluation at its
 * position and looks up the learner through the shared CronoContent instance. It then fills the
 * name, comment and score fields. Rows alternate between two background colours by position.
 */
package com.caltenor.multiui.views.smartphone.clases.evaluations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.isEven
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoLearnerEvaluation
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.EvaluacionRowViewSmartphoneBinding

class EvaluationsDetailDialogSmartphoneAdapter(private val cronoLearnerEvaluation: List<CronoLearnerEvaluation>) :
    RecyclerView.Adapter<EvaluationsDetailDialogSmartphoneAdapter.EvaluationViewHolder>() {

    override fun getItemCount() = cronoLearnerEvaluation.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluationViewHolder {
        val binding = EvaluacionRowViewSmartphoneBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EvaluationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EvaluationViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class EvaluationViewHolder(private val binding: EvaluacionRowViewSmartphoneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun loadValues(index: Int) {
            val evaluationValue = cronoLearnerEvaluation[index]
            val user = CronoContent.sharedInstance().getUser(evaluationValue.userId)
            // A score equal to "Sin calificar" is shown as "_"; any other score, including an
            // empty one, is shown unchanged.
            val noteTextValue = if (evaluationValue.score == "Sin calificar") {
                "_"
            } else {
                if (evaluationValue.score.isNotEmpty()) {
                    evaluationValue.score
                } else {
                    ""
                }
            }

            // When no user matches the evaluation's userId, the name field is cleared so a
            // recycled row does not keep the previous learner's name.
            if (user != null) {
                binding.tvAlumnoValue.text = user.name
            } else {
                binding.tvAlumnoValue.text = ""
            }

            binding.tvComentariosValue.text = evaluationValue.note
            binding.tvNotaValue.text = noteTextValue

            // The background is set on every bind, so a recycled row picks up the colour of its
            // new position: white when index.isEven() holds, otherwise cultured.
            if (index.isEven()) {
                binding.llFila.setBackgroundResource(R.color.white)
            } else {
                binding.llFila.setBackgroundResource(R.color.cultured)
            }
        }

        fun bind(position: Int) {
            loadValues(position)
        }
    }

}
