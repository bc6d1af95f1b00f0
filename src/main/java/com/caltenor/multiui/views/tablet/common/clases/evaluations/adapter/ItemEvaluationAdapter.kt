/*
 * Adapts a list of CronoTask items into RecyclerView rows. Each item becomes an evaluation card,
 * unless it is a CronoTaskEmpty, which becomes an empty-state message. getItemViewType picks the
 * view type, onCreateViewHolder builds the matching holder, and onBindViewHolder hands the item to
 * that holder's bind. The session user, read once when the adapter is built, decides on each card
 * whether the comment count or the score stays visible.
 */
package com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.getSafeColor
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoLearnerEvaluation
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.EmptyStateLayoutBinding
import com.caltenor.multiui.databinding.ItemProfesorEvaluationTabletBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.clases.activities.model.CronoTaskEmpty
import java.util.ArrayList
import kotlin.properties.Delegates

class ItemEvaluationAdapter(
    items: ArrayList<CronoTask>,
    val classHelperInterface: ClassHelperInterface
) :     RecyclerView.Adapter<ItemEvaluationAdapter.ViewHolder>() {
    var EMPTY_STATE = 0
        private set
    val CRONO_TASK = 1
    /**
     * Read from the session once, at construction. It must be non-null before any task row is
     * created, because onCreateViewHolder asserts it with !!.
     */
    var cronosUser = CronoSessionManager.sharedInstance().user


    /**
     * Only assigning a new list triggers notifyDataSetChanged; adding to or removing from the
     * current list in place does not refresh the rows.
     */
    var items: ArrayList<CronoTask> by Delegates.observable(items) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = if (items[position] is CronoTaskEmpty) {
        EMPTY_STATE
    } else {
        CRONO_TASK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than CRONO_TASK falls through to the empty-state holder.
        return if (viewType == CRONO_TASK) {
            CronoTaskViewHolder(
                ItemProfesorEvaluationTabletBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), classHelperInterface, cronosUser!!
            )
        } else {
            EmptyViewHolder(
                EmptyStateLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), parent.context.getString(R.string.MY_CLASSES_NO_EVALUATIONS)
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(cronoTask: CronoTask)
    }

    class EmptyViewHolder(
        private val binding: EmptyStateLayoutBinding, val text: String
    ) : ViewHolder(binding.root) {
        /**
         * Ignores the item, so every empty row shows the same text, resolved when the holder was
         * created.
         */
        override fun bind(cronoTask: CronoTask) {
            binding.tvNotProject.text = text
        }
    }

    class CronoTaskViewHolder(
        private val binding: ItemProfesorEvaluationTabletBinding,
        val classHelperInterface: ClassHelperInterface,
        val cronoUser: CronoUser
    ) : ViewHolder(binding.root) {
        override fun bind(item: CronoTask) = with(binding) {
            tvTypeValue.text = item.typeName
            if (item.cronoSubject.color.isNotEmpty()) {
                // Color.parseColor throws if the subject colour is non-empty but not a parsable
                // colour string such as "#RRGGBB".
                lContentTitle.setBackgroundColor(Color.parseColor(item.cronoSubject.color))
            } else {
                lContentTitle.setBackgroundColor(
                    root.context.getSafeColor(
                        R.color.colorPrimary
                    )
                )
            }
            tvMateriaValue.text = item.cronoSubject.name
            // Shows the class currently selected through the helper, or no text when none is
            // selected.
            tvClaseValue.text = classHelperInterface.getCronoClassSelected()?.name
            tvTitle.text = item.name
            tvPeriodValue.text = item.evaluationPeriod.name
            cvContentCard.setOnClickListener {
                classHelperInterface.onElementClick(item, null)
            }
            // Shows the number of learner evaluations; for example, three entries show "3".
            evaluationComments.tvComments.text =
                item.learnerEvaluations?.size?.toString() ?: ZERO

            // Shows the first evaluation's score, "-" when ungraded, "n.a." when missing
            var note = N_A
            if (item.learnerEvaluations.size > 0) {
                (item.learnerEvaluations[0] as CronoLearnerEvaluation).score?.let {
                    if (it == "Sin calificar") {
                        note = DASH
                    } else if (it.isNotEmpty()) {
                        note = it
                    }
                }
            }

            this@CronoTaskViewHolder.binding.tvNote.text = note
            // Students see the score but not the comment count; everyone else sees the count but
            // not the score.
            if (cronoUser.isStudent()) {
                evaluationComments.root.visibility = View.GONE
            } else {
                tvNote.visibility = View.GONE
            }
        }
    }
}
