/*
 * Singleton feature log type named "Resource Processor" for the custom logger.
 */
package com.caltenor.common.logger

import es.sdos.customlogger.log.LogType

object ResourceProcessorType : LogType.FeatureLog() {
    override val name: String
        get() = "Resource Processor"

}
