/*
 * Renders one library search result as a row with the collection's title and a fixed library icon.
 * Taps go to ClassHelperInterface with the whole search result and a null second argument.
 * setResource must be called to fill the row.
 */
package com.caltenor.multiui.views.tablet.common.finder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltenor.crono.entities.CronoResultSearch
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.BusquedaItemViewBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface

class LibrarySearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding : BusquedaItemViewBinding ? = null

    var cronoCollection: CronoCollection? = null
    var classHelperInterface: ClassHelperInterface? = null


    init {
        init()
    }

    private fun init(){
        binding = BusquedaItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setResource(cronoResultSearch: CronoResultSearch){
        // Unlike the other item views, this is a hard cast. The entity must be a CronoCollection,
        // or setResource throws ClassCastException before the row is filled.
        cronoCollection = cronoResultSearch.entity as CronoCollection
        binding?.apply {
            // A null title shows as an empty label.
            busquedaItemViewLabelResourceName.text = cronoCollection?.title ?: ""

            busquedaItemViewImgResourceImage.setImageResource(R.drawable.library_search_ico)
            // The listener captures the cronoResultSearch passed in, so each setResource call
            // replaces the result a tap reports. classHelperInterface is read at tap time, and a
            // null value makes the tap do nothing.
            busquedaItemViewContainerResource.setOnClickListener {
                classHelperInterface?.onElementClick(cronoResultSearch, null)
            }
        }
    }


}
