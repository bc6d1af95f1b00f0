package com.caltenor.multiui.views.treeSynchro.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.views.common.SignedInDevice
import com.caltenor.multiui.views.common.idle
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.common.openPhoneSettings
import com.caltenor.multiui.views.common.rowWithText
import com.caltenor.multiui.views.common.settingsDrawer
import com.caltenor.multiui.views.common.waitUntil
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import android.os.Environment
import com.caltenor.crono.content.CronoContent
import com.caltenor.host.servers.StandInServers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowStatFs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The synchronisation tree of the phone's settings drawer, for a signed-in teacher. */
@RunWith(RobolectricTestRunner::class)
class TreeSynchroSettingsFragmentTest {

    companion object {
        @JvmStatic
        @AfterClass
        fun stopServers() = StandInServers.stop()
    }

    private lateinit var activity: SmartphoneActivity

    @After
    fun leave() = SignedInDevice.leave()

    private fun <T : View> view(id: Int): T = activity.settingsDrawer().requireView().requireViewById(id)

    private fun tree() = view<RecyclerView>(R.id.rlClassContent)

    private fun size(title: String) = tree().rowWithText(title).let { row ->
        listOf(R.id.groupie_item_tree_synchro_class__label__resource_size, R.id.groupie_item_tree_synchro_subject__label__resource_size,
            R.id.groupie_item_tree_synchro_project__label__resource_size, R.id.groupie_item_tree_synchro_subcollection__label__resource_size,
            R.id.groupie_item_tree_synchro_collection__label__resource_size)
            .firstNotNullOf { row.findViewById<TextView>(it) }.text.toString()
    }

    private fun check(title: String) = tree().rowWithText(title).let { row -> (row as android.view.ViewGroup).let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<CheckBox>().first { it.text == title }.performClick() } }

    private fun syncButton() = view<TextView>(R.id.fragment_settings__btn__synchro)

    @Test
    fun treeShowsTheUsersContentWithSizesAndTheSelectionIsDownloaded() {
        StandInServers.start()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        SignedInDevice.teacher()
        activity = openPhoneSettings()
        view<View>(R.id.fragment_settings__container__button_show_synchro_tree).performClick()
        // The tree is loaded when the structure synchronisation it starts has ended.
        waitUntil { !SyncManagerFragment.isTreeSynchro.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) } && tree().adapter!!.itemCount > 0 }
        idle()

        // Sizes of what is still to download: 902 (4 KB) and 906 (32 KB) in Aritmética, 903 (8 KB)
        // in the library; 901 and 904 are on the device.
        assertEquals("44.0 KB", size("3º B"))
        assertEquals("36.0 KB", size("Aritmética"))
        assertEquals("32.0 KB", size("Geometría"))
        assertEquals("16.0 KB", size("4º B"))
        assertEquals("Synchronize", syncButton().text)

        // Nothing chosen yet: the button starts nothing.
        syncButton().performClick()
        idle()
        assertEquals("Synchronize", syncButton().text)

        // A class folded away stays folded when a tick redraws the tree below the unfolded 3º B.
        tree().rowWithText("4º B").performClick()
        idle()
        val rows = tree().adapter!!.itemCount
        check("Geometría")
        check("4º B")
        idle()
        assertEquals("Synchronize (48.0 KB)", syncButton().text)
        assertEquals(rows, tree().adapter!!.itemCount)
        check("4º B")
        idle()
        assertEquals("Synchronize (32.0 KB)", syncButton().text)

        // The first tap starts the download of the selection; the label then offers to cancel it.
        syncButton().performClick()
        idle()
        assertEquals("Cancel", syncButton().text)
        assertTrue(SyncManagerFragment.isTreeSynchro)

        // Once downloaded, the tree shows the project on the device and the button is free again.
        waitUntil { CronoContent.sharedInstance().getResource(906)!!.isAvailable }
        waitUntil { !SyncManagerFragment.isTreeSynchro.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) } }
        idle()
        assertEquals("Synchronize", syncButton().text)
        assertEquals("", size("Geometría"))
        assertFalse(CronoContent.sharedInstance().getResource(905)!!.isAvailable)
    }
}
