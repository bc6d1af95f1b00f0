/*
 * PropertyName on each getter and setter binds two string-to-float maps and a week number to
 * stored Firebase keys.
 */
package com.caltenor.multiui.data.entities

import com.google.firebase.database.PropertyName

import java.util.HashMap

data class WidgetConnection (
        @set:PropertyName("SemanaActual")
        @get:PropertyName("SemanaActual")
        var daysActual : HashMap<String, Float>,
        @set:PropertyName("SemanaPasada")
        @get:PropertyName("SemanaPasada")
        var passWeek : HashMap<String, Float>,
        @get:PropertyName("weekOfYear")
        @set:PropertyName("weekOfYear")
        var weekOfYear : Int) {
    /**
     * Firebase deserialization needs this no-argument constructor; maps start empty and the week
     * at zero.
     */
    constructor(): this(HashMap(), HashMap(), 0)
}
