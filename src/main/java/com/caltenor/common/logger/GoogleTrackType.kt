/*
 * Singleton feature log type named "Google Tracking Information" for the custom logger.
 */
package com.caltenor.common.logger

import es.sdos.customlogger.log.LogType

object GoogleTrackType : LogType.FeatureLog() {
    override val name: String
        get() = "Google Tracking Information"

}
