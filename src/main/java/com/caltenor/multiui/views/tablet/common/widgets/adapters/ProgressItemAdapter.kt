/*
 * Renders one row per subject, each holding a horizontal run of rounded bars whose widths follow
 * the percentages of its progress items. Assigning items triggers notifyDataSetChanged through the
 * observable delegate. Each bind empties the row's bar container before adding new bars, so a
 * recycled holder never keeps bars from an earlier row.
 */
package com.caltenor.multiui.views.tablet.common.widgets.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ItemWidgetProgressBinding
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.ProgresViewEntity
import kotlin.properties.Delegates

class ProgressItemAdapter(items: List<ProgresViewEntity>) :
    RecyclerView.Adapter<ProgressItemAdapter.ItemViewHolder>() {
    /**
     * Indices 0–7 map to color resources, and the last four entries repeat the first four. A
     * stored index of 8 or more makes Color.values() throw ArrayIndexOutOfBoundsException in bind.
     */
    enum class Color(val rgb: Int) {
        RED(R.color.red),
        GREEN(R.color.green),
        BLUE(R.color.blue),
        ORANGE(R.color.orange),
        RED2(R.color.red),
        GREEN2(R.color.green),
        BLUE2(R.color.blue),
        ORANGE2(R.color.orange)
    }


    /**
     * Every assignment, including one with the same list, notifies a full data-set change.
     */
    var items: List<ProgresViewEntity> by Delegates.observable(items) { _,_,_ -> notifyDataSetChanged() }

    inner class ItemViewHolder(private val binding: ItemWidgetProgressBinding ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProgresViewEntity) {
            binding.progressFrame.removeAllViews()
            // Measuring with zero specs means UNSPECIFIED, and the resulting unconstrained width
            // is the 100% reference for the bars.
            itemView.measure(0, 0)
            val fullWidth = itemView.measuredWidth
            with(binding){
                tvTitleSubject.text = item.cronoSubject?.name
                val sortedList = item.progressItems
                // sortedList is the same list object as item.progressItems, so sorting in place
                // orders the bars from largest to smallest percentage and also reorders the
                // model's list.
                if(sortedList.size > 1)
                    sortedList.sortByDescending { it.progressItemPercentage }

                // The density is truncated to Int, so on a 1.5 density screen each dp in the
                // margins becomes 1 pixel.
                val dp = (binding.root.resources.displayMetrics.density).toInt()
                // One bar per progress item, its width proportional to the percentage
                repeat(item.progressItems.size){
                    val viewProgress = View(binding.root.context)
                    // For example, a 600 px reference and 25 percent give a 150 px bar.
                    val percentageWidth = (fullWidth * item.progressItems[it].progressItemPercentage / 100).toInt()
                    val viewHeight = binding.root.context.resources.getDimension(R.dimen.dp20).toInt()
                    val shape = GradientDrawable()
                    shape.shape = GradientDrawable.RECTANGLE
                    shape.cornerRadius = 10f
                    // When haveColor is false, color is an index into the Color enum. When it is
                    // true, color is already a color int and goes straight to the drawable.
                    if(!item.progressItems[it].haveColor)
                        shape.setColor(ContextCompat.getColor(viewProgress.context, Color.values()[item.progressItems[it].color].rgb))
                    else
                        shape.setColor(item.progressItems[it].color)

                    // A 3 px white stroke outlines each bar and separates it from its neighbours.
                    shape.setStroke(3, ContextCompat.getColor(viewProgress.context, R.color.white))
                    viewProgress.background = shape
                    val params =
                        LinearLayout.LayoutParams(
                            percentageWidth,
                            viewHeight
                        )
                    // The margins are 2 dp on the left and 1 dp on top, using the truncated dp
                    // value.
                    params.setMargins(
                        2 * dp,
                        1 * dp,
                        0,
                        0
                    )
                    viewProgress.layoutParams = params
                    progressFrame.addView(viewProgress)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemWidgetProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])
}
