/*
 * Backs a list-view filter of library collections, with one checkable row per collection indented
 * by nesting depth. A row's checkbox writes the isSelected flag straight into the shared model
 * list. It then reports the position and the whole list to the IOnInteractionCheckFilterCollection
 * callback. Entry 0 has special handling: while it is selected, other rows render unchecked, and
 * unchecking any other row clears entry 0's flag. Row views are recycled through the binding
 * stored in each root view's tag.
 */
package com.caltenor.multiui.views.smartphone.clases.library

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.CronosubjectActividadesItemSmartphoneBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.model.CronoCollectionModelView
import com.caltenor.multiui.views.smartphone.clases.library.contract.IOnInteractionCheckFilterCollection

class LibraryCollectionListAdapterSmartphone(
    private val activity: Activity,
    private val cronoCollections: List<CronoCollectionModelView>,
    private val onInteractionCheckFilterCollection: IOnInteractionCheckFilterCollection
) : BaseAdapter() {

    /**
     * Reassigned on every getView call, so it only refers to the row being built or returned last.
     */
    private var binding: CronosubjectActividadesItemSmartphoneBinding? = null

    override fun getCount(): Int = cronoCollections.size

    override fun getItem(position: Int) = cronoCollections[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val item = getItem(position)
        // A fresh row stores its own binding in the root's tag; a recycled row recovers it from
        // there instead of inflating again.
        if (convertView == null) {
            binding = CronosubjectActividadesItemSmartphoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding?.root?.tag = binding
        } else {
            binding = convertView.tag as CronosubjectActividadesItemSmartphoneBinding
        }

        // Reading index 0 needs at least one entry, which any position passed to getView implies.
        val itemZero = getItem(0)
        // For example, with entries 0 and 2 both selected, row 0 shows checked and row 2
        // unchecked; with only entry 2 selected, row 2 shows checked.
        binding?.apply {
            // While the first entry is selected, the other entries are shown unchecked
            if (item.isSelected && (position == 0 || !(item.isSelected && itemZero.isSelected))) {
                tvTitleSubjectSmartPhone.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.flamingo
                    )
                )
                ivSelectedSubjectSmartPhone.isChecked = true
            } else {
                tvTitleSubjectSmartPhone.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.black_cow
                    )
                )
                ivSelectedSubjectSmartPhone.isChecked = false
            }
            // Indent the title according to the nesting depth of the collection
            tvTitleSubjectSmartPhone.setPadding(
                (Utils.getPixelByDpiValue(
                    activity,
                    SUB_SECTION_MARGIN.toFloat()
                )) * (item.index.size - 1),
                tvTitleSubjectSmartPhone.paddingTop,
                tvTitleSubjectSmartPhone.paddingRight,
                tvTitleSubjectSmartPhone.paddingBottom
            )

            // The listener is reattached on every getView so it captures this call's position. The
            // click has already toggled the CompoundButton, so isChecked is the new state.
            ivSelectedSubjectSmartPhone.setOnClickListener { view ->
                if ((view as CompoundButton).isChecked) {
                    tvTitleSubjectSmartPhone.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.flamingo
                        )
                    )
                    ivSelectedSubjectSmartPhone.isChecked = true
                    cronoCollections[position].isSelected = true
                } else {
                    tvTitleSubjectSmartPhone.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.black_cow
                        )
                    )
                    ivSelectedSubjectSmartPhone.isChecked = false
                    // Unchecking any entry other than the first also clears entry 0's flag;
                    // unchecking entry 0 itself leaves the other flags untouched.
                    if (position != 0) {
                        cronoCollections[0].isSelected = false
                    }
                    cronoCollections[position].isSelected = false
                }

                // The callback gets the list just modified in place. This adapter does not notify
                // a data change, so other rows redraw only if the callback triggers it.
                onInteractionCheckFilterCollection.onCheckedFilterCollection(
                    position,
                    cronoCollections
                )
            }
            tvTitleSubjectSmartPhone.text = item.title
        }
        return binding?.root
    }

    companion object {
        /**
         * Left padding is this many dp per nesting level beyond the first, converted to pixels.
         * For example, an item whose index has three entries gets 2 × 12 = 24 dp.
         */
        private const val SUB_SECTION_MARGIN = 12
    }

}
