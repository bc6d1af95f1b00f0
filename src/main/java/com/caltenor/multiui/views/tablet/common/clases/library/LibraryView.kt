/*
 * Hosts one child in its container frame and swaps it on each setter call. setCronoCollections
 * puts in a CollectionFolderView, and setResources puts in a HorizontalRecursoView. listener,
 * classHelperInterface and element must be set before a setter is called, because each value is
 * read only at that moment.
 */
package com.caltenor.multiui.views.tablet.common.clases.library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.databinding.ClaseBibliotecaViewBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.views.HorizontalRecursoView

class LibraryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Parent collection passed to resource views; LibraryAdapter sets it to null when the
     * identification is -1.
     */
    var element: Any? = null
    var binding: ClaseBibliotecaViewBinding? =
        ClaseBibliotecaViewBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: CollectionFolderView.clickCollection? = null

    var classHelperInterface: ClassHelperInterface? = null

    fun setCronoCollections(cronoCollection: CronoCollection?) {
        // Clearing first keeps exactly one child, from whichever setter ran last.
        binding?.flBibliotecaRecursos?.removeAllViews()
        val currentCron = CollectionFolderView(context)
        // The local copy lets the mutable property be smart-cast to non-null in the check below.
        val listener = listener
        // If either value is null, the folder view is still added but without initData, so its
        // title and tap handling are left unset.
        if (cronoCollection != null && listener != null) {
            currentCron.initData(cronoCollection, listener)
        }
        binding?.flBibliotecaRecursos?.addView(currentCron)
    }

    fun setResources(cronoResourceList: CronoResource?) {
        binding?.flBibliotecaRecursos?.removeAllViews()
        val horizontalRecursoView = HorizontalRecursoView(context, 1)
        horizontalRecursoView.setClassHelperInterface(classHelperInterface)
        horizontalRecursoView.setResource(cronoResourceList)
        horizontalRecursoView.setElement(element)
        binding?.flBibliotecaRecursos?.addView(horizontalRecursoView)
    }
}
