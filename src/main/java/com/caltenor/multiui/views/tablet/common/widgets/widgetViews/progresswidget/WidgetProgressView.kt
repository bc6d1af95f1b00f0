/*
 * Shows a progress widget whose content is rebuilt from a ProgressWidget entity on each initData
 * call. After the title is localized, the content takes one of three states: loading shows a
 * spinner and calculating text, a non-empty progress list shows one colored legend per class plus
 * a list of progress items, and otherwise an empty message appears. Legend colors and item colors
 * come from the same per-class index, so the list matches the legend.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.progresswidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.WidgetProgressViewBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.tablet.common.widgets.adapters.ProgressItemAdapter
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.ProgresViewEntity
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.ProgressItem
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity

class WidgetProgressView : ConstraintLayout {
    private lateinit var binding: WidgetProgressViewBinding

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

    private fun initLayout() {
        binding =
            WidgetProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The title is set before the content, and the binding is ready because every constructor
     * inflates it.
     */
    fun initData(item: WidgetViewEntity.ProgressWidget) {
        initValuesLanguage()
        initView(item)
    }

    private fun initView(item: WidgetViewEntity.ProgressWidget) {
        initClassView(item)
    }

    private fun initValuesLanguage() {
        binding.tvTitleProgress.text = LanguageManager.sharedInstance().localize(R.string.PROGRESS)
    }

    private fun initClassView(item: WidgetViewEntity.ProgressWidget) {
        // Clearing first keeps legends from an earlier call from piling up when initData runs
        // again.
        binding.rlContentClass.removeAllViews()
        binding.textViewCalProgress.text =
            LanguageManager.sharedInstance()
                .localize(R.string.text_calculating_widget_progress)
        // Loading takes priority over any list already present, and dropping the adapter hides
        // rows from an earlier state.
        if (item.loading) {
            binding.pbProgressWidget.visibility = View.VISIBLE
            binding.textViewCalProgress.visibility = View.VISIBLE
            binding.tvNoneProgress.visibility = View.GONE
            binding.rvProgress.adapter = null
        } else if (!item.progressList.isNullOrEmpty()) {
            binding.pbProgressWidget.visibility = View.GONE
            binding.textViewCalProgress.visibility = View.GONE
            // Index i is both the legend color and the value written into uncolored items of that
            // class. For example, the second class (i = 1) gets Color.values()[1], and its items
            // with haveColor false get color = 1. Entities in progressList are changed in place,
            // and items of classes missing from cronoClassList keep their color.
            item.cronoClassList.indices.forEach { i ->
                val legendView = ClassLegendWidgetProgressView(context)
                legendView.initData(item.cronoClassList[i].name, i)
                legendView.layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                // Progress items of this class without a color take the legend's color index
                item.progressList.forEach { entity: ProgresViewEntity ->
                    if (entity.cronoClass?.identification == item.cronoClassList[i].identification) {
                        entity.progressItems.forEach { progressItem: ProgressItem ->
                            if (!progressItem.haveColor) progressItem.color = i
                        }
                    }
                }
                binding.rlContentClass.addView(legendView)
                // This runs only inside the loop, so with an empty class list the label keeps its
                // previous visibility.
                binding.tvNoneProgress.visibility = View.GONE
            }
            // The adapter is built after the loop so it sees the color indices just assigned.
            val adapter = ProgressItemAdapter(item.progressList)
            binding.rvProgress.adapter = adapter
            adapter.notifyDataSetChanged()
        } else {
            // Reached when not loading and progressList is null or empty.
            binding.pbProgressWidget.visibility = View.GONE
            binding.textViewCalProgress.visibility = View.GONE
            binding.tvNoneProgress.text =
                LanguageManager.sharedInstance().localize(R.string.EMPTY_WIDGET_PROGRESS)
            binding.tvNoneProgress.visibility = View.VISIBLE
        }
    }
}
