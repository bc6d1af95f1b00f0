/*
 * Shows CronoLevel names as rows of DialogStageItemBinding and tracks one selected row by
 * position. add and clear replace the contents, reset selectedPosition to NO_POSITION and redraw
 * every row. onBindViewHolder styles each row from selectedPosition and records the holder in
 * itemsView. A row click restyles each recorded holder as unselected and marks the clicked one. It
 * also stores the clicked position and reports it to the listener set through setItemListener.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DialogStageItemBinding

class LevelViewAdapter(var context: Context) : RecyclerView.Adapter<LevelViewAdapter.ViewHolder>() {
    /**
     * Holds its own copy of the levels, because add copies the caller's collection rather than
     * keeping it.
     */
    private val mItems: ArrayList<CronoLevel> = arrayListOf()
    /**
     * Holders seen by onBindViewHolder, so unSelectAllIem can clear the drawn selection without a
     * rebind.
     */
    private var itemsView = arrayListOf<ViewHolder>()
    /**
     * Keeps only the most recently inflated binding; each ViewHolder draws through the binding it
     * was created with.
     */
    private lateinit var binding: DialogStageItemBinding
    private var itemListener: LevelListItemClickListener? = null
    /**
     * NO_POSITION (-1) matches no row index, so no row shows as selected until a click.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * For example, add(listOf(a, b)) after b was selected leaves two rows with none selected, and
     * add(null) empties the list.
     */
    fun add(levels: Collection<CronoLevel>?) {
        selectedPosition = RecyclerView.NO_POSITION
        mItems.also {
            it.clear()
            levels?.also { levels ->
                it.addAll(levels)
            }
        }
        // The full refresh rebinds the visible rows, so the reset selection also clears their
        // check icons.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): CronoLevel{
        return mItems[position]
    }

    fun clear() {
        selectedPosition = RecyclerView.NO_POSITION
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        binding = DialogStageItemBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * selectedPosition stays meaningful because add and clear reset it whenever mItems changes.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val cronoLevel = mItems[i]
            viewHolder.binding.tvNivel.text = cronoLevel.name
            // A rebound row shows the check icon and selected style only for the selected level.
            if (i == selectedPosition) {
                viewHolder.binding.ivSelected.show()
                TextViewCompat.setTextAppearance(viewHolder.binding.tvNivel, R.style.nivelSeleccion_itemSelected)
            } else {
                viewHolder.binding.ivSelected.hide()
                TextViewCompat.setTextAppearance(viewHolder.binding.tvNivel, R.style.nivelSeleccion_itemUnSelected)
            }
            itemsView.add(viewHolder)
    }

    /**
     * Changes only the drawn state; the click that calls it then sets selectedPosition.
     */
    fun unSelectAllIem() {
        itemsView.forEach {
            it.binding.ivSelected.hide()
            TextViewCompat.setTextAppearance(it.binding.tvNivel,
                R.style.nivelSeleccion_itemUnSelected)
        }
    }

    fun setItemListener(itemListener: LevelListItemClickListener?) {
        this.itemListener = itemListener
    }

    override fun getItemCount() = mItems.size

    interface LevelListItemClickListener{
        fun itemListClicked(v: View, position: Int)
    }

    companion object {
        val TAG: String = LevelViewAdapter::class.java.name
    }

    inner class ViewHolder(val binding: DialogStageItemBinding) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Tapping the second row after the first clears the first row's icon and style, sets
         * selectedPosition to 1 and reports position 1 to the listener.
         */
        override fun onClick(view: View) {
            this@LevelViewAdapter.unSelectAllIem()
            selectedPosition = adapterPosition
            binding.ivSelected.show()
            TextViewCompat.setTextAppearance(binding.tvNivel, R.style.nivelSeleccion_itemSelected)

            if (itemListener != null) {
                itemListener?.itemListClicked(view, adapterPosition)
            }
        }
    }
}
