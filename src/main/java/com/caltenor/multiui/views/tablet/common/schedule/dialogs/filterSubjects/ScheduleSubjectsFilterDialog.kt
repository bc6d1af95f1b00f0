/*
 * Shows a dialog where the user picks which subjects of a set of classes to keep, with an
 * all-subjects half button, a no-subject half button and an accept button. The caller hands over
 * the classes with setCronoClasses and a callback with setOnSelectedFilter before the dialog is
 * created, because onCreateDialog reads cronoClasses once to build the list adapter. The selection
 * lives in the isSelected flags of the CronoSubject objects themselves. The half buttons rewrite
 * every flag, list rows report changes back through stateChanged, and refreshStateButtons recolors
 * the two half buttons from those flags. On accept the dialog closes and passes the selected
 * subjects to the callback.
 */
package com.caltenor.multiui.views.tablet.common.schedule.dialogs.filterSubjects

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ScheduleSubjectsFilterDialogBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.common.extension.isTrue
import com.caltenor.multiui.views.tablet.common.schedule.dialogs.filterClass.ClassViewAdapter

class ScheduleSubjectsFilterDialog : DialogFragment(), ClassViewAdapter.ClassListItemClickListener,
    ClassSubjectsListener {

    /**
     * Callback for the caller, which receives the subjects whose isSelected flag is set when the
     * user accepts.
     */
    interface IOnSelectedFilter {
        fun selectedFilter(cronoSubjects: List<CronoSubject>)
    }

    /**
     * Held only between onCreateDialog and onDestroy and null afterwards, so every use goes
     * through a null check.
     */
    private var binding: ScheduleSubjectsFilterDialogBinding? = null
    /**
     * Not copied: the dialog toggles isSelected on these same subject objects, so the caller's
     * objects carry the new selection even before accept.
     */
    private var cronoClasses: List<CronoClass>? = null
    private var listener: IOnSelectedFilter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireContext())
        // Inflated before initValues and initListeners run, since both work on this binding.
        binding = ScheduleSubjectsFilterDialogBinding.inflate(LayoutInflater.from(context))
        binding?.let {
            builder.setView(it.root)

            initValues(it)
            initListeners(it)
        }

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // Clears the window's default background so only the inflated layout is drawn; done here
        // because the dialog window exists by onStart.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Called by the list when a row's selection changes, so the half buttons follow each single
     * toggle.
     */
    override fun stateChanged() {
        refreshStateButtons()
    }

    private fun initValues(it: ScheduleSubjectsFilterDialogBinding) {

        it.scheduleSubjectsFilterDialogLabelTitle.text = LanguageManager.sharedInstance().localize(R.string.SUBJECTS)

        it.scheduleSubjectsFilterDialogLabelHalfLeftButton.text =
            LanguageManager.sharedInstance().localize(R.string.ALL)

        it.scheduleSubjectsFilterDialogLabelHalfRightButton.text =
            LanguageManager.sharedInstance().localize(R.string.ANY)

        with(it.scheduleSubjectsFilterDialogListClassList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter gets the list as it stands now; a null list becomes an empty one, and
            // classes set after this call never reach it.
            adapter = ScheduleClassesFilterDialogAdapter(cronoClasses ?: listOf(), this@ScheduleSubjectsFilterDialog)
        }

        // Colors the half buttons for the starting selection.
        refreshStateButtons()
    }

    /**
     * Picks one of three looks: all selected lights the left half, none selected lights the right
     * half, and anything else leaves both halves off. Example: class A with subjects [on, on] and
     * class B with [on, off] give all=false and none=false, so both halves are off. All is checked
     * first, so an empty class list, where both none() and all() are true, shows as all selected.
     * A class with no subjects counts both as fully selected and as having none selected.
     */
    private fun refreshStateButtons() {
        val noneSelected = cronoClasses?.none { item -> item.subjects.any { it.isSelected } }
        val anyAllSelected = cronoClasses?.all { item -> item.subjects.all { it.isSelected } }
        binding?.let {
            // Skipped once the fragment has no context, since the colors are resolved through it.
            context?.let { ctx ->
                if (anyAllSelected.isTrue()) { // All  Selected
                    it.scheduleSubjectsFilterDialogLabelHalfLeftButton.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.white
                        )
                    )
                    it.scheduleSubjectsFilterDialogLabelHalfRightButton.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.standard_unselected
                        )
                    )

                    it.scheduleSubjectsFilterDialogImgHalfLeftButton.setColorFilter(
                        ContextCompat.getColor(
                            ctx,
                            R.color.schedule_half_button_on
                        )
                    )
                    it.scheduleSubjectsFilterDialogImgHalfRightButton.setColorFilter(
                        ContextCompat.getColor(
                            ctx,
                            R.color.schedule_half_button_off
                        )
                    )

                } else if (noneSelected.isTrue()) { // None Selected
                    it.scheduleSubjectsFilterDialogLabelHalfLeftButton.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.standard_unselected
                        )
                    )
                    it.scheduleSubjectsFilterDialogLabelHalfRightButton.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.white
                        )
                    )
                    it.scheduleSubjectsFilterDialogImgHalfLeftButton.setColorFilter(
                        ContextCompat.getColor(
                            ctx,
                            R.color.schedule_half_button_off
                        )
                    )
                    it.scheduleSubjectsFilterDialogImgHalfRightButton.setColorFilter(
                        ContextCompat.getColor(
                            ctx,
                            R.color.schedule_half_button_on
                        )
                    )

                } else { // Some Selected
                    it.scheduleSubjectsFilterDialogLabelHalfRightButton.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.standard_unselected
                        )
                    )
                    it.scheduleSubjectsFilterDialogImgHalfRightButton.setColorFilter(
                        ContextCompat.getColor(
                            ctx,
                            R.color.schedule_half_button_off
                        )
                    )

                    it.scheduleSubjectsFilterDialogLabelHalfLeftButton.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.standard_unselected
                        )
                    )
                    it.scheduleSubjectsFilterDialogImgHalfLeftButton.setColorFilter(
                        ContextCompat.getColor(
                            ctx,
                            R.color.schedule_half_button_off
                        )
                    )

                }
            }
        }
    }

    /**
     * Only wires click listeners; nothing runs until the user taps.
     */
    private fun initListeners(it: ScheduleSubjectsFilterDialogBinding) {
        clickOnButtonAllSubjects(it)
        clickOnButtonNoSubject(it)
        clickOnButtonAccept(it)
    }

    private fun clickOnButtonAllSubjects(it: ScheduleSubjectsFilterDialogBinding) {
        it.scheduleSubjectsFilterDialogImgHalfLeftButton.setOnClickListener { view ->
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                CronoManagerStats.sharedInstance().formatMessage(
                    "Horario",
                    "/AplicarFiltroVerMateria",
                    ALL_CLASSES_FILTER_ID, true
                )
            )
            // Flags change first, then the buttons recolor and the list redraws so the rows' check
            // marks match the new flags.
            setSelectAllSubjects(true)
            refreshStateButtons()
            it.scheduleSubjectsFilterDialogListClassList.adapter?.notifyDataSetChanged()
        }
    }

    private fun clickOnButtonNoSubject(it: ScheduleSubjectsFilterDialogBinding) {
        it.scheduleSubjectsFilterDialogImgHalfRightButton.setOnClickListener { view ->
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                CronoManagerStats.sharedInstance().formatMessage(
                    "Horario",
                    "/AplicarFiltroVerMateria",
                    NO_CLASSES_FILTER_ID, true
                )
            )
            setSelectAllSubjects(false)
            refreshStateButtons()
            it.scheduleSubjectsFilterDialogListClassList.adapter?.notifyDataSetChanged()
        }
    }

    private fun clickOnButtonAccept(it: ScheduleSubjectsFilterDialogBinding) {
        it.scheduleSubjectsFilterDialogBtnAccept.setOnClickListener { view ->
            dismiss()
            // Without a callback the dialog still closes, but nothing is tracked or returned.
            listener?.let { listener ->
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                    CronoManagerStats.sharedInstance().formatMessage(
                        "Horario",
                        "/AplicarFiltroVerMateria",
                        "",
                        false
                    )
                )
                // Runs after dismiss, so the callback gets the result while the dialog is closing.
                listener.selectedFilter(getCronoSubjectsSelected())
            }
        }

    }

    /**
     * Returning true from the all lambda keeps all from stopping early, so every subject of every
     * class is set; a null class list does nothing.
     */
    private fun setSelectAllSubjects(value: Boolean) {
        cronoClasses?.forEach {
            it.subjects.all { item ->
                item.isSelected = value
                true
            }
        }
    }

    private fun getCronoSubjectsSelected(): List<CronoSubject> {

        val listSubject = mutableListOf<CronoSubject>()

        cronoClasses?.indices?.forEachIndexed { index, i ->
            if (cronoClasses!![index].isSelected)
                listSubject.addAll(cronoClasses!![index].subjects)
        }

        // Subjects come back in class order and then subject order: for A [s1 on, s2 off] and B
        // [s3 on] the result is [s1, s3]. A null class list gives an empty list.
        val listOfClasses = cronoClasses?.flatMap { it.subjects }?.filter { it.isSelected }

        return listOfClasses ?: listOf()
    }

    /**
     * Call this before the dialog is shown, because onCreateDialog builds the list adapter from
     * this value.
     */
    fun setCronoClasses(cronoClasses: List<CronoClass>?) {
        this.cronoClasses = cronoClasses
    }

    /**
     * The callback is only used on accept, so it can be set any time before the user taps accept.
     */
    fun setOnSelectedFilter(listener: IOnSelectedFilter?) {
        this.listener = listener
    }

    companion object {
        /**
         * Sent in the usage message for the all and none buttons; accept sends an empty value
         * instead.
         */
        private const val ALL_CLASSES_FILTER_ID = "ALL_CLASSES"
        private const val NO_CLASSES_FILTER_ID = "NO_CLASSES"

        /**
         * Takes no arguments; the classes and the callback are set afterwards through the setters.
         */
        fun newInstance(): ScheduleSubjectsFilterDialog {
            return ScheduleSubjectsFilterDialog()
        }
    }
}
