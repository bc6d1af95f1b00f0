/*
 * Supplies the DiffUtil callback that EvaluationDetailDialogAdapter passes to ListAdapter. Rows
 * are matched by identification and redrawn only when the two evaluations differ.
 */
@file:JvmName("EvaluationDetailDialogAdapterKt")

package com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter

import androidx.recyclerview.widget.DiffUtil

import com.caltenor.crono.entities.educational.CronoLearnerEvaluation

internal val diffCallback = object : DiffUtil.ItemCallback<CronoLearnerEvaluation>() {
    override fun areItemsTheSame(
        oldItem: CronoLearnerEvaluation,
        newItem: CronoLearnerEvaluation
    ): Boolean {
        // Matching on identification means an evaluation whose score changed is treated as an
        // update in place, not as a removal plus an insertion.
        return oldItem.identification == newItem.identification
    }

    override fun areContentsTheSame(
        oldItem: CronoLearnerEvaluation,
        newItem: CronoLearnerEvaluation
    ): Boolean {
        // Relies on CronoLearnerEvaluation's equals, so what counts as changed depends on how that
        // type defines equality.
        return oldItem == newItem
    }
}
