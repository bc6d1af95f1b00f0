package com.caltenor.multiui.commons

import androidx.lifecycle.ViewModelProvider
import com.caltenor.host.AndroidKeyStoreProvider

/**
 * The application Robolectric starts in place of UnoiApplication (its "Test" name): the host registers
 * the device keystore the secure preferences need, then the app starts as it does on a device.
 */
class TestUnoiApplication : UnoiApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.install()
        // Lifecycle keeps the first Application in a static factory; Robolectric makes one per test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
