/*
 * A collapsible group in the search results, made of a header with a title and arrow and a flexbox
 * container that holds result views passed to add. Tapping the header toggles the container, and
 * expand and collapse can also be called directly. setTitle shows the title together with the
 * number of children present at that moment.
 */
package com.caltenor.multiui.views.tablet.common.finder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isTrue
import com.caltenor.common.extension.show
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.CategoriaBusquedaBinding

class CategorySearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: CategoriaBusquedaBinding? = null

    init {
        init()
    }

    private fun init() {
        binding = CategoriaBusquedaBinding.inflate(LayoutInflater.from(context), this, true)
        // The header listener is attached once at inflation and drives every later toggle.
        binding?.categoriaBusquedaContainerHeaderContainer?.setOnClickListener { toggleExpand() }
    }

    fun add(v: View) {
        binding?.categoriaBusquedaContainerFlexboxResultContainer?.addView(v)
    }

    fun setTitle(title: String) {
        // The count is taken at call time, so setTitle must come after the add calls to show the
        // final total. Views added afterwards leave the title stale.
        val result = binding?.categoriaBusquedaContainerFlexboxResultContainer?.childCount
        binding?.categoriaBusquedaLabelCategoryName?.text =
            context.getString(R.string.search_item_view_text, title, result)
    }

    private fun toggleExpand() {
        // True when the container is GONE, that is, currently closed, so the tap opens it. Any
        // other visibility closes it. With no binding the comparison is false, and collapse runs
        // but changes nothing.
        val isExpanded =
            binding?.categoriaBusquedaContainerFlexboxResultContainer?.visibility == View.GONE
        if (isExpanded.isTrue()) {
            expand()
        } else {
            collapse()
        }
    }

    fun collapse() {
        binding?.categoriaBusquedaContainerFlexboxResultContainer?.hide()
        binding?.categoriaBusquedaImgExpandButton?.setImageResource(R.drawable.ico_arrow_expand_more)
    }

    fun expand() {
        binding?.categoriaBusquedaContainerFlexboxResultContainer?.show()
        binding?.categoriaBusquedaImgExpandButton?.setImageResource(R.drawable.ico_arrow_expand_less)
    }
}
