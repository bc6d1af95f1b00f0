/*
 * Feature log type named "Login"; its name is a var, reassignable at runtime.
 */
package com.caltenor.common.logger

import es.sdos.customlogger.log.LogType

object LoginType : LogType.FeatureLog() {
    override var name: String = "Login"

}
