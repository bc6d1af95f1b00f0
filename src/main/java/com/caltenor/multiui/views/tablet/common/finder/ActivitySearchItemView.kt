/*
 * Renders one task search result as a row with the task's name and a fixed activity icon. Taps go
 * to ClassHelperInterface along with the original search result. setResource fills the row. The
 * listener field can be set before or after setResource, because it is read only when the row is
 * tapped.
 */
package com.caltenor.multiui.views.tablet.common.finder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltenor.crono.entities.CronoResultSearch
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.BusquedaItemViewBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface

class ActivitySearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above the init block, so its null initializer runs first and does not overwrite the
     * binding inflated there.
     */
    private var binding : BusquedaItemViewBinding ? = null

    var cronoTask: CronoTask? = null
    var classHelperInterface: ClassHelperInterface? = null


    init {
        init()
    }

    private fun init(){
        binding = BusquedaItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setResource(cronoResultSearch: CronoResultSearch){
        // Safe cast: if the entity is not a CronoTask, cronoTask becomes null and the label text
        // is set to null.
        cronoTask = cronoResultSearch.entity as? CronoTask
        binding?.apply {
            busquedaItemViewLabelResourceName.text = cronoTask?.name

            busquedaItemViewImgResourceImage.setImageResource(R.drawable.actividad_search_ico)
            busquedaItemViewContainerResource.setOnClickListener {
                // Sends the whole search result rather than the task, with null as the second
                // argument. A null listener at tap time makes the tap do nothing.
                classHelperInterface?.onElementClick(cronoResultSearch, null)
            }
        }
    }

}
