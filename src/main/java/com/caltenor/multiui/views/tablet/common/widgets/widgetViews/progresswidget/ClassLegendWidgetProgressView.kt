/*
 * Inflates a legend entry into itself when constructed, then initData tints its circle shape and
 * shows a class name. The tint comes from the ProgressItemAdapter.Color entry at position pos, so
 * a legend and the progress items given the same index share one color.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews.progresswidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.caltenor.multiui.databinding.ClassLegendWidgetViewBinding
import com.caltenor.multiui.views.tablet.common.widgets.adapters.ProgressItemAdapter

class ClassLegendWidgetProgressView : ConstraintLayout {

    private lateinit var classLegendWidgetViewBinding: ClassLegendWidgetViewBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        initLayout()
    }

    private fun initLayout() {
        // Passing true attaches the inflated layout as this view's child, and the binding must
        // exist before initData runs.
        classLegendWidgetViewBinding = ClassLegendWidgetViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun initData(className: String, pos: Int) {
        // mutate() gives this drawable its own state so the tint does not spread to other views
        // loading the same resource; pos must be below the Color entry count or values()[pos]
        // throws.
        classLegendWidgetViewBinding.ivShapeCircle.drawable.mutate().setTint(
            ContextCompat.getColor(
                context,
                ProgressItemAdapter.Color.values()[pos].rgb
            )
        )
        classLegendWidgetViewBinding.widgetStudentsViewLabelClassName.text = className
    }
}
