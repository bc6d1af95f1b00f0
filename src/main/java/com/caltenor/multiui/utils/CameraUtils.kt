/*
 * Checks whether the device reports any camera whose lens faces backward, by asking the system
 * camera service about each camera id.
 */
package com.caltenor.multiui.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

class CameraUtils {

    companion object {

        @JvmStatic
        fun isBackCameraAvailable(context: Context?): Boolean {
            // A null context makes the service null, and the method then returns false rather than
            // throwing.
            val cameraManager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
            if (cameraManager != null) {
                // Returns at the first back-facing camera; cameras that report no facing are
                // skipped.
                for (identifier in cameraManager.cameraIdList) {
                    val cameraCharacteristics = cameraManager.getCameraCharacteristics(identifier)
                    val cameraOrientation = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                    if (cameraOrientation != null && cameraOrientation == CameraCharacteristics.LENS_FACING_BACK) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
