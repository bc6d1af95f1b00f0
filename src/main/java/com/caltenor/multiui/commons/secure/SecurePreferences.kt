package com.caltenor.multiui.commons.secure

import android.content.SharedPreferences
import com.caltenor.utils.AppPreferences

/**
 * The app-wide encrypted key-value store: the AppPreferences calls over the EncryptedSharedPreferences
 * of the Koin "securePreferences" definition. UnoiApplication hands this same store to the Crono SDK.
 */
class SecurePreferences(preferences: SharedPreferences) : AppPreferences(preferences)
