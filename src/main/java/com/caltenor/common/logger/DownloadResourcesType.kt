/*
 * Singleton feature log type named "Download Resources Success" for the custom logger.
 */
package com.caltenor.common.logger

import es.sdos.customlogger.log.LogType

object DownloadResourcesType : LogType.FeatureLog() {
    override val name: String
        get() = "Download Resources Success"

}
