/*
 * Exercises the settings drawer of SmartphoneActivity under Robolectric, for a teacher signed in
 * through SignedInDevice. It covers the language row, the storage figures, resource removal, and
 * the hidden server row that shares peripheral zips. Each test opens the drawer with
 * openPhoneSettings and reaches its views and shown dialogs through the small helpers. Tests idle
 * the main looper with idle(), or poll with waitUntil for work done on other threads.
 * Configuration, language and FileProvider's cache live for the whole JVM, so they are reset
 * before each test, and the language and sign-in are undone after it.
 */
package com.caltenor.multiui.views.common.menus.settings

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataPerifericos
import com.caltenor.multiui.R
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.SignedInDevice
import com.caltenor.multiui.views.common.login.CronoUserSynchronizedList
import com.caltenor.multiui.views.common.idle
import com.caltenor.multiui.views.common.openPhoneSettings
import com.caltenor.multiui.views.common.settingsDrawer
import com.caltenor.multiui.views.common.row
import com.caltenor.multiui.views.common.shownDialog
import com.caltenor.multiui.views.common.waitUntil
import com.caltenor.multiui.views.common.tracebackup.DialogFragmentTraceBackup
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.dialog.LanguageSelectionDialog
import org.junit.After
import org.junit.Before
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.common.utils.SharedPreferencesRepository
import org.koin.java.KoinJavaComponent
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The settings drawer of the phone's main screen, opened by a signed-in teacher. */
@RunWith(RobolectricTestRunner::class)
class MenuSettingsFragmentTest {

    /**
     * Set by openDrawer; the language-persistence test replaces it with each restarted screen.
     */
    private lateinit var activity: SmartphoneActivity

    @After
    fun leave() {
        // Tests switch the language, so it is set back to English before the device is signed out.
        LanguageManager.sharedInstance().changeLanguage("en")
        SignedInDevice.leave()
    }

    /** Other test classes in the JVM leave their configuration, language and FileProvider roots (a static cache) behind. */
    @Before
    fun freshProcess() {
        CronoConfigurationCaltenor.sharedInstance().reset()
        LanguageManager.sharedInstance().changeLanguage("en")
        // sCache is a static map inside FileProvider; clearing it by reflection makes the share
        // test resolve its roots again instead of reusing ones cached by earlier classes.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    private fun openDrawer() { activity = openPhoneSettings() }

    private fun drawer() = activity.settingsDrawer()

    /**
     * Views are looked up inside the drawer fragment's own view, so ids resolve there and not
     * across the whole activity.
     */
    private fun <T : View> view(id: Int): T = drawer().requireView().requireViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * reified keeps T available at runtime, so shownDialog can be asked for a dialog of that exact
     * type.
     */
    private inline fun <reified T : DialogFragment> dialog(): T = activity.shownDialog()

    @Test
    fun languageRowReloadsTheStringsAndTheBroadcastReachesTheOpenScreens() {
        SignedInDevice.teacher()
        // The language peripheral the login installed.
        File(CronoStoragePaths.getPathPeripheralsLanguages(), "strings_es.xml").writeText(
            """<resources><string name="menuright_itemIdioma">Idioma</string><string name="STORAGE">Almacenamiento</string>""" +
                """<string name="SYNCHRONIZE">Sincronizar</string></resources>""")
        openDrawer()
        assertEquals("Menuright item idioma", text(R.id.tvMenuRight_idioma))

        view<View>(R.id.rlIMenuRight_idioma).performClick()
        idle()
        val languages = dialog<LanguageSelectionDialog>().dialog!!
        languages.requireViewById<RecyclerView>(R.id.rvLanguage).row(0).performClick() // Spanish
        languages.requireViewById<View>(R.id.btAceptar).performClick()
        idle()

        // The three labels now come from the strings_es.xml written at the start of the test.
        assertEquals("Idioma", text(R.id.tvMenuRight_idioma))
        assertEquals("Almacenamiento", text(R.id.tvMenuRight_labelAlmacenamiento))
        assertEquals("Sincronizar", text(R.id.fragment_settings__btn__synchro))
        // The drawer's own receiver is among those the broadcast reached, and the phone screen
        // restarts itself in the new language.
        val broadcast = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single { it.action == "LANGUAGE_CHANGED" }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(broadcast)
            .any { it is MenuSettingsFragment.LanguageChangedReceiver })
        assertTrue(activity.isFinishing)
        // The restart is a new SmartphoneActivity, started by the one that is finishing.
        assertEquals(SmartphoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun storageFiguresAndATeachersRemovalOfTheActiveLevelsResources() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 655_360, 655_360) // 2.5 GB free
        SignedInDevice.teacher()
        openDrawer()
        // The free figure comes from the 655,360 available blocks registered above; the 64 MiB of
        // resources is 64/1024 = 0.0625 GB, which the used row shows as "0.06 GB".
        assertEquals("2.5 GB", text(R.id.tvMenuRight_disponibleValue))
        // 64 MiB of downloaded resources: the used figure arrives from its worker thread.
        waitUntil { text(R.id.tvMenuRight_usadoValue) == "0.06 GB" }

        // Read before the removal; it is the folder whose files are checked afterwards.
        val content = CronoStoragePaths.getPathContentFiles()
        view<View>(R.id.fragment_settings__btn__remove_resources).performClick()
        idle()
        // The removal is confirmed in a GenericDialog; the screen then finishes, and waitUntil
        // polls for that.
        dialog<GenericDialog>().dialog!!.requireViewById<View>(R.id.generic_dialog__btn__accept).performClick()
        waitUntil { activity.isFinishing }

        // Level 3's downloaded resources are gone; the other level's one stays on the device.
        assertFalse(File(content, "res_901_0.pdf").exists())
        assertFalse(CronoContent.sharedInstance().getResource(901)!!.isAvailable)
        assertFalse(CronoContent.sharedInstance().getResource(904)!!.isAvailable)
        assertTrue(File(content, "res_907_0.pdf").exists())
        assertTrue(CronoContent.sharedInstance().getResource(907)!!.isAvailable)
        // The used figure is recomputed after the removal and falls to "0.0 GB".
        waitUntil { text(R.id.tvMenuRight_usadoValue) == "0.0 GB" }
    }

    @Test
    fun fourTapsOnTheServerRowShareTheDownloadedConfigurationAndNews() {
        SignedInDevice.teacher()
        // The configuration and national news zips as the peripherals processor leaves them.
        listOf("CF" to CronoStoragePaths.getPathPeripheralsConfiguration(), "NN" to CronoStoragePaths.getPathPeripheralsNewsNational())
            .forEach { (id, folder) ->
                ZipOutputStream(File(folder, "$id.zip").outputStream()).use { it.putNextEntry(ZipEntry("$id.txt")); it.write(id.toByteArray()) }
                // Each zip holds one text entry named after its identifier; the metadata stored
                // under that identifier carries a download link and the versioned name
                // ${id}_CO_v3.zip that the share uses.
                CronoStorageMetadataPerifericos.storeMetadataPerifericosWithIdentifier(id, 1.7e12, 3, 2,
                    "https://app.example/files/${id}_CO.zip?token=x", "${id}_CO_v3.zip")
            }
        openDrawer()

        val server = view<View>(R.id.rlIMenuRight_servidor)
        // Three taps are not enough: no trace-backup dialog is open after them.
        repeat(3) { server.performClick() }
        idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragmentTraceBackup })
        // The fourth tap opens the dialog.
        server.performClick()
        idle()

        val list = dialog<DialogFragmentTraceBackup>().dialog!!.requireViewById<RecyclerView>(R.id.recycler_view_peripheral_list)
        // The list has four rows; row 2 is the configuration peripheral, shown by its stored
        // versioned name.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("CF_CO_v3.zip", list.row(2).requireViewById<TextView>(R.id.txtName_peripheral_type).text)
        list.row(2).requireViewById<View>(R.id.image_share_peripherals).performClick()
        idle()
        // The share dialog's button sends the zip out through a chooser.
        dialog<com.caltenor.multiui.views.common.tracebackup.ShareDialogFragmentTraceBackup>().dialog!!
            .requireViewById<View>(R.id.btn_compartir_zip).performClick()
        idle()

        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser carries the actual send intent in its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/zip", send.type)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // The shared URI ends in the versioned name, not in CF.zip.
        assertEquals("CF_CO_v3.zip", shared.lastPathSegment)
        val configuration = CronoStoragePaths.getPathPeripheralsConfiguration()
        // A file under that name now sits beside CF.zip with the same bytes, so the share copies
        // the zip under its stored name.
        assertTrue(File(configuration, "CF.zip").readBytes().contentEquals(File(configuration, "CF_CO_v3.zip").readBytes()))
        // Only CF and NN were given metadata; LG, never stored, still loads as null.
        assertNull(CronoStorageMetadataPerifericos.loadMetadataWithIdentifier("LG"))
    }

    @Test
    fun portugueseThenSpanishChosenInTheLanguageRowAreSavedAndStayAfterTheScreenRestarts() {
        // As in a new process, the language manager saves to this application's preferences.
        LanguageManager::class.java.getDeclaredField("languageManager").apply { isAccessible = true }.set(null, null)
        // The session that teacher() returns supplies the user who is then marked as synchronised.
        val session = SignedInDevice.teacher()
        CronoUserSynchronizedList.addUserLogged(session.user) // a user who synchronised keeps the language on a restart
        try {
            openDrawer()
            // Each entry pairs a row index, language code and display name with the storage label
            // expected in that language; row 2 is Portuguese and row 0 is Spanish.
            listOf(Triple(2, "pt", "Português") to "Armazenamento", Triple(0, "es", "Español") to "Almacenamiento")
                .forEach { (choice, storage) ->
                    val (row, code, name) = choice
                    view<View>(R.id.rlIMenuRight_idioma).performClick()
                    idle()
                    val languages = dialog<LanguageSelectionDialog>().dialog!!
                    languages.requireViewById<RecyclerView>(R.id.rvLanguage).row(row).performClick()
                    languages.requireViewById<View>(R.id.btAceptar).performClick()
                    idle()
                    // The chosen code is saved under "languageName" in the
                    // SharedPreferencesRepository that Koin provides.
                    assertEquals(code, KoinJavaComponent.get<SharedPreferencesRepository>(SharedPreferencesRepository::class.java)
                        .getStringToSharedPreferences("languageName"))
                    // The phone screen restarts itself; the new one's drawer is in the chosen language.
                    activity = Robolectric.buildActivity(SmartphoneActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
                    idle()
                    // The settings icon opens the new screen's drawer, whose labels are read next.
                    activity.requireViewById<View>(R.id.smartphone__img__settings).performClick()
                    idle()
                    assertEquals(name, text(R.id.tvIMenuRight_idiomaValue))
                    assertEquals(storage, text(R.id.tvMenuRight_labelAlmacenamiento))
                }
        } finally {
            // The synchronised mark is undone even when an assertion fails, so later tests start
            // with no synchronised users.
            CronoUserSynchronizedList.removeAll()
        }
    }
}
