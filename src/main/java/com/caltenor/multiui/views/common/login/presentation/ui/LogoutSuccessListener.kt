/*
 * After a successful logout, refreshes crash-report keys, first with the current reachability
 * status and then with the current user value.
 */
package com.caltenor.multiui.views.common.login.presentation.ui

import com.caltenor.crono.session.CronoSessionLogoutSuccess
import com.caltenor.crono.synchronization.CronoReachability
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager

internal class LogoutSuccessListener : CronoSessionLogoutSuccess {

    override fun onLogoutSuccess() {
        CrashlyticsManager.setCrashlyticsKeyValues(
            CronoReachability.sharedInstance().reachableStatus
        )
        CrashlyticsManager.setActualUserKeyValue()
    }
}
