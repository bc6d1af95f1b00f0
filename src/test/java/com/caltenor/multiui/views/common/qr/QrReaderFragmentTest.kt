package com.caltenor.multiui.views.common.qr

import android.Manifest
import android.os.Environment
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.host.servers.StandInServers
import com.caltenor.multiui.R
import com.caltenor.multiui.views.common.SignedInDevice
import com.caltenor.multiui.views.common.allFragments
import com.caltenor.multiui.views.common.idle
import com.caltenor.multiui.views.common.mlkit.SeenByCamera
import com.caltenor.multiui.views.common.shownDialog
import com.caltenor.multiui.views.common.waitUntil
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** The QR reader from the phone's home: a code the camera sees naming a resource opens it, downloading it first if needed. */
@RunWith(RobolectricTestRunner::class)
class QrReaderFragmentTest {

    companion object {
        @JvmStatic
        @AfterClass
        fun stopServers() = StandInServers.stop()
    }

    private lateinit var activity: SmartphoneActivity

    @After
    fun leave() = SignedInDevice.leave()

    private fun opened(): CronoResource? = shadowOf(activity).nextStartedActivity?.let {
        assertEquals(ResourcesViewActivity::class.java.name, it.component!!.className)
        it.getParcelableExtra("ARG_RESOURCE", CronoResource::class.java)
    }

    /** The camera sees a frame, holding a QR code of the text given made with ZXing's encoder. */
    private fun sees(code: String? = null) {
        val analysis = ProcessCameraProvider.getInstance(activity).get().boundUseCases.filterIsInstance<ImageAnalysis>().single()
        val qr = code?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 320, 240) }
        SeenByCamera.frame(analysis, 320, 240, ByteArray(320 * 240) { if (qr?.get(it % 320, it / 320) == true) 0 else -1 })
    }

    private fun accept() {
        idle()
        activity.shownDialog<GenericDialog>().dialog!!.requireViewById<View>(R.id.generic_dialog__btn__accept).performClick()
        idle()
    }

    @Test
    fun codesNamingResourcesOpenThem() {
        StandInServers.start()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        SignedInDevice.teacher()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(SmartphoneActivity::class.java).setup().get()
        idle()
        activity.requireViewById<View>(R.id.smartphone__img__qr).performClick()
        idle()
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's own permission request

        sees() // no code in sight
        sees("Colegio Los Almendros") // not a resource code: the reader goes on
        sees("r_424242") // a resource this user does not have
        accept()
        assertNull(opened())

        sees("r_901")
        assertEquals(901L, opened()!!.identification)

        sees(" 902 ") // not on the device yet: download it, then it opens
        accept()
        waitUntil { CronoContent.sharedInstance().getResource(902)!!.isAvailable && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(902L, opened()!!.identification)

        // A resource whose file is gone from the content server: its download fails, the reader says so and reads on.
        StandInServers.get().content().withhold("/files/resources/8101/fichas-sumas.pdf")
        sees("r_903")
        accept()
        waitUntil { allFragments(activity.supportFragmentManager).any { it is GenericDialog } }
        accept()
        sees("r_901")
        assertEquals(901L, opened()!!.identification)
    }
}
