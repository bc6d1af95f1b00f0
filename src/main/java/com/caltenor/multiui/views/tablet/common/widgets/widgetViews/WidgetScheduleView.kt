/*
 * Shows one day's schedule events in a vertical list inside a ConstraintLayout. It also offers
 * either a tappable day filter or a kinder left/right day selector, and switches to a
 * create-schedule prompt when no schedule is saved. Construction inflates the binding and builds
 * an EventAdapter over eventArray. initData then stores the ScheduleWidget entity, wires the
 * clicks and fills the view; nothing is shown until it is called. Day changes are not applied
 * here: clicks only pass the current entity and a day increment to WidgetInteractionListener,
 * which must call initData again with a new entity.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.invisible
import com.caltenor.common.extension.show
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.databinding.WidgetScheduleViewBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.model.horario.JSONScheduleEvent
import com.caltenor.multiui.model.horario.ScheduleManager
import com.caltenor.multiui.views.common.views.EventAdapter
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity

class WidgetScheduleView : ConstraintLayout {

    private var binding: WidgetScheduleViewBinding? = null
    private var item: WidgetViewEntity.ScheduleWidget? = null
    /**
     * Each EventAdapter is built with this same list object, and loadEvents clears and refills it
     * in place, so the list the adapter was given never changes identity.
     */
    private val eventArray: ArrayList<JSONScheduleEvent> = arrayListOf()
    private var eventAdapter: EventAdapter? = null
    private var listener: WidgetInteractionListener? = null

    companion object {
        /**
         * Expected values of item.day; any other value, or null, gives an empty day name and
         * leaves both kinder arrows visible.
         */
        private const val MONDAY = 0
        private const val TUESDAY = 1
        private const val WEDNESDAY = 2
        private const val THURSDAY = 3
        private const val FRIDAY = 4
        /**
         * Sent to onClickSelectDaySchedule: 0 for a tap on the filter container, +1 for the right
         * arrow and -1 for the left arrow.
         */
        private const val DAY_FILTER_CONTAINER_DAY_INCREMENT = 0
        private const val DAY_SELECTOR_RIGHT_DAY_INCREMENT = 1
        private const val DAY_SELECTOR_LEFT_DAY_INCREMENT = -1
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * The init block has already run with listener still null, so the adapter is rebuilt here
     * after the listener is stored.
     */
    constructor(context: Context, listener: WidgetInteractionListener?) : this(context, null, 0) {
        this.listener = listener
        eventAdapter = EventAdapter(eventArray, listener)
    }

    /**
     * This runs before the body of the listener constructor, which builds the adapter again with
     * its listener.
     */
    init {
        initLayout()
        eventAdapter = EventAdapter(eventArray, listener)
    }

    /**
     * item must be set first because loadValues and every click handler read it. Calling this
     * again replaces the click handlers and reloads labels and events.
     */
    fun initData(item: WidgetViewEntity.ScheduleWidget) {
        this.item = item
        initListener()
        loadValues()
    }

    private fun initLayout() {
        binding = WidgetScheduleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun loadValues() {
        // Built on every call and attached at the end in both branches, so the list always has a
        // layout manager and adapter, even while hidden.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding?.run {

            widgetScheduleViewLabelTitle.text = LanguageManager.sharedInstance().localize(R.string.SCHEDULE_TITULO)
            widgetScheduleViewLabelDayOffMessage.text = LanguageManager.sharedInstance().localize(R.string.SCHEDULE_FREE_DAY)
            // This placeholder is overwritten by loadEvents whenever a schedule is saved.
            widgetScheduleViewLabelDayFilterName.text = LanguageManager.sharedInstance().localize(R.string.TODAY)
            widgetScheduleViewLabelScheduleNotAvailableMessage.text = LanguageManager.sharedInstance().localize(R.string.SCHEDULE_HORARIO_NO_DISPONIBLE)
            widgetScheduleViewBtnCreateSchedule.text = LanguageManager.sharedInstance().localize(R.string.SCHEDULE_CREAR_HORARIO)

            if (ScheduleManager.anyScheduleSaved(context)) {
                widgetScheduleViewLabelScheduleNotAvailableMessage.hide()
                widgetScheduleViewBtnCreateSchedule.hide()

                if (UnoiApplication.isKinder()) {
                    // invisible rather than hide, so the filter container and title group keep
                    // their layout space while the kinder selector is shown.
                    widgetScheduleViewContainerDayFilterContainer.invisible()
                    widgetScheduleViewContainerKinderDaySelector.show()
                    widgetScheduleViewGroupWidgetTitleGroup.invisible()
                } else {
                    widgetScheduleViewContainerKinderDaySelector.hide()
                    widgetScheduleViewContainerDayFilterContainer.show()
                    widgetScheduleViewGroupWidgetTitleGroup.show()
                }

                // With no item, day and events are both null, which leads to an empty day name and
                // the day-off message.
                loadEvents(item?.day, item?.infoEvent)

            } else {
                widgetScheduleViewContainerKinderDaySelector.hide()
                widgetScheduleViewContainerDayFilterContainer.hide()
                widgetScheduleViewLabelDayOffMessage.hide()
                widgetScheduleViewListSubjectsList.hide()

                widgetScheduleViewLabelScheduleNotAvailableMessage.show()
                widgetScheduleViewBtnCreateSchedule.show()
            }

            with(widgetScheduleViewListSubjectsList) {
                this.layoutManager = layoutManager
                adapter = eventAdapter
            }
        }
    }

    private fun loadEvents(day: Int?, events: List<JSONScheduleEvent>?) {
        // Cleared before anything else so that an empty or null list does not leave the previous
        // day's events in the adapter.
        eventArray.clear()

        // For example, day 2 matches WEDNESDAY and both day labels get the localized WEDNESDAY
        // text.
        val dayName = when (day) {
            MONDAY -> LanguageManager.sharedInstance().localize(R.string.MONDAY)
            TUESDAY -> LanguageManager.sharedInstance().localize(R.string.TUESDAY)
            WEDNESDAY -> LanguageManager.sharedInstance().localize(R.string.WEDNESDAY)
            THURSDAY -> LanguageManager.sharedInstance().localize(R.string.THURSDAY)
            FRIDAY -> LanguageManager.sharedInstance().localize(R.string.FRIDAY)
            else -> ""
        }

        binding?.run {
            widgetScheduleViewLabelDayFilterName.text = dayName
            widgetScheduleViewLabelKinderDaySelectorDayName.text = dayName

            // A null list and an empty list are treated alike, both showing the day-off message
            // instead of the list.
            if (events.isNullOrEmpty()) {
                widgetScheduleViewLabelDayOffMessage.show()
                widgetScheduleViewListSubjectsList.hide()
            } else {
                eventArray.addAll(events)

                widgetScheduleViewLabelDayOffMessage.hide()
                widgetScheduleViewListSubjectsList.show()
            }

            // A full refresh follows every clear and refill, including when the list stays empty.
            eventAdapter?.notifyDataSetChanged()

            // The arrows mark the ends of the week. Day 0 hides only the left arrow, day 4 hides
            // only the right one, and days 1 to 3 show both.
            if (day == MONDAY) {
                widgetScheduleViewImgKinderDaySelectorLeftArrow.hide()
            } else {
                widgetScheduleViewImgKinderDaySelectorLeftArrow.show()
            }

            if (day == FRIDAY) {
                widgetScheduleViewImgKinderDaySelectorRightArrow.hide()
            } else {
                widgetScheduleViewImgKinderDaySelectorRightArrow.show()
            }

        }
    }


    // ---> LISTENERS

    private fun initListener() {
        binding?.run {
            // The create button and the day-off message lead to the same onClickSchedule call.
            widgetScheduleViewBtnCreateSchedule.setOnClickListener {
                listener?.onClickSchedule()
            }

            widgetScheduleViewContainerDayFilterContainer.setOnClickListener {
                // Inside run, this is the stored entity, and the click does nothing while item is
                // null.
                item?.run { listener?.onClickSelectDaySchedule(this, DAY_FILTER_CONTAINER_DAY_INCREMENT) }
            }

            widgetScheduleViewLabelDayOffMessage.setOnClickListener {
                listener?.onClickSchedule()
            }

            widgetScheduleViewImgKinderDaySelectorRightArrow.setOnClickListener {
                item?.run { listener?.onClickSelectDaySchedule(this, DAY_SELECTOR_RIGHT_DAY_INCREMENT) }
            }

            widgetScheduleViewImgKinderDaySelectorLeftArrow.setOnClickListener {
                item?.run { listener?.onClickSelectDaySchedule(this, DAY_SELECTOR_LEFT_DAY_INCREMENT) }
            }
        }
    }
}
