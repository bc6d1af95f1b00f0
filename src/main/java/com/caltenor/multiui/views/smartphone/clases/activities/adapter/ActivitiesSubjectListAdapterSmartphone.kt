/*
 * Adapts a list of subjects into rows with a title and a switch, used to filter by subject.
 * getView reuses the binding stored in a recycled row's tag, paints the title colour and switch
 * state from isSelected, then attaches a listener. That listener writes changes back into the
 * shared cronoSubjects list and reports the whole list to onInteractionCheckFilterSubject.
 * Selection lives on the CronoSubject objects themselves, so redrawing a row always reflects the
 * latest toggles.
 */
package com.caltenor.multiui.views.smartphone.clases.activities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.CronosubjectActividadesItemSmartphoneBinding
import com.caltenor.multiui.views.smartphone.clases.evaluations.adapter.EvaluationsSubjectListAdapterSmartphone
import java.util.ArrayList

class ActivitiesSubjectListAdapterSmartphone(
    private val cronoSubjects: ArrayList<CronoSubject>,
    private val onInteractionCheckFilterSubject: EvaluationsSubjectListAdapterSmartphone.onInteractionCheckFilterSubject
) : BaseAdapter()
{

    /**
     * This field is reassigned on every getView call, so it only ever holds the binding of the row
     * bound most recently.
     */
    private var binding: CronosubjectActividadesItemSmartphoneBinding? = null

    override fun getCount(): Int
    {
        return cronoSubjects.size
    }


    override fun getItem(position: Int): CronoSubject
    {
        return cronoSubjects[position]
    }

    override fun getItemId(position: Int): Long
    {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View?
    {
        val item = getItem(position)
        if (convertView != null)
        {
            // The tag is set when a row is inflated, so the cast holds only for views that this
            // adapter created.
            binding = convertView.tag as CronosubjectActividadesItemSmartphoneBinding
        } else
        {
            binding = CronosubjectActividadesItemSmartphoneBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            binding!!.root.tag = binding
        }
        if (binding != null)
        {
            // The old listener is detached before isChecked is restored. Otherwise, setting the
            // state on a recycled row would fire the listener left over from its previous position
            // and change that subject's selection.
            binding!!.ivSelectedSubjectSmartPhone.setOnCheckedChangeListener(null)

            if (!item.isSelected)
            {
                binding!!.tvTitleSubjectSmartPhone.setTextColor(
                    ContextCompat.getColor(
                        binding!!.root.context,
                        R.color.black_cow
                    )
                )

                binding!!.ivSelectedSubjectSmartPhone.isChecked = false
            } else
            {
                binding!!.tvTitleSubjectSmartPhone.setTextColor(
                    ContextCompat.getColor(
                        binding!!.root.context,
                        R.color.text_filter_smartphone
                    )
                )

                binding!!.ivSelectedSubjectSmartPhone.isChecked = true
            }

            // The listener keeps this row's binding, not the shared field
            val rowBinding = binding!!
            // The lambda captures position at bind time. Unchecking row 3 clears subjects 3 and 0,
            // while unchecking row 0 clears only subject 0. Checking a row never touches the other
            // rows.
            rowBinding.ivSelectedSubjectSmartPhone.setOnCheckedChangeListener { switch, _ ->
                if (switch.isChecked)
                {
                    rowBinding.tvTitleSubjectSmartPhone.setTextColor(
                        ContextCompat.getColor(
                            rowBinding.root.context,
                            R.color.text_filter_smartphone
                        )
                    )
                    rowBinding.ivSelectedSubjectSmartPhone.isChecked = true
                    cronoSubjects[position].isSelected = true
                } else
                {
                    rowBinding.tvTitleSubjectSmartPhone.setTextColor(
                        ContextCompat.getColor(
                            rowBinding.root.context,
                            R.color.black_cow
                        )
                    )
                    rowBinding.ivSelectedSubjectSmartPhone.isChecked = false
                    if (position != 0)
                    {
                        cronoSubjects[0].isSelected = false
                    }
                    cronoSubjects[position].isSelected = false
                }
                // The callback fires after both checking and unchecking, and it receives the full
                // list rather than only the changed subject.
                onInteractionCheckFilterSubject.onCheckedFilterSubject(position, cronoSubjects)
            }

            binding!!.tvTitleSubjectSmartPhone.text = item.name
        }
        return binding?.root
    }


}
