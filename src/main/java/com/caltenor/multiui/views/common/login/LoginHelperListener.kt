/*
 * Callbacks through which LoginHelper drives its host screen: progress, sync and error messages,
 * role and level dialogs, launching the PIN activity, re-enabling the enter button and a
 * suspending article check.
 */
package com.caltenor.multiui.views.common.login

import android.content.Intent
import com.caltenor.crono.entities.CronoSession
import com.caltenor.multiui.views.tablet.common.dialog.LevelSelectionDialog
import com.caltenor.multiui.views.tablet.common.dialog.SelectRolDialog

interface LoginHelperListener {
    fun onInvalidArticleDetected()
    fun showSelectRolDialog(selectRolDialog: SelectRolDialog, value: String)
    fun showLevelSelectionDialog(levelSelectionDialog: LevelSelectionDialog, value: String)
    fun enableEnterButton()
    fun launchPinStartActivityForResult(intent: Intent, requestCode: Int)
    fun notifyDialog(message: String)
    /**
     * LoginHelper passes -1 as userId when no session user is known yet.
     */
    fun notifyError(message: Int, userId: Long)
    suspend fun hasUserValidArticle(session: CronoSession, token: String): Boolean
    fun notifySyncDialog(tittle: String, bodyText: String)
}
