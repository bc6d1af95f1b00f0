package com.caltenor.multiui.commons

import com.caltenor.host.AndroidKeyStoreProvider

/**
 * The application Robolectric starts in place of UnoiApplication (its "Test" name): the host registers
 * the device keystore the secure preferences need, then the app starts as it does on a device.
 */
class TestUnoiApplication : UnoiApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.install()
        super.onCreate()
    }
}
