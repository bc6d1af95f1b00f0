/*
 * Renders one project search result as a row with the project's title and a fixed project icon,
 * and forwards taps to ClassHelperInterface. setResource stores both the search result and its
 * project in private fields. The row's data can therefore change only through setResource.
 */
package com.caltenor.multiui.views.tablet.common.finder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltenor.crono.entities.CronoResultSearch
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.BusquedaItemViewBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface

class ProjectSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding : BusquedaItemViewBinding ? = null

    private var cronoProject: CronoProject? = null
    var classHelperInterface: ClassHelperInterface? = null

    private var cronoResultSearch: CronoResultSearch?=null


    init {
        init()
    }

    private fun init(){
        binding = BusquedaItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setResource(cronoResultSearch: CronoResultSearch){
        this.cronoResultSearch = cronoResultSearch
        // Safe cast: a non-project entity leaves cronoProject null and the label empty.
        cronoProject = cronoResultSearch.entity as? CronoProject
        binding?.apply {
            busquedaItemViewLabelResourceName.text = cronoProject?.title ?: ""

            busquedaItemViewImgResourceImage.setImageResource(R.drawable.project_ico_search)
            busquedaItemViewContainerResource.setOnClickListener {
                // Passes the parameter captured by this closure, the same object stored in the
                // field above. A null classHelperInterface at tap time makes the tap do nothing.
                classHelperInterface?.onElementClick(cronoResultSearch, null)
            }
        }
    }


}
