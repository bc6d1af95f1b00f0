/*
 * Supplies ListView rows for subjects, each showing the name and an on/off check background taken
 * from isSelected. Rows are recycled by storing their binding in the root view's tag. Each root, a
 * MatrixView, is given the ListView's current height and the subject's identification. It is also
 * recorded in itemsView under that identification.
 */
package com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.CronosubjectActividadesItemBinding
import com.caltenor.multiui.views.common.views.MatrixView

import java.util.HashMap

/**
 * Subjects adapter
 */
class EvaluationsSubjectListAdapter(private val listView: ListView, private val cronoSubjects: List<CronoSubject>) : BaseAdapter() {
    /**
     * Shared across getView calls, so it only ever refers to the row bound most recently.
     */
    private var binding: CronosubjectActividadesItemBinding? = null
    private val itemsView =  HashMap<Long,MatrixView>()
    override fun getCount(): Int {
        return cronoSubjects.size
    }
    override fun getItem(i: Int): CronoSubject {
        return cronoSubjects[i]
    }
    /**
     * The id is the position, not the subject's identification, so ids do not follow a subject if
     * the list changes order.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {
        val item = getItem(i)
        // The cast assumes every recycled view came from this adapter, where the tag is set when
        // the row is inflated.
        if(view != null){
            binding = view.tag as CronosubjectActividadesItemBinding
        } else {
            binding = CronosubjectActividadesItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            binding?.root?.tag = binding
        }
        binding!!.root.setParentHeight(listView.getHeight());
        // Reset to off first, because a recycled view may still show the on background from its
        // previous subject.
        binding!!.ivCronoSubjectButtonState.setBackgroundResource(R.drawable.bg_materias_submenu_check_off)
        if(item.isSelected()){
            binding!!.ivCronoSubjectButtonState.setBackgroundResource(R.drawable.bg_materias_submenu_check_on)
        }
        binding!!.root.setIdentificacion(item.identification)
        // put replaces any earlier view stored for the same identification, so the map keeps the
        // latest row bound for each subject.
        itemsView.put(item.identification, binding!!.root)
        binding!!.tvNameCronoSubject.text = item.name
        return binding?.root
    }
}
