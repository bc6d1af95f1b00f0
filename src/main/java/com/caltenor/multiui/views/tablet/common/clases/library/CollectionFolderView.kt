/*
 * Shows one collection as a folder item. Each constructor inflates the folder layout into this
 * view. A caller then passes a collection and a listener to initData, which sets the title, may
 * turn the text white, and sends taps on the icon to the listener. initData must run after
 * construction, because binding is only set during init.
 */
package com.caltenor.multiui.views.tablet.common.clases.library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.caltenor.common.extension.isCrescemos
import com.caltenor.common.extension.isEducate
import com.caltenor.common.extension.isFariasBrito
import com.caltenor.common.extension.isKepler
import com.caltenor.common.extension.isUNOi
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ItemCollectionsFolderViewBinding

class CollectionFolderView : ConstraintLayout {

    /**
     * Set once by initLayout during construction; every later access depends on that having run.
     */
    private lateinit var binding: ItemCollectionsFolderViewBinding

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        initLayout()
    }

    interface clickCollection {
        fun clickitemCollection(cronoCollection: CronoCollection)
    }

    private fun initLayout() {
        // attachToRoot is true, so the inflated root becomes a child of this view.
        binding = ItemCollectionsFolderViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initData(cronoCollection: CronoCollection?, listener: clickCollection?) {
        // The body runs only when context is non-null; a null collection leaves null title text
        // and makes taps do nothing.
        context?.let { context ->
            if (context.isUNOi() || context.isEducate() || context.isFariasBrito() || context.isKepler() || context.isCrescemos()) {
                // The text turns white only when at least one of the five context checks is true;
                // otherwise the layout's own colour stays.
                binding.tvNameCollections.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            binding.tvNameCollections.text = cronoCollection?.title
            // Each call replaces the previous click listener, so calling initData again rebinds
            // the tap to the latest collection.
            binding.claseProyectoRecursoViewContainerIcon.setOnClickListener {
                cronoCollection?.let {
                    listener?.clickitemCollection(it)
                }

            }
        }

    }

}
