/*
 * Drives image recognition from the phone's home as a signed-in teacher. SeenByCamera's shadows
 * stand in for the ML Kit labeler and text recognizer, so each frame yields the labels or text a
 * test sets. Setup writes and parses a configuration whose keyword-map address does not answer,
 * then runs the keyword-map fetch to completion before any camera is opened. openCamera opens the
 * camera page, accepts its warning and takes the fragment's view model once its analyzer exists.
 * sees feeds one frame through that analyzer, and opened and openedResource read the next activity
 * started, which must be ResourcesViewActivity.
 */
package com.caltenor.multiui.views.common.mlkit

import android.Manifest
import android.os.Environment
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoResource
import com.caltenor.host.servers.StandInServers
import com.caltenor.multiui.R
import com.caltenor.multiui.data.repository.RaRepository
import com.caltenor.multiui.views.common.SignedInDevice
import com.caltenor.multiui.views.common.allFragments
import com.caltenor.multiui.views.common.idle
import com.caltenor.multiui.views.common.shownDialog
import com.caltenor.multiui.views.common.waitUntil
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity
import com.caltenor.multiui.views.common.mlkit.utils.LABEL_PLAY_MUSIC_URL
import com.google.mlkit.vision.label.ImageLabel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** Image recognition from the phone's home: camera frames matched against the keyword and 3D-model maps. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SeenByCamera.Labeler::class, SeenByCamera.TextReader::class])
class ImageRecognitionMlFragmentTest {

    /**
     * Stops the servers once, after the whole class.
     */
    companion object {
        @JvmStatic
        @AfterClass
        fun stopServers() = StandInServers.stop()
    }

    /**
     * Both are set by openCamera, which every test calls first.
     */
    private lateinit var activity: SmartphoneActivity
    private lateinit var viewModel: ImageRecognitionMlViewModel

    @Before
    fun signIn() {
        StandInServers.start()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        // The session is kept so that RaRepository below runs for this user.
        val session = SignedInDevice.teacher()
        // Grants CAMERA through the application's shadow before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The login fetched the keyword map named by the configuration; its address does not answer,
        // so the built-in map is kept for this user and level.
        File(CronoStoragePaths.getPathPeripheralsConfiguration(), "Configuration.xml").writeText(
            "<Configuration><RA_VISIBLE>true</RA_VISIBLE><RA_URL_BASE>https://ra.unreachable.example/</RA_URL_BASE>" +
                "<RA_FILE>keywords.json</RA_FILE></Configuration>")
        // Parses after writing, so the RA values in the file are the ones loaded.
        CronoConfigurationCaltenor.sharedInstance().parseConfigurationFromDefaultPath()
        // Runs the keyword-map fetch on GlobalScope and polls its job, so it has completed before
        // any test opens the camera.
        val download = GlobalScope.launch { RaRepository(RuntimeEnvironment.getApplication(), session).getRAdata() }
        waitUntil { download.isCompleted }
    }

    @After
    fun leave() {
        // Clears the camera's labels and text, so the next test starts with an empty frame.
        SeenByCamera.clear()
        // Resets the configuration, so this test's RA settings do not carry over.
        CronoConfigurationCaltenor.sharedInstance().reset()
        SignedInDevice.leave()
    }

    private fun openCamera() {
        // Built here rather than in signIn, after the keyword map is in place.
        activity = Robolectric.buildActivity(SmartphoneActivity::class.java).setup().get()
        idle()
        activity.requireViewById<View>(R.id.smartphone__img__ar).performClick()
        idle()
        accept() // the first-time warning
        // single() fails unless exactly one ImageRecognitionMlFragment exists among all the
        // fragments.
        val fragment = allFragments(activity.supportFragmentManager).filterIsInstance<ImageRecognitionMlFragment>().single()
        // Uses the fragment as the owner, so this is the same view model instance the fragment
        // uses.
        viewModel = ViewModelProvider(fragment)[ImageRecognitionMlViewModel::class.java]
        // The analyzer is set after the page opens, so the test waits for it.
        waitUntil { viewModel.imageAnalyzer != null }
        // Drains every started activity, so that later calls to opened() see only what recognition
        // starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's own permission request
    }

    private fun accept() {
        activity.shownDialog<GenericDialog>().dialog!!.requireViewById<View>(R.id.generic_dialog__btn__accept).performClick()
        idle()
    }

    /**
     * Each call is one frame; with no arguments, the camera sees neither text nor labels.
     */
    private fun sees(vararg text: String = emptyArray(), labels: List<ImageLabel> = emptyList()) {
        SeenByCamera.text = text.toList()
        SeenByCamera.labels = labels
        // `!!` relies on openCamera having waited for the analyzer.
        SeenByCamera.frame(viewModel.imageAnalyzer!!)
    }

    /**
     * Takes the next started activity, or null if there is none; if there is one, it must be
     * ResourcesViewActivity.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity?.also { assertEquals(ResourcesViewActivity::class.java.name, it.component!!.className) }

    /**
     * Here ARG_RESOURCE holds a parcelled CronoResource; with a 3D model, it holds a URL string
     * instead.
     */
    private fun openedResource() = opened()!!.getParcelableExtra("ARG_RESOURCE", CronoResource::class.java)!!

    @Test
    fun theMostConfidentLabelOpensItsThreeDModel() {
        openCamera()
        // Frames alternate: text, then labels.
        sees()
        // An unknown label opens nothing, even at 0.9 confidence.
        sees(labels = listOf(ImageLabel("label_unknown", 0.9f, 0)))
        assertNull(opened())

        sees()
        // Of the two known labels, play music at 0.93 beats the balloon ship at 0.71, so its URL
        // is opened.
        sees(labels = listOf(ImageLabel("label_baloon_ship", 0.71f, 1), ImageLabel("label_play_music", 0.93f, 2)))
        assertEquals(LABEL_PLAY_MUSIC_URL, opened()!!.getStringExtra("ARG_RESOURCE"))
    }

    @Test
    fun keywordsReadOpenTheirResourceOrDownloadItFirst() {
        openCamera()
        // A keyword of the map whose resource this user does not have: the not-found message.
        sees("#PalabrasClave", "Colors/Happiness")
        // Dismisses the not-found message.
        accept()
        assertNull(opened())

        sees()
        // Text before the tag is ignored; the keyword after it opens resource 13472310, which is
        // on the device.
        sees("Unidad 2", "#PalabrasClave", "Arabic Numbers")
        assertEquals(13472310L, openedResource().identification)

        sees()
        // A different tag and a keyword with spaces around the slash; the resource is not on the
        // device yet, so a download is offered.
        sees("#KeyConcepts", "Fruits / Vegetables")
        accept() // download it
        // The resource becomes available first; the viewer is started only after that.
        waitUntil { CronoContent.sharedInstance().getResource(13465542)!!.isAvailable }
        // peek leaves the intent in place for openedResource to take.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(13465542L, openedResource().identification)
    }
}
