/*
 * Service whose only job is to set the "CLEARED_RESENTS" flag to true in secure preferences when
 * the user removes the app's task from recents.
 */
package com.caltenor.multiui.utils

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.caltenor.multiui.commons.UnoiApplication

class TaskRemoveUtils : Service() {

    /**
     * Returns null, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        UnoiApplication.securePreferences?.put("CLEARED_RESENTS", true)
    }


}
