package com.caltenor.multiui.views.tablet.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R

class ItemViewAdapter(mItems: List<Any?>) : RecyclerView.Adapter<ItemViewAdapter.ViewHolder>() {

    private val mItems: List<Any?>
    /**
     * Every bind appends the holder and nothing removes it, so a recycled holder appears once per
     * bind and the list only grows.
     */
    var itemsView = ArrayList<ViewHolder>()

    // Provide a reference to the views for each data item
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var tvItem: TextView

        init {
            tvItem = itemView.findViewById(R.id.tvItem)!!
            itemView.setOnClickListener(this)
        }

        // Handles the row being clicked
        override fun onClick(v: View) {
            // The selected style is applied to the clicked row and never reverted. Binding sets
            // only the text, so a recycled row keeps this appearance.
            tvItem = itemView.findViewById(R.id.tvItem)!!
            TextViewCompat.setTextAppearance(tvItem, R.style.nivelSeleccion_itemSelected)
            if (itemListener != null) {
                // adapterPosition is NO_POSITION (-1) when the row has no adapter position, and it
                // is passed on unchanged.
                itemListener!!.itemListClicked(v, adapterPosition)
            }
        }
    }

    // Store the listener object
    // that will receive the events
    // passed from click handler
    private var itemListener: ItemListItemClickListener? = null

    // Provide a way for outside objects
    // to receive click events
    fun setItemListener(listener: ItemListItemClickListener?) {
        itemListener = listener
    }

    // Return the data item at the given position
    fun getItem(position: Int): Any? {
        return mItems[position]
    }

    // Inflate the view based on the viewType provided.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the item Layout
        val context: Context = viewGroup.context
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val listItem: View = inflater.inflate(R.layout.dialog_item_selection_item, viewGroup, false)
        // Return a new holder instance
        return ViewHolder(listItem)
    }

    // Display data at the specified position
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Get the data model based on position
        val currentItem: Any? = mItems[position]
        // Set item views based on views and data model
        viewHolder.tvItem.text = currentItem.toString()
        itemsView.add(viewHolder)
    }

    // Get the size of the list dataset
    override fun getItemCount(): Int = mItems.size

    interface ItemListItemClickListener {
        fun itemListClicked(v: View?, position: Int)
    }

    init {
        // The list is stored as given, and getItemCount follows its size.
        this.mItems = mItems
    }
}
