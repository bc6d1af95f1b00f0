/*
 * Singleton feature log type named "Firebase Messaging" for the custom logger.
 */
package com.caltenor.common.logger

import es.sdos.customlogger.log.LogType

object FirebaseMessagingType : LogType.FeatureLog() {
    override val name: String
        get() = "Firebase Messaging"

}
