/*
 * Singleton feature log type named "Download Resources Failed" for the custom logger.
 */
package com.caltenor.common.logger

import es.sdos.customlogger.log.LogType

object DownloadResourcesFailedType : LogType.FeatureLog() {
    override val name: String
        get() = "Download Resources Failed"
}
