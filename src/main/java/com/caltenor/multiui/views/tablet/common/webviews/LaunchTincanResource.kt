/*
 * Runs the peripheral manager's endpoint configuration in a child coroutine of the receiving scope
 * and suspends until that child finishes. Callers continue only after configuration has either
 * completed or failed.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import com.caltenor.multiui.views.common.login.manager.PeriphericalManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
* -----------------------------------------------
* EXTENSION: FUNCTION LAUNCH TINCAN RESOURCES
* -----------------------------------------------
* */

internal suspend fun CoroutineScope.launchTincanResource(periphericalManager: PeriphericalManager) {
    val deferred: Job = launch {
        try {
            // Exceptions are caught inside the child, so a failed configuration does not propagate
            // to and cancel the parent scope.
            periphericalManager.configureEndpoint()
        } catch (e: java.lang.Exception) {
            // Endpoint configuration failures are ignored
        }
    }
    deferred.join()
}
