/*
 * Shows dashboard widgets in a RecyclerView laid out by FlexboxLayoutManager, using one view type
 * per WidgetViewEntity subtype. getItemViewType maps each entity to an integer code,
 * onCreateViewHolder builds the matching widget view and holder for that code, and
 * onBindViewHolder casts the holder back, binds it and then sets up its hide button. Outside edit
 * mode and kinder, a trailing edit-button slot follows the widgets. Drag-and-drop reorders widgets
 * through onItemMove, which submits a reordered copy of currentList. Several widget views also
 * register the adapter as their attach-state listener, so the listener can animate them when they
 * appear.
 */
package com.caltenor.multiui.views.tablet.common.widgets.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.WidgetMoveCallback
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetConnectionsView
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetInteractionListener
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetKinderMainView
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetLastActivitiesView
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetLastResource
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetNewsView
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetScheduleView
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetStudentsView
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetUserMainView
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.progresswidget.WidgetProgressView
import java.util.Collections

/**
 * The listener is shared by every holder and every widget view created here, and it is also asked
 * for edit mode and kinder state when item counts and hide buttons are computed.
 */
class WidgetsAdapter(
    var listener: WidgetInteractionListener,
) : ListAdapter<WidgetViewEntity, RecyclerView.ViewHolder>(widgetsDiffCallback), View.OnAttachStateChangeListener,
    WidgetMoveCallback.WidgetsItemTouchHelperAdapter {

    /**
     * Turns off clipping on the news widget so its hide button can be drawn outside the widget's
     * bounds, then moves the button 10 px right and 10 px up. The offset is in raw pixels and is
     * not scaled by density. The !! throws if the news view has no hide button.
     */
    private fun adjustNewsWidgetHideButton(viewWidget: ViewGroup) {
        viewWidget.clipToPadding = false
        viewWidget.clipChildren = false
        val hideWidgetButton = viewWidget.findViewById<ImageButton>(R.id.item_hide_widget_button__btn__hide_widget_button)!!
        hideWidgetButton.translationX = 10F
        hideWidgetButton.translationY = -10F
    }

    /**
     * Runs after every bind and looks the type up again from the position. Only types that
     * isEditableWidget accepts get a button setup. The button's visibility reflects edit mode at
     * bind time, so a change of edit mode shows up only after the items are rebound.
     */
    private fun setupHideWidgetButton(holder: RecyclerView.ViewHolder, position: Int) {
        val widgetType = getItemViewType(position)
        val isEditableWidget = isEditableWidget(widgetType)
        if (isEditableWidget) {
            val viewWidget = holder.itemView
            // The lookup may return null, for example for the edit-button layout (type 9), which
            // also passes isEditableWidget. The safe calls below then skip it.
            val hideWidgetButton = viewWidget.findViewById<AppCompatImageButton>(R.id.item_hide_widget_button__btn__hide_widget_button)
            hideWidgetButton?.run {
                if (listener.checkEditMode()) show() else hide()
            }
            hideWidgetButton?.setOnClickListener {
                // The position is read at click time, so the callback receives the widget's
                // current index even after it was moved without a rebind.
                listener.onClickHideWidgetButton(widgetType, holder.adapterPosition)
            }
        }
    }

    /**
     * Each code from getItemViewType gets its own holder class. Widget views 0–8 are created in
     * code with the parent's context, and all but the progress and connections views also receive
     * the listener. Code 10 inflates finder_resource_activity into a ProgressItemViewHolder, and
     * onBindViewHolder has no branch for 10, so such a holder only gets the hide-button setup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val viewWidget = WidgetUserMainView(parent.context, listener)
                UserMainItemViewHolder(viewWidget)
            }
            1 -> {
                val viewWidget = WidgetStudentsView(parent.context, listener)
                StudentItemViewHolder(viewWidget)
            }
            2 -> {
                val viewWidget = WidgetScheduleView(parent.context, listener)
                ScheduleItemViewHolder(viewWidget)
            }
            3 -> {
                val viewWidget = WidgetProgressView(parent.context)
                ProgressItemViewHolder(viewWidget)
            }
            4 -> {
                val viewWidget = WidgetConnectionsView(parent.context)
                ConnectionsItemViewHolder(viewWidget)
            }
            5 -> {
                val viewWidget = WidgetLastResource(parent.context, listener)
                LastResourceItemViewHolder(viewWidget)
            }
            6 -> {
                val viewWidget = WidgetNewsView(parent.context, listener)
                NewsItemViewHolder(viewWidget)
            }
            7 -> {
                val viewWidget = WidgetKinderMainView(parent.context, listener)
                KinderMainItemViewHolder(viewWidget)
            }
            8 -> {
                val viewWidget = WidgetLastActivitiesView(parent.context, listener)
                LastActivitiesItemViewHolder(viewWidget)
            }
            9 -> {
                // attachToRoot is false so that RecyclerView itself attaches the view to the
                // parent.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_edit_button, parent, false)
                EditButtonItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.finder_resource_activity, parent, false)
                ProgressItemViewHolder(view)
            }
        }
    }

    // Outside edit mode and kinder, one extra slot holds the edit button
    override fun getItemCount(): Int = if (listener.checkEditMode() || listener.isKinder()) currentList.size else currentList.size + 1

    /**
     * Entities are matched by subtype in the order written, and any subtype not listed becomes 10.
     * UserMainWidget yields 7 when UnoiApplication reports kinder, otherwise 0; getItemCount
     * instead asks the listener for kinder state. Example: three widgets, no edit mode, not
     * kinder, so getItemCount is 4 and position 3 returns 9.
     */
    override fun getItemViewType(position: Int): Int = if (position < currentList.size) {
        if (getItem(position) is WidgetViewEntity.ProgressWidget) {
            3
        } else if (getItem(position) is WidgetViewEntity.StudentsWidget) {
            1
        } else if (getItem(position) is WidgetViewEntity.ScheduleWidget) {
            2
        } else if (getItem(position) is WidgetViewEntity.LastResourceWidget) {
            5
        } else if (getItem(position) is WidgetViewEntity.ConnectionsWeekWidget) {
            4
        } else if (getItem(position) is WidgetViewEntity.NewsWidget) {
            6
        } else if (getItem(position) is WidgetViewEntity.LastActivitiesWidget) {
            8
        } else if (getItem(position) is WidgetViewEntity.UserMainWidget) {
            if (UnoiApplication.isKinder()) 7
            else 0
        } else {
            10
        }
    } else {
        // Position past the widgets: edit button
        9
    }

    /**
     * Dispatches on the same code onCreateViewHolder used, so each cast matches the holder built
     * for that code. The entity casts rely on getItemViewType having picked the code from that
     * subtype.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as UserMainItemViewHolder).bind(getItem(position) as WidgetViewEntity.UserMainWidget)
            }
            1 -> {
                (holder as StudentItemViewHolder).bind(getItem(position) as WidgetViewEntity.StudentsWidget)
            }
            2 -> {
                (holder as ScheduleItemViewHolder).run {
                    bind(getItem(position))
                    // Removing before adding keeps a rebound or recycled view from holding the
                    // adapter twice, since removing a listener that was never added has no effect.
                    // The same pair follows the binds of types 4, 5, 6 and 8.
                    itemView.removeOnAttachStateChangeListener(this@WidgetsAdapter)
                    itemView.addOnAttachStateChangeListener(this@WidgetsAdapter)
                }
            }
            3 -> {
                (holder as ProgressItemViewHolder).bind(getItem(position))
            }
            4 -> (holder as ConnectionsItemViewHolder).run {
                bind(getItem(position))
                itemView.removeOnAttachStateChangeListener(this@WidgetsAdapter)
                itemView.addOnAttachStateChangeListener(this@WidgetsAdapter)
            }
            5 -> {
                (holder as LastResourceItemViewHolder).run {
                    bind(getItem(position))
                    itemView.removeOnAttachStateChangeListener(this@WidgetsAdapter)
                    itemView.addOnAttachStateChangeListener(this@WidgetsAdapter)
                }
            }
            6 -> {
                (holder as NewsItemViewHolder).run {
                    bind(getItem(position))
                    itemView.removeOnAttachStateChangeListener(this@WidgetsAdapter)
                    itemView.addOnAttachStateChangeListener(this@WidgetsAdapter)
                }
            }
            7 -> {
                (holder as KinderMainItemViewHolder).bind(getItem(position) as WidgetViewEntity.UserMainWidget)
            }
            8 -> {
                (holder as LastActivitiesItemViewHolder).run {
                    // This widget gets no entity, and its view fills itself through initData().
                    bind()
                    itemView.removeOnAttachStateChangeListener(this@WidgetsAdapter)
                    itemView.addOnAttachStateChangeListener(this@WidgetsAdapter)
                }
            }
            9 -> {
                (holder as EditButtonItemViewHolder).bind()
            }
        }
        // Runs for every type, including the edit-button slot, after that type's bind.
        setupHideWidgetButton(holder, position)
    }

    /**
     * ConnectionsItemViewHolder
     *
     * @param view Widget view for bind
     */
    inner class ConnectionsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Width is half of widgetMaxWidth, truncated to Int. The margins and width are set on
         * fresh Flexbox params every bind, so whatever layout params the view had before are
         * replaced.
         */
        fun bind(item: WidgetViewEntity) {
            val width: Int =
                (WidgetViewEntity.WidgetType.widgetMaxWidth / 2).toInt()
            // Density is truncated, not rounded. At 1.5 the scale is 1, so the 10 margin is 10 px;
            // at 2.75 the scale is 2, giving 20 px.
            val scale = itemView.resources.displayMetrics.density.toInt()

            val params = FlexboxLayoutManager.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = 10 * scale
            params.setMargins(margin, margin, margin, margin)
            (itemView as WidgetConnectionsView).initData(
                (item as WidgetViewEntity.ConnectionsWeekWidget).connectionsListActual,
                item.connectionsListPass
            )
            itemView.layoutParams = params

            (itemView as WidgetConnectionsView).clipChildren = false
        }
    }

    /**
     * EditButtonItemViewHolder
     *
     * @param view Inflated view for bind
     */
    inner class EditButtonItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The edit button spans the full row, with 20·scale horizontal and 10·scale vertical
         * margins. Its label is localized again on every bind.
         */
        fun bind() {
            val params = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val scale = itemView.resources.displayMetrics.density.toInt()
            val margin = 20 * scale
            val margin2 = 10 * scale
            params.setMargins(margin, margin2, margin, margin2)
            itemView.layoutParams = params
            (itemView as Button).text =
                LanguageManager.sharedInstance().localize(R.string.dashboard_profesor_fragment__edit_button)

            // Each bind replaces the previous click listener, and the clicked view is passed on to
            // the listener.
            itemView.setOnClickListener {
                listener.onClickEditButton(it)
            }
        }
    }

    /**
     * KinderMainItemViewHolder
     *
     * @param view Widget view for bind
     */
    inner class KinderMainItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The kinder main widget spans the full row with equal 10·scale margins on every side.
         */
        fun bind(item: WidgetViewEntity.UserMainWidget) {
            val params =
                FlexboxLayoutManager.LayoutParams(
                    FlexboxLayoutManager.LayoutParams.MATCH_PARENT, FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                )
            val scale = itemView.resources.displayMetrics.density.toInt()
            val margin = 10 * scale
            params.setMargins(margin, margin, margin, margin)
            (itemView as WidgetKinderMainView).initData(item)
            itemView.layoutParams = params
        }
    }

    /**
     * LastActivitiesItemViewHolder
     *
     * @param view Widget view for bind
     */
    inner class LastActivitiesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Same half-width sizing and margins as the other half-width widgets, but without an
         * entity.
         */
        fun bind() {
            val width: Int = (WidgetViewEntity.WidgetType.widgetMaxWidth / 2).toInt()
            val scale = itemView.resources.displayMetrics.density.toInt()

            val params = FlexboxLayoutManager.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = 10 * scale
            params.setMargins(margin, margin, margin, margin)
            (itemView as WidgetLastActivitiesView).initData()
            itemView.layoutParams = params

            (itemView as WidgetLastActivitiesView).clipChildren = false
        }
    }

    /**
     * LastResourceItemViewHolder
     *
     * @param view Widget view for bind
     */
    inner class LastResourceItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item parameter is not read; the view fills itself through initData() with no
         * arguments.
         */
        fun bind(item: WidgetViewEntity) {
            val width: Int = (WidgetViewEntity.WidgetType.widgetMaxWidth / 2).toInt()
            val scale = itemView.resources.displayMetrics.density.toInt()

            val params = FlexboxLayoutManager.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = 10 * scale
            params.setMargins(margin, margin, margin, margin)
            (itemView as WidgetLastResource).initData()
            itemView.layoutParams = params

            (itemView as WidgetLastResource).clipChildren = false
        }
    }

    /**
     * NewsItemViewHolder
     *
     * @param view Widget view for bind
     */
    inner class NewsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Half-width like the schedule widget. The hide-button adjustment runs after the new
         * layout params are set.
         */
        fun bind(item: WidgetViewEntity) {
            val width: Int =
                (WidgetViewEntity.WidgetType.widgetMaxWidth / 2).toInt()
            val scale = itemView.resources.displayMetrics.density.toInt()

            val params = FlexboxLayoutManager.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = 10 * scale
            params.setMargins(margin, margin, margin, margin)
            (itemView as WidgetNewsView).initData()
            itemView.layoutParams = params

            adjustNewsWidgetHideButton(itemView as WidgetNewsView)
        }
    }

    /**
     * ProgressItemViewHolder
     *
     * @param view Widget view for bind
     */
    inner class ProgressItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: WidgetViewEntity) {
            // Reuses the width from the view's last measure pass instead of a fixed share of
            // getWidgetMaxWidth, and wraps its content before the first measure pass.
            val width: Int = itemView.measuredWidth.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val scale = itemView.resources.displayMetrics.density.toInt()

            val params = FlexboxLayoutManager.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only the top and right margins are set, 20·scale each, and left and bottom stay 0.
            // At density 2 that gives 40 px on top and on the right.
            params.setMargins(0, 20 * scale, 20 * scale, 0)
            (itemView as WidgetProgressView).initData(item as WidgetViewEntity.ProgressWidget)
            itemView.layoutParams = params
        }
    }

    /**
     * ScheduleItemViewHolder
     *
     * @param view Widget view for bind
     */
    inner class ScheduleItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: WidgetViewEntity) {
            val width: Int = (WidgetViewEntity.WidgetType.widgetMaxWidth / 2).toInt()
            val scale = itemView.resources.displayMetrics.density.toInt()

            val params = FlexboxLayoutManager.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = 10 * scale
            params.setMargins(margin, margin, margin, margin)
            (itemView as WidgetScheduleView).initData(item as WidgetViewEntity.ScheduleWidget)
            itemView.layoutParams = params

            (itemView as WidgetScheduleView).clipChildren = false
        }
    }

    /**
     * StudentsItemViewHolder
     *
     * @param view Widget view for bind
     */
    inner class StudentItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Checks whether any class in infoWidget reports a large amount of learners. If one does,
         * the widget spans the full row with 20 horizontal and 10 vertical margins; otherwise it
         * is half width with 10 on every side. Both margin sets are multiplied by the truncated
         * density, so at density 2 the wide case gets 40 px and 20 px.
         */
        fun bind(item: WidgetViewEntity.StudentsWidget) {
            var hasClassWithLargeAmountOfLearners = false
            item.infoWidget.forEach{
                // The loop keeps going after a match, but the flag only ever goes from false to
                // true.
                if(!hasClassWithLargeAmountOfLearners && it.hasLargeAmountOfLearners()) {
                        hasClassWithLargeAmountOfLearners = true
                }
            }
            val width: Int
            val scale = itemView.resources.displayMetrics.density.toInt()
            val margin: Int
            val margin2: Int
            if(!hasClassWithLargeAmountOfLearners){
                width = (WidgetViewEntity.WidgetType.widgetMaxWidth / 2).toInt()
                margin = 10
                margin2 = 10
            } else {

                width = FlexboxLayoutManager.LayoutParams.MATCH_PARENT
                margin = 20
                margin2 = 10
            }
            val params = FlexboxLayoutManager.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(margin * scale, margin2 * scale, margin * scale, margin2 * scale)
            (itemView as WidgetStudentsView).initData(item)
            itemView.layoutParams = params
        }
    }

    /**
     * UserMainItemViewHolder
     *
     * @param view Widget view for bind
     */
    inner class UserMainItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The user main widget spans the full row with 10·scale margins on every side.
         */
        fun bind(item: WidgetViewEntity.UserMainWidget) {
            val params = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val scale = itemView.resources.displayMetrics.density.toInt()
            val margin =  10 * scale
            params.setMargins(margin, margin, margin, margin)
            (itemView as WidgetUserMainView).initData(item)
            itemView.layoutParams = params
        }
    }

    /**
     * Refuses any move whose target is position 0, or position 0 or 1 when the active session's
     * user is a teacher, so those leading slots cannot be taken by a dragged widget. Otherwise the
     * item walks to the target through adjacent swaps. Example: from 2 to 5 swaps (2,3), (3,4),
     * (4,5), so the item ends at 5 and the items that were at 3 to 5 each move up one.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // currentList cannot be modified, so the reorder is done on a mutable copy that is then
        // submitted for ListAdapter to diff against the current list.
        val copyList = currentList.toMutableList()
        val sessionActive = UnoiApplication.sessionActive
        val user = sessionActive?.user
        if (sessionActive != null && user != null && user.isTeacher()) {
            if (toPosition == 0 || toPosition == 1) {
                return
            }
        } else {
            if (toPosition == 0) {
                return
            }
        }
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(copyList, i, i + 1)
            }
        } else {
            // Moving up mirrors the loop above: from 5 to 2 swaps (5,4), (4,3), (3,2).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(copyList, i, i - 1)
            }
        }
        submitList(copyList)
    }

    /**
     * Whether the widget of the given view type can be hidden by the user
     * @param widgetType the view type of the widget
     * @return Boolean
     */
    private fun isEditableWidget(widgetType: Int): Boolean {
        // Codes 0, 1 and 7 are the user main, students and kinder main widgets, which get no
        // hide-button setup. Every other code passes, including 9 and 10.
        return widgetType != 1 && widgetType != 7 && widgetType != 0
    }

    /**
     * Forwards the start of a drag to the listener unchanged.
     */
    override fun onDragEventActive() {
        listener.onDragEventActive()
    }

    /**
     * Forwards the end of a drag to the listener unchanged.
     */
    override fun onDragEventInactive() {
        listener.onDragEventInactive()
    }

    /**
     * Only views registered in onBindViewHolder (types 2, 4, 5, 6 and 8) reach this callback. The
     * listener is given the view to animate.
     */
    override fun onViewAttachedToWindow(v: View) {
        listener.onAnimateView(v)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Clears the animation on the widget view itself.
        v.clearAnimation()
    }

}
