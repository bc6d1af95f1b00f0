/*
 * Supplies the rows of a ListView, one per CronoSubject in the given list, with one of two row
 * layouts chosen by isKinder. getView inflates a new row on every call and ignores the recycled
 * view. It fills the row through getTeacherView or getKinderView, then gives the resulting
 * MatrixView the list's current height and the subject's identification. A click on a row sends
 * that row's subject to the listener set through setListener, and clicks do nothing until one is
 * set.
 */
package com.caltenor.multiui.views.tablet.common.clases.projects

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.caltenor.common.extension.getSafeColor
import com.caltenor.crono.core.utils.CronoUtils
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.CronosubjectProyectosItemBinding
import com.caltenor.multiui.databinding.KinderCronosubjectProyectosItemBinding
import com.caltenor.multiui.views.common.views.MatrixView

class ProjectsSubjectListAdapter(
    private val listView: ListView,
    private val cronoSubjects: List<CronoSubject>,
    private val isKinder: Boolean
) : BaseAdapter() {

    private var listener: SubjectProjectsListAdapterListener? = null

    override fun getCount(): Int {
        return cronoSubjects.size
    }

    override fun getItem(i: Int): CronoSubject {
        return cronoSubjects[i]
    }

    /**
     * The position doubles as the id, so ids follow list order rather than the subject's
     * identification.
     */
    override fun getItemId(i: Int) = i.toLong()

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {

        val viewChanged: MatrixView?

        val cronoSubject = getItem(i)

        if (isKinder) {
            viewChanged = this.getKinderView(viewGroup, cronoSubject)
        } else {
            viewChanged = this.getTeacherView(viewGroup, cronoSubject)
        }

        // The list's height is read when the row is bound, and it is 0 if the ListView has not
        // been laid out yet.
        viewChanged?.setParentHeight(listView.height)
        viewChanged?.setIdentificacion(cronoSubject.identification)

        // Each lambda captures its own cronoSubject, so a row reports its own subject even after
        // the binding fields have moved on to later rows.
        viewChanged?.setOnClickListener { _: View? ->
            run {
                listener?.onClickSubjectProjectsListItem(cronoSubject)
            }
        }

        return viewChanged
    }

    /**
     * Holds only the most recently inflated teacher row, because each call to getTeacherView
     * replaces it.
     */
    var binding : CronosubjectProyectosItemBinding? = null
    private fun getTeacherView(parent: ViewGroup, cronoSubject: CronoSubject): MatrixView? {
        binding = CronosubjectProyectosItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val view = binding?.root

        binding?.let {
            // The selection state sets three things together: the button background, the number
            // circle and its text colour. For example, a selected subject gets
            // bg_materias_submenu_on and shared_resource text.
            if (!cronoSubject.isSelected) {
                // Inactive
                it.ivCronoSubjectButtonState.setBackgroundResource(R.drawable.bg_materias_submenu_off)
                it.ivNumber.setBackgroundResource(R.drawable.circle_projects_number_inactive)
                it.tvNumber.setTextColor(parent.context.getSafeColor(R.color.empty_text))
            } else {
                // Active
                it.ivCronoSubjectButtonState.setBackgroundResource(R.drawable.bg_materias_submenu_on)
                it.ivNumber.setBackgroundResource(R.drawable.circle_projects_number_selected)
                it.tvNumber.setTextColor(parent.context.getSafeColor(R.color.shared_resource))
            }

            it.tvNameCronoSubject.text = cronoSubject.name
            // The badge shows how many projects the subject has, so three projects display "3" and
            // none display "0".
            val projectsLength = cronoSubject.projects.size
            it.tvNumber.text = projectsLength.toString()
        }

        return view
    }

    /**
     * Like binding, this holds only the latest kinder row, and getKinderView replaces it on every
     * call.
     */
    var kinderBinding : KinderCronosubjectProyectosItemBinding? = null
    private fun getKinderView(parent: ViewGroup, cronoSubject: CronoSubject): MatrixView? {
        kinderBinding = KinderCronosubjectProyectosItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val view = kinderBinding?.root

        kinderBinding?.let { it ->
            val res = parent.context.resources
            val drawable = CronoUtils.getIconSubject(parent.context, cronoSubject)
            // The subject icon has to be a BitmapDrawable, since its bitmap is what gets rounded.
            val bitmap = (drawable as BitmapDrawable).bitmap

            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(res, bitmap)
            // The corner radius is set to the image's full intrinsic height, so a 96-pixel-tall
            // icon gets a radius of 96.
            roundedBitmapDrawable.cornerRadius = roundedBitmapDrawable.intrinsicHeight.toFloat()

            it.ivIconCronoSubject.setImageDrawable(roundedBitmapDrawable)

            // The kinder rows use other drawables from the teacher rows, and a selected subject
            // gets colorPrimary number text instead of shared_resource.
            if (!cronoSubject.isSelected) {
                it.ivIconCronoSubjectBackground.setImageResource(R.drawable.menu_genera_off)
                it.ivNumber.setBackgroundResource(R.drawable.circle_projects_number_inactive)
                it.tvNumber.setTextColor(parent.context.getSafeColor(R.color.empty_text))
            } else {
                it.ivIconCronoSubjectBackground.setImageResource(R.drawable.menu_general)
                it.ivNumber.setBackgroundResource(R.drawable.circle_projects_number_active)
                it.tvNumber.setTextColor(parent.context.getSafeColor(R.color.colorPrimary))
            }

            it.tvNameCronoSubject.text = cronoSubject.name

            val projectsLength = cronoSubject.projects.size
            it.tvNumber.text = projectsLength.toString()
        }

        return view
    }

    fun setListener(listener: SubjectProjectsListAdapterListener) {
        this.listener = listener
    }

    /**
     * getView always passes the tapped row's non-null subject, even though the parameter type
     * allows null.
     */
    interface SubjectProjectsListAdapterListener {
        fun onClickSubjectProjectsListItem(cronoSubject: CronoSubject?)
    }
}
