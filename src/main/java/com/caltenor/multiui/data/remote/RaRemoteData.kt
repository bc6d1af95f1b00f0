/*
 * Downloads a JSON file over HTTP with Volley and exposes it as a suspend call. downloadRAJsonFile
 * returns null when the configured URL is empty, and otherwise suspends on a GET until Volley
 * answers.
 */
package com.caltenor.multiui.data.remote

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RaRemoteData (val context: Context) {

    /**
     * The configured base URL plus the file name, read once at construction, so later
     * configuration changes don't reach this instance.
     */
    private val url: String = CronoConfigurationCaltenor.sharedInstance().urlJsonFile + CronoConfigurationCaltenor.sharedInstance().raJsonFileName

    private var queue: RequestQueue = Volley.newRequestQueue(context)

    suspend fun downloadRAJsonFile(): JSONObject? {
        if(!url.isNullOrEmpty()){
            return getData()
        }
        return null;
    }
    /**
     * A Volley error resumes the coroutine with an exception, so the caller gets a throw rather
     * than null.
     */
    private suspend fun getData() =
        suspendCancellableCoroutine<JSONObject> { continuation ->
            // Defino la petición
            val request = JsonObjectRequest(Request.Method.GET, url, null,{response ->
                // Dejo que la corutina continúe
                continuation.resume(response)},
                // Si tengo algún error, la corrutina continúa con la excepción
                {error -> continuation.resumeWithException(error)})
            // Hago la petición
            queue.add(request)
        }
}
