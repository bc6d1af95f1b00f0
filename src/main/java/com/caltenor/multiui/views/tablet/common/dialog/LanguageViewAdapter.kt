/*
 * Binds a list of language strings to rows of R.layout.dialog_language_item and marks one row as
 * selected with a check icon and the selected text style. languageSelected holds the selected
 * position. onBindViewHolder styles each row from that position and appends the holder to
 * itemsView. A row click first restyles every recorded holder as unselected through
 * unSelectAllIem. It then marks the clicked row, stores its position and forwards the click to the
 * optional listener.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.invisible
import com.caltenor.common.extension.show
import com.caltenor.multiui.R

/**
 * Zero, the same position languageSelected starts at.
 */
const val DEFAULT_SELECTED_LANGUAGE = 0

class LanguageViewAdapter(private val itemListener: LanguageListItemClickListener?,
                          private val items: List<String>) :
    RecyclerView.Adapter<LanguageViewAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first language is drawn as selected until a row is clicked. Clicks
     * change it without notifying the adapter, so only rows bound later read the new value.
     */
    var languageSelected: Int = 0
    /**
     * Every holder passed to onBindViewHolder is appended here, including each rebind of a
     * recycled holder, so unSelectAllIem reaches the rows drawn so far.
     */
    var itemsView: MutableList<ViewHolder> = arrayListOf()

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until items.size.
     */
    fun getItem(position: Int) = items[position]

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dialog_language_item, viewGroup, false)
        )


    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val language = items[i]
        viewHolder.tvLanguageItem.text = language
        // Both branches set the icon and the text style, because a recycled holder can still carry
        // the other state from an earlier row.
        if (i == languageSelected) {
            viewHolder.ivSelected.show()
            TextViewCompat.setTextAppearance(viewHolder.tvLanguageItem,
                R.style.nivelSeleccion_itemSelected)
            viewHolder.ivSelected.show()
        } else {
            viewHolder.ivSelected.invisible()
            TextViewCompat.setTextAppearance(viewHolder.tvLanguageItem,
                R.style.nivelSeleccion_itemUnSelected)
        }
        this.itemsView.add(viewHolder)
    }

    /**
     * Changes only the drawn state and leaves languageSelected alone; the click handler calls it
     * before marking the clicked row.
     */
    fun unSelectAllIem() {
        itemsView.forEach {
            it.ivSelected.invisible()
            TextViewCompat.setTextAppearance(it.tvLanguageItem,
                R.style.nivelSeleccion_itemUnSelected)
        }
    }

    override fun getItemCount() = items.size

    interface LanguageListItemClickListener {
        fun itemListClicked(v: View, position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * The !! turns a missing view id into a NullPointerException when the holder is created.
         */
        var tvLanguageItem: TextView = itemView.findViewById(R.id.tvLanguage)!!
        var ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)!!

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Clearing all recorded rows before marking this one leaves just this row styled as
         * selected. For example, tapping the third row sets languageSelected to 2, and the
         * listener receives the same 2.
         */
        override fun onClick(view: View) {
            unSelectAllIem()
            this.ivSelected = itemView.findViewById(R.id.ivSelected)!!
            this.tvLanguageItem = itemView.findViewById(R.id.tvLanguage)!!
            this.ivSelected.show()
            TextViewCompat.setTextAppearance(tvLanguageItem, R.style.nivelSeleccion_itemSelected)
            languageSelected = adapterPosition
            itemListener?.itemListClicked(view, adapterPosition)
        }
    }
}
