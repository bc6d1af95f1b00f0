/*
 * Shows a list of learner evaluations as striped rows, each with the learner's surname, the score
 * and the note. It extends ListAdapter with diffCallback from the companion file, so submitted
 * lists are compared item by item. onCreateViewHolder inflates one row binding per holder.
 * onBindViewHolder passes only the position, and the holder reads its own item through getItem and
 * looks up the user in the shared CronoContent instance.
 */
package com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.caltenor.common.extension.isEven
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoLearnerEvaluation
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ClaseLearnerEvaluationItemViewBinding

class EvaluationDetailDialogAdapter :
    ListAdapter<CronoLearnerEvaluation, EvaluationDetailDialogAdapter.DialogGradesViewHolder>(
        diffCallback
    ) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogGradesViewHolder {
        val binding = ClaseLearnerEvaluationItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )


        return DialogGradesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DialogGradesViewHolder, position: Int) {
        holder.bind(position)
    }


    inner class DialogGradesViewHolder(private val binding: ClaseLearnerEvaluationItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            val item = getItem(position)
            // The user is fetched by the evaluation's user id. If the item is null, user stays
            // null and all three text views are set to null.
            val user = item?.let { CronoContent.sharedInstance().getUser(it.getUserId()) }

            binding.apply {

                // Striping follows adapter position, not item identity: row 0 is white, row 1
                // cultured, row 2 white again.
                if (position.isEven()) {
                    llFila.setBackgroundResource(R.color.white)
                } else {
                    llFila.setBackgroundResource(R.color.cultured)
                }

                tvAlumnoValue.text = user?.surname1
                tvNotaValue.text = item?.score
                tvComentarioValue.text = item?.note
            }
        }
    }

}
