/*
 * Draws two static line charts of daily connection hours, one for the current week and one for the
 * past week. initData first sets the localized texts, then initView takes one maximum across both
 * maps so both charts share the same vertical scale. getData turns each map into line data by
 * asking getValueForDay for each weekday in order. configChart fixes the axes and hour labels
 * before setupChart assigns the data and animates it.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.caltenor.common.extension.invisible
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.WidgetConnectionsViewBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.CalendarUtils

class WidgetConnectionsView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // The layout is inflated without attaching and then added, so the binding root is this
        // layout's child; all three constructors do the same.
        binding = WidgetConnectionsViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding?.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = WidgetConnectionsViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding?.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        binding = WidgetConnectionsViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding?.root)
    }

    /**
     * This null initializer runs before each constructor body, so the binding assigned there is
     * kept.
     */
    var binding: WidgetConnectionsViewBinding? = null

    /**
     * Both maps go from the day strings in CalendarUtils.WEEKDAYS to hours; the charts stay empty
     * until this is called.
     */
    fun initData(
            connectionsListActual: Map<String, Double>,
            connectionsListPass: Map<String, Double>
    ) {
        initValuesLanguage()
        initView(connectionsListActual, connectionsListPass)
    }

    private fun initView(daysActual: Map<String, Double>, dayPass: Map<String, Double>) {
        val maxTime = getMaxTime(daysActual, dayPass)
        val currentData = getData(TYPE_CURRENT_WEEK, daysActual)
        binding?.widgetConnectionsViewLineChartCurrent?.let { lineChar ->
            configChart(lineChar, maxTime)?.let { lineChart ->
                setupChart(lineChart, currentData)
            }
        }

        val dataLastWeek = getData(TYPE_LAST_WEEK, dayPass)
        binding?.widgetConnectionsViewLineChatLast?.let { lineChat ->
            configChart(lineChat, maxTime)?.let { lineChart ->
                setupChart(lineChart, dataLastWeek)
            }
        }
        binding?.widgetConnectionsViewLabelZeroHours?.invisible()
    }

    private fun getMaxTime(daysCurrent: Map<String, Double>, dayPass: Map<String, Double>): Double {
        val maxTimeCurrentWeek = getMaxTimeInWeek(daysCurrent)
        val maxTimePastWeek = getMaxTimeInWeek(dayPass)
        return if (maxTimeCurrentWeek > maxTimePastWeek) maxTimeCurrentWeek else maxTimePastWeek
    }

    /**
     * Sorts by value in descending order and takes the first; for example {A=1.5, B=3.0} gives
     * 3.0, and an empty map gives 0.0.
     */
    private fun getMaxTimeInWeek(days: Map<String, Double>): Double =
            days.toList().sortedByDescending { (_, value) -> value }.let {
                return if (it.isNotEmpty()) it.first().second
                else
                    0.0
            }

    private fun initValuesLanguage() {
        binding?.apply {
            widgetConnectionsViewLabelTitleWidget.text = LanguageManager.sharedInstance().localize(R.string.CONNECTIONS_WIDGET)
            widgetConnectionsViewLabelLegendCurrentWeek.text = LanguageManager.sharedInstance().localize(R.string.widget_connection_legend_current)
            widgetConnectionsViewLabelLegendPastWeek.text = LanguageManager.sharedInstance().localize(R.string.widget_connection_legend_past)
        }
    }

    /*
     * No se envian todos los dias de la semana desde backend si no hubo conexion
     * en este caso se asigna 0 en la grafica
     * */
    private fun getValueForDay(daysWeek: Map<String, Double>, key: String, type: Int): Double? {
        // A reported value always wins. A missing day is 0.0 for the past week and for earlier
        // current-week days, but null for today or later, which ends the current-week line. For
        // example, with currentDayOfWeek 3, a missing day 2 plots 0.0 while a missing day 3 or 4
        // returns null.
        val daysWeekValue = daysWeek[key]
        val currentDay = CalendarUtils.currentDayOfWeek
        val daySample = CalendarUtils.getDayOfWeek(key)

        if (daysWeekValue != null) {
            return daysWeekValue
        }

        if (type == TYPE_LAST_WEEK) {
            return 0.0
        }

        if (daySample < currentDay) {
            return 0.0
        }

        return null
    }

    private fun getData(type: Int, daysWeek: Map<String, Double>): LineData {
        val entries = ArrayList<Entry>()

        // Se detiene en el primer dia sin valor (dias aun no transcurridos de la semana actual)
        if (daysWeek.isNotEmpty()) {
            // Each x value is entries.size + 1, so the points sit at 1, 2, 3 and so on with no
            // gaps, inside the 0 to 7 range that setupXAxis sets.
            for (day in CalendarUtils.WEEKDAYS) {
                val value = getValueForDay(daysWeek = daysWeek, key = day, type = type) ?: break
                // Values above MAX_HOUR_SIZE are drawn at 7.9 so they stay under the 8-hour top;
                // 9.5 becomes 7.9, while exactly 8.0 is kept.
                val valuePast = if (value > MAX_HOUR_SIZE) MAX_HOUR_SIZE - 0.1 else value
                entries.add(Entry(entries.size.toFloat() + 1, valuePast.toFloat()))
            }
        }
        // An empty map, or a current week whose first day returns null, yields a data set with no
        // entries.
        val set1: LineDataSet = LineDataSet(entries, "")
            set1.apply {
                this.lineWidth = 1.75f
                this.circleRadius = 7.0f
                this.circleHoleRadius = 2.5f
                this.setCircleColor(Color.WHITE)
                this.setDrawValues(false)
            }

        // The current week is solid blue and the past week is dashed gray.
        if (type == TYPE_CURRENT_WEEK) {
            set1.circleHoleColor = ContextCompat.getColor(context, R.color.strong_blue)
            set1.color = ContextCompat.getColor(context, R.color.strong_blue)
        } else {
            set1.circleHoleColor = ContextCompat.getColor(context, R.color.coal_gray)
            set1.color = ContextCompat.getColor(context, R.color.coal_gray)
            set1.enableDashedLine(5f, 5f, 5f)
        }

        return LineData(set1)
    }

    private fun setupChart(lineChart: LineChart, data: LineData) {
        lineChart.data = data
        lineChart.animateX(2500)
    }

    private fun configChart(lineChart: LineChart, maxHour: Double): LineChart {
        val yLeftAxis = lineChart.axisLeft
        val yRightAxis = lineChart.axisRight
        val xAxis = lineChart.xAxis
        var maxAxis = 8f
        var granularity = 2f
        // Above 2 hours the scale runs 0 to 8 in steps of 2 and the hour labels are filled in,
        // with the top label showing its more-than-8h text past MAX_HOUR_SIZE. Otherwise the scale
        // runs 0 to 2 in steps of 0.5 and the labels keep their inflated text. For example, 1.5
        // gives 0 to 2 and 9.0 gives 0 to 8 with the more-than-8h label.
        if (maxHour > 2) {
            binding?.run {
                val context = this.root.context
                widgetConnectionsViewLabelTwoHours.text = context.getString(R.string.widget_axis_y_2h)
                widgetConnectionsViewLabelFourHours.text = context.getString(R.string.widget_axis_y_4h)
                widgetConnectionsViewLabelSixHours.text = context.getString(R.string.widget_axis_y_6h)

                if (maxHour > MAX_HOUR_SIZE) {
                    widgetConnectionsViewLabelEightHours.text = context.getString(R.string.widget_axis_y__more8h)
                } else {
                    widgetConnectionsViewLabelEightHours.text = context.getString(R.string.widget_axis_y_8h)
                }
            }
        } else {
            granularity = 0.5f
            maxAxis = 2f
        }

        setupLineChart(lineChart)
        setupLeftAxis(yLeftAxis!!, maxAxis, granularity)
        setupXAxis(xAxis!!)
        yRightAxis.isEnabled = false

        return lineChart
    }

    private fun setupXAxis(xAxis: XAxis) {
        xAxis.apply {
            this.axisMinimum = 0f
            this.axisMaximum = 7f
            this.granularity = 1f
            this.position = XAxis.XAxisPosition.BOTTOM
            this.isEnabled = false
        }
    }

    /**
     * The axis is hidden, but its fixed bounds still set the vertical range that the values are
     * drawn in.
     */
    private fun setupLeftAxis(yLeftAxis: YAxis, max: Float, granularity: Float) {
        yLeftAxis.apply {
            this.axisMinimum = 0f
            this.axisMaximum = max
            this.granularity = granularity
            this.isEnabled = false
        }
    }

    /**
     * Turns off all touch gestures, grid lines, the legend and the description, so the chart is
     * display-only.
     */
    private fun setupLineChart(lineChart: LineChart) {
        lineChart.apply {
            this.setDrawGridBackground(false)
            this.axisRight.setDrawGridLines(false)
            this.axisLeft.setDrawGridLines(false)
            this.xAxis.setDrawGridLines(false)
            this.setTouchEnabled(false)
            this.setPinchZoom(false)
            this.xAxis.isEnabled = false
            this.legend.isEnabled = false
            this.isDragEnabled = false
            this.setScaleEnabled(false)
            this.description.isEnabled = false
        }
    }
}
