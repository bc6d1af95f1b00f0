/*
 * After a sync, reloads the session's classes and replaces the teacher class fragment's selected
 * class and subject with the freshly loaded objects that have the same identification. It then
 * broadcasts language and structure change intents. The subject search runs over the already
 * refreshed class, so it picks up the new subject objects rather than the stale ones.
 */
package com.caltenor.multiui.views.treeSynchro

import android.content.Context
import android.content.Intent
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity

class RefreshStructureEndSynchro(val context: Context) {

    fun refreshStructureSync() {
        val cronoClasses: List<CronoClass>?

        // Role 26 loads the classes of all session levels, other roles only those of the active level
        if (CronoSessionManager.sharedInstance().currentSession.loggedRole.identification == 26) {
            cronoClasses = CronoContent.sharedInstance()
                .getClassesForAdmin(
                    CronoSessionManager.sharedInstance().currentSession.user,
                    CronoSessionManager.sharedInstance().currentSession.levels
                )
        } else {
            cronoClasses = CronoContent.sharedInstance()
                .getClassesForUser(
                    CronoSessionManager.sharedInstance().currentSession.user,
                    CronoSessionManager.sharedInstance().currentSession.activeLevel.identification
                )
        }

        // Captured first because the loop below overwrites selectedClass. If there is no fragment
        // or no selection, these are null and nothing is replaced.
        val visibleSelectedCronoClass =
            ProfesorMainActivity.instance?.teacherClassFragment?.selectedClass
        val visibleSelectedCronoSubject =
            ProfesorMainActivity.instance?.teacherClassFragment?.cronoSubjectSelected

        // If cronoClasses is null or holds no matching identification, the old selection stays as
        // it was.
        cronoClasses?.forEach { cronoClass ->
            if (visibleSelectedCronoClass != null && cronoClass.identification == visibleSelectedCronoClass.identification) {
                ProfesorMainActivity.instance?.teacherClassFragment?.selectedClass = cronoClass
            }
        }

        ProfesorMainActivity.instance?.teacherClassFragment?.selectedClass?.subjects?.forEach { subject ->
            if (visibleSelectedCronoSubject != null && visibleSelectedCronoSubject.identification == subject.identification) {
                ProfesorMainActivity.instance?.teacherClassFragment?.cronoSubjectSelected = subject
            }
        }

        // Sent only after the selection is swapped, so receivers see the refreshed class and
        // subject.
        initLanguageChanged()
        initStructureBroadCast()
    }

    private fun initStructureBroadCast() {
        val intent = Intent()
        intent.action = "STRUCTURE_CHANGED"
        context.sendBroadcast(intent)
    }

    private fun initLanguageChanged() {
        val intent = Intent()
        intent.action = "LANGUAGE_CHANGED"
        context.sendBroadcast(intent)
    }
}
