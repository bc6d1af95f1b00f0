/*
 * Feature log type named "Tracking Information"; its name is a var, reassignable at runtime.
 */
package com.caltenor.common.logger

import es.sdos.customlogger.log.LogType

object TrackType : LogType.FeatureLog() {
    override var name: String = "Tracking Information"
}
