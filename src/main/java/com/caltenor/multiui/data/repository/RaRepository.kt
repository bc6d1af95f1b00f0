/*
 * Keeps a per-user, per-level copy of a JSON data file up to date. getRAdata compares the file
 * name in the global configuration with the name last stored for the session user and active
 * level, downloads only when they differ, and saves both the JSON and the new name in shared
 * preferences.
 */
package com.caltenor.multiui.data.repository

import android.content.Context
import android.util.Log
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoSession
import com.caltenor.multiui.data.remote.RaRemoteData
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class RaRepository(
    private val context: Context,
    private val cronoSession: CronoSession,
    private val raRemoteData: RaRemoteData = RaRemoteData(context)
) {

    private val getSharedPreferenceLazy: Lazy<GetSharedPreference> =
        KoinJavaComponent.inject(GetSharedPreference::class.java)

    suspend fun getRAdata() {
        val lastJsonName = CronoConfigurationCaltenor.sharedInstance().raJsonFileName
        // An empty or missing configured name also skips all work, so nothing is stored until a
        // name is configured.
        if (lastJsonName.isNullOrEmpty() || lastJsonName == getCurrentJsonFileName()) {
            return
        }
        try {
            val jsonRA = raRemoteData.downloadRAJsonFile()
            // A null download stores nothing and keeps the old name, so the next call tries again;
            // a thrown error instead stores the built-in JSON under the new name, so later calls
            // skip the download.
            jsonRA?.let { jsonObject ->
                updateJsonData(jsonObject, lastJsonName)
            }
        } catch (e: Exception) {
            Log.d("+exception", "" + e)
            // If downloading the file fails, we still need to load the content with the default json defined in the code
            updateJsonData(getDefaultJson(), lastJsonName)
        }
    }

    private fun updateJsonData(jsonRA: JSONObject, lastJsonName: String) {
        getSharedPreferenceLazy.value.saveJsonRA(
            cronoSession.user.identification,
            cronoSession.activeLevel.identification,
            jsonRA.toString()
        )

        getSharedPreferenceLazy.value.saveCurrentJsonNameuserId(
            cronoSession.user.identification,
            cronoSession.activeLevel.identification,
            lastJsonName
        )
    }

    private fun getCurrentJsonFileName(): String? {
        return getSharedPreferenceLazy.value.getCurrentJsonName(
            cronoSession.user.identification,
            cronoSession.activeLevel.identification
        )
    }

    private fun getDefaultJson(): JSONObject {
        return try {
            JSONObject(DEFAULT_JSON_FOR_RA.trimIndent())
        } catch (e: JSONException) {
            JSONObject()
        }
    }
}
