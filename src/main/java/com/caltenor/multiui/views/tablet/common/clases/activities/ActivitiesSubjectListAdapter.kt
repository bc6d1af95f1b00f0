/*
 * Adapts a list of CronoSubject entries into ListView rows. Each row's layout root is a
 * MatrixView: getView inflates or recycles the row binding, passes it the ListView's current
 * height and the subject's identification, shows a check-on or check-off drawable from the
 * subject's selection flag, and sets its name.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.CronosubjectActividadesItemBinding
import com.caltenor.multiui.views.common.views.MatrixView

class ActivitiesSubjectListAdapter(private val listView: ListView,
                                   cronoSubjects: List<CronoSubject>) : BaseAdapter() {

    private val cronoSubjects: List<CronoSubject> = cronoSubjects
    /**
     * Holds only the binding of the row most recently bound in getView; each call overwrites it.
     */
    private var binding: CronosubjectActividadesItemBinding? = null
    private val itemsView = HashMap<Long, MatrixView>()


    override fun getCount(): Int {
        return cronoSubjects.size
    }

    override fun getItem(position: Int): CronoSubject {
        return cronoSubjects[position]
    }

    /**
     * The id is the row position, not the subject's identification.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)

        /// Relacionamos el view
        if (convertView != null) {
            // A recycled row carries the binding stored in its tag when it was first inflated, so
            // it is reused without inflating again.
            binding = convertView.tag as CronosubjectActividadesItemBinding
        } else {
            binding = CronosubjectActividadesItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            binding?.let {
                // Storing the binding as the root's tag is what lets the recycled branch above
                // recover it later.
                it.root.tag = binding
            }
        }
        // The cast throws if the row layout's root is not a MatrixView.
        val view = binding?.root as MatrixView
        // Read on every bind, so rows pick up the list's height as it is at bind time.
        view.setParentHeight(listView.height)
        if (!item.isSelected) {
            binding?.ivCronoSubjectButtonState?.setBackgroundResource(R.drawable.bg_materias_submenu_check_off)
        } else {
            binding?.ivCronoSubjectButtonState?.setBackgroundResource(R.drawable.bg_materias_submenu_check_on)
        }
        view.setIdentificacion(item.identification)
        // Keyed by identification, so binding another subject with the same identification
        // replaces the earlier entry.
        itemsView[item.identification] = view
        binding?.tvNameCronoSubject?.text = item.name
        return view
    }
}
