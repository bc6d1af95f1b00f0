/*
 * Sealed hierarchy of view entities for dashboard widgets, where each subclass carries the data
 * one widget kind needs. All subclasses inherit the mutable order and type fields. The companion
 * holds integer type codes, a list of avatar drawable ids and a computed maximum widget width that
 * depends on whether the app is in kinder mode.
 */
package com.caltenor.multiui.views.tablet.common.widgets.viewEntity

import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.entities.WidgetTimeProfile
import com.caltenor.multiui.model.horario.JSONScheduleEvent
import com.caltenor.multiui.views.tablet.common.views.ViewsUtils

import java.util.ArrayList
import java.util.HashMap

/**
 * Because order and type live in the base class and not in any primary constructor, data-class
 * equals, hashCode and copy ignore them, so a copied widget resets both to 0 and an empty string.
 */
sealed class WidgetViewEntity {
    var order: Int = 0
    var type: String = ""

    object NewsWidget: WidgetViewEntity()

    /**
     * The type codes span 0 to 10 with no value repeated, though they are not declared in numeric
     * order.
     */
    companion object WidgetType {

        const val WIDGET_USER_TEACHER = 0
        const val WIDGET_STUDENT = 1
        const val WIDGET_LAST_RESOURCE = 5
        const val WIDGET_NEWS = 6
        const val WIDGET_USER_KINDER = 7
        const val WIDGET_LAST_ACTIVITIES = 8
        const val EDIT_BUTTON = 9
        const val WIDGET_NULL = 10
        private const val MAIN_ACTIVITY_PADDING = 20
        private const val MARGIN_LEFT_DASHBOARD_KINDER = 180

        const val WIDGET_PROGRESS = 3
        const val WIDGET_SCHEDULE = 2
        const val WIDGET_WEEKCONECTION = 4


        const val SECOND = 1
        /**
         * Holds drawable resource ids, matching the Int avatar field of UserMainWidget.
         */
        val AVATAR_LIST = listOf(
            R.drawable.perfil_img_perro, R.drawable.perfil_img_balon,
            R.drawable.perfil_img_pizza,
            R.drawable.perfil_img_avion, R.drawable.perfil_img_micro,
            R.drawable.perfil_img_hoja
        )


        /*The maximum width in the available widget container  */
        val widgetMaxWidth: Float
            get() = if (UnoiApplication.isKinder()) {
                // Recomputed on every access. In kinder mode it subtracts 180 dp plus 20 dp on
                // each side, 220 dp in all, while the other branch subtracts only the 40 dp of
                // padding.
                ViewsUtils.getwidth() -
                        ViewsUtils.dpToPx(MARGIN_LEFT_DASHBOARD_KINDER) -
                        ViewsUtils.dpToPx(MAIN_ACTIVITY_PADDING * 2)
            }else{

                ViewsUtils.getwidth() -
                        ViewsUtils.dpToPx(MAIN_ACTIVITY_PADDING * 2)

            }
    }


    data class ConnectionsWeekWidget(
            var connectionsListActual: Map<String, Double> = HashMap(),
            var connectionsListPass: Map<String, Double> = HashMap()
    ) : WidgetViewEntity()

    data class LastActivitiesWidget(
            var lastActivities: List<CronoTask> = ArrayList()
    ) : WidgetViewEntity()

    data class LastResourceWidget(
            var lastResources: List<CronoResource> = ArrayList()
    ) : WidgetViewEntity()

    data class ProgressWidget(
            var progressList: MutableList<ProgresViewEntity> = mutableListOf(),
            var cronoClassList: MutableList<CronoClass> = mutableListOf(),
            var loading: Boolean = false
    ) : WidgetViewEntity()

    data class ScheduleWidget(
            var infoEvent: MutableList<JSONScheduleEvent> = mutableListOf(),
            var day: Int = 0
    ) : WidgetViewEntity()

    data class StudentsWidget(
            var infoWidget: MutableList<CronoClass> = mutableListOf(),
            var matchParent: Boolean = false,
            var positionClassArraySelected: Int = 0
    ) : WidgetViewEntity()


    /**
     * Unlike the other data subclasses, it has no defaults, so all three values must be supplied,
     * and widgetTimeProfile may be null.
     */
    data class UserMainWidget(var consumedContent: Int,
                              var widgetTimeProfile: WidgetTimeProfile?,
                              var avatar: Int

    ) : WidgetViewEntity()




}
