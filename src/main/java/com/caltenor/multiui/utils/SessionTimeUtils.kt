/*
 * Measures elapsed time since the session was last active and since the connections widget last
 * refreshed, using timestamps stored on the current session. Each elapsed value is the current
 * timestamp minus the stored one.
 */
package com.caltenor.multiui.utils

import com.caltenor.crono.core.utils.CronoUtils
import com.caltenor.crono.session.CronoSessionManager

class SessionTimeUtils {

    companion object {

        fun getTimeLastUpdate(): Long {
            val lastSessionActiveTimeStamp = CronoSessionManager.sharedInstance().currentSession.lastTimeActive
            return CronoUtils.currentTimestamp() - lastSessionActiveTimeStamp
        }

        fun updateLastAccessToDashboad() {
            CronoSessionManager.sharedInstance().currentSession.apply {
                lastTimeActive = CronoUtils.currentTimestamp().toLong()
            }
        }

        /**
         * If the widget has never been refreshed, the time since the last session activity is
         * returned instead.
         */
        fun getLastConnectionWidgetUpdate(): Long {
            val lastWidgetUpdate =
                CronoSessionManager.sharedInstance().currentSession.lastConnectionsWidgetUpdate
            return if (lastWidgetUpdate != null){
                CronoUtils.currentTimestamp() - lastWidgetUpdate
            } else {
                getTimeLastUpdate()
            }
        }

        fun updateLastConnectionWidgetUpdate() {
            CronoSessionManager.sharedInstance().currentSession.lastConnectionsWidgetUpdate =
                    CronoUtils.currentTimestamp()
        }
    }
}
