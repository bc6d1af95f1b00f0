/*
 * Sends learning-record requests over HTTP: it reads and writes an activity state document and
 * posts statements. Each public method first resolves a base path and a Basic Authorization header
 * from a resource type key, using the shared configuration. It then launches a coroutine on the IO
 * dispatcher that opens an HttpURLConnection, performs the request and reports the outcome to the
 * caller's callback on that background thread. Exceptions raised inside the coroutine are caught
 * and turned into marker strings passed to the callback. The returned Job lets the caller wait for
 * or cancel the request.
 */
package com.caltenor.crono.traces

import android.net.Uri
import android.util.Log
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import java.io.BufferedReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import kotlin.io.readText
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.commons.codec.binary.Base64

open class TraceRemoteManager {

    /**
     * Configuration singleton queried for the endpoint list of a resource type; it is consulted
     * each time credentials are resolved, with nothing cached here.
     */
    val lrsEnpoints = CronoConfigurationCaltenor.sharedInstance()

    /**
     * The callback receives (response body, status code as text); on failure the body is the
     * literal string "null" and the second value is an error marker instead of a code.
     */
    fun getTraceStateFromLRS(activityId: String?, agent: String?, resourceType: String?, callback: (String, String) -> Unit): Job {
        val (basePath, credentials) = configureLrsEndpointAndAuthentication(resourceType)
        // An unmatched resource type yields an empty base path, so the request falls back to the
        // fixed default host with an empty Authorization header.
        val urlBase = basePath.ifEmpty { "https://lrs.records.example/" }
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                // The base path is concatenated directly, so it is expected to end with a slash;
                // activityId and agent are inserted as given.
                val endpoint = "${urlBase}activities/state?stateId=courseData&activityId=$activityId&agent=$agent&app=wcloud&attempts=3&level=beginner"
                val url = URL(endpoint)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.setRequestProperty("Authorization", credentials)
                connection.setRequestProperty("x-experience-api-version", "1.0.3")
                val responseCode = connection.responseCode
                Log.i("Response code", "$responseCode")
                // For status 400 and above, HttpURLConnection throws when inputStream is read, so
                // such responses reach the generic catch and the callback gets "Any server error"
                // rather than the code.
                val responseBody = connection.inputStream.bufferedReader().use(BufferedReader::readText)
                Log.i("Response body", responseBody)
                callback(responseBody, "$responseCode")
            } catch (e: UnknownHostException) {
                // A host resolution failure is reported with its own marker, separate from other
                // errors.
                Log.e("Response code", "Error de conexión a Internet: ${e.message}")
                callback("null", "Error connection")
            } catch (e: Exception) {
                println("Error: ${e.message}")
                callback("null", "Any server error")
            }
        }
    }

    /**
     * The callback receives (status code as text, last path segment of the base path); on failure
     * the first value becomes a marker, but the path is still supplied.
     */
    fun postTraceStatementToLRS(body: String, resourceType: String?, callback: (String, String) -> Unit): Job {
        val (basePath, credentials) = configureLrsEndpointAndAuthentication(resourceType)
        val path: String
        val urlBase: String
        // With no configured base path, the default host is used and the reported path is empty.
        if (basePath.isEmpty()) {
            urlBase = "https://lrs.records.example/"
            path = ""
        } else {
            urlBase = basePath
            path = getLastPathSegmentWithoutTrailingSlash(basePath)
        }
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                val endpoint = "${urlBase}statements"
                val url = URL(endpoint)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                // doOutput must be set before outputStream is requested, otherwise the connection
                // refuses to provide one.
                connection.doOutput = true
                connection.setRequestProperty("Authorization", credentials)
                connection.setRequestProperty("x-experience-api-version", "1.0.3")
                // No charset is given to the writer, so the body is encoded with the platform
                // default.
                val outputWriter = OutputStreamWriter(connection.outputStream)
                outputWriter.write(body)
                outputWriter.flush()
                // Closing the writer completes the body before responseCode is read, which sends
                // the request and waits for the status.
                outputWriter.close()
                // Only the status is read, not the response stream, so error statuses still reach
                // the callback as numeric codes instead of exceptions.
                val responseCode = connection.responseCode
                Log.i("Response code", "$responseCode")
                callback("$responseCode", path)
            } catch (e: UnknownHostException) {
                Log.e("Response code", "Error de conexión a Internet: ${e.message}")
                callback("Error connection", path)
            } catch (e: Exception) {
                println("Error: ${e.message}")
                callback("null", path)
            }
        }
    }

    /**
     * Replaces the state document addressed by the same query as the GET, and reports the same
     * (code, path) pair as the POST; no Content-Type header is set here.
     */
    fun putTraceStateToLRS(activityId: String?, agent: String?, body: String?, resourceType: String?, callback: (String, String) -> Unit): Job {
        val (basePath, credentials) = configureLrsEndpointAndAuthentication(resourceType)
        val path: String
        val urlBase: String
        if (basePath.isEmpty()) {
            urlBase = "https://lrs.records.example/"
            path = ""
        } else {
            urlBase = basePath
            path = getLastPathSegmentWithoutTrailingSlash(basePath)
        }
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                // Same query string as the GET, so both methods address the same state document
                // for a given activityId and agent.
                val endpoint = "${urlBase}activities/state?stateId=courseData&activityId=$activityId&agent=$agent&app=wcloud&attempts=3&level=beginner"
                val url = URL(endpoint)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "PUT"
                connection.doOutput = true
                connection.setRequestProperty("Authorization", credentials)
                connection.setRequestProperty("x-experience-api-version", "1.0.3")
                val outputWriter = OutputStreamWriter(connection.outputStream)
                outputWriter.write(body)
                outputWriter.flush()
                outputWriter.close()
                val responseCode = connection.responseCode
                Log.i("Response code", "$responseCode")
                callback("$responseCode", path)
            } catch (e: UnknownHostException) {
                Log.e("Response code", "Error de conexión a Internet: ${e.message}")
                callback("Error connection", path)
            } catch (e: Exception) {
                println("Error: ${e.message}")
                callback("null", path)
            }
        }
    }

    /**
     * Resolves (base path, Authorization header value) for a resource type key. Null parts from an
     * unmatched type become empty strings, which callers treat as "use the default host". This
     * runs before the coroutine starts, so an exception here reaches the caller directly instead
     * of the callback.
     */
    private fun configureLrsEndpointAndAuthentication(resourceTypeString: String?) : Pair<String, String> {
        val resourceType = stringToResourceType(resourceTypeString)

        // The build type is fixed to production
        val buildType = BuildType.PRO

        val (basePath, credentials) = when (buildType) {
            BuildType.DEBUG -> {
                configureDebugBuilType(resourceType)
            }
            BuildType.PRO -> {
                configureReleaseBuilType(resourceType)
            }
        }
        return Pair(basePath ?: EMPTY_STRING, credentials ?: EMPTY_STRING)
    }

    /**
     * Mirrors the release variant: index 0 of the endpoint list is the base path, and indexes 1
     * and 2 are joined with a colon and Base64 encoded into an HTTP Basic value.
     */
    private fun configureDebugBuilType(resourceType: ResourceType?) : Pair<String?, String?> {
        return when (resourceType) {
            ResourceType.TINCAN_ONLY_PROGRESS -> {
                val lrsEndpoints = lrsEnpoints.getLRSEndpoints(TINCAN_ONLY_PROGRESS)
                val basePath = lrsEndpoints[ZERO_POSITION]
                val credentials = Base64.encodeBase64(
                    (lrsEndpoints[ONE_POSITION] + ":" + lrsEndpoints[TWO_POSITION]).toByteArray(
                        Charsets.UTF_8)
                )
                val authentication = "Basic " + String(credentials, Charsets.UTF_8)
                Pair(basePath , authentication)
            }
            ResourceType.TINCAN_GLOBAL_ACTIVITY -> {
                val lrsEndpoints = lrsEnpoints.getLRSEndpoints(TINCAN_GLOBAL_ACTIVITY)
                val basePath = lrsEndpoints[ZERO_POSITION]
                val credentials = Base64.encodeBase64(
                    (lrsEndpoints[ONE_POSITION] + ":" + lrsEndpoints[TWO_POSITION]).toByteArray(
                        Charsets.UTF_8)
                )
                val authentication = "Basic " + String(credentials, Charsets.UTF_8)
                Pair(basePath , authentication)
            }
            else -> {
                Pair(null, null)
            }
        }
    }

    /**
     * The list must hold at least three entries or indexing throws. For entries user and pw, the
     * header becomes "Basic " followed by the Base64 of "user:pw".
     */
    private fun configureReleaseBuilType(resourceType: ResourceType?) : Pair<String?, String?> {
        return when (resourceType) {
            ResourceType.TINCAN_ONLY_PROGRESS -> {
                val lrsEndpoints = lrsEnpoints.getLRSEndpoints(TINCAN_ONLY_PROGRESS)
                val basePath = lrsEndpoints[ZERO_POSITION]
                val credentials = Base64.encodeBase64(
                    (lrsEndpoints[ONE_POSITION] + ":" + lrsEndpoints[TWO_POSITION]).toByteArray(
                        Charsets.UTF_8)
                )
                val authentication = "Basic " + String(credentials, Charsets.UTF_8)
                Pair(basePath, authentication)
            }
            ResourceType.TINCAN_GLOBAL_ACTIVITY -> {
                val lrsEndpoints = lrsEnpoints.getLRSEndpoints(TINCAN_GLOBAL_ACTIVITY)
                val basePath = lrsEndpoints[ZERO_POSITION]
                val credentials = Base64.encodeBase64(
                    (lrsEndpoints[ONE_POSITION] + ":" + lrsEndpoints[TWO_POSITION]).toByteArray(
                        Charsets.UTF_8)
                )
                val authentication = "Basic " + String(credentials, Charsets.UTF_8)
                Pair(basePath, authentication)
            }
            else -> {
                // Any other type, including OTHER and null, yields no endpoint and no credentials.
                Pair(null, null)
            }
        }
    }

    /**
     * Exact, case-sensitive match against the two keys; null or any other string maps to OTHER.
     */
    private fun stringToResourceType(resourceTypeString: String?): ResourceType? = when {
        resourceTypeString == TINCAN_ONLY_PROGRESS -> ResourceType.TINCAN_ONLY_PROGRESS
        resourceTypeString == TINCAN_GLOBAL_ACTIVITY -> ResourceType.TINCAN_GLOBAL_ACTIVITY
        else -> ResourceType.OTHER
    }

    /**
     * Returns the final non-empty path segment, used as a label in callbacks. For a base path
     * whose path is /data/xapi/, the segments are data and xapi, giving xapi; a base path with no
     * path gives an empty string.
     */
    private fun getLastPathSegmentWithoutTrailingSlash(url: String): String {
        val uri = Uri.parse(url)
        val lastSegment = uri.pathSegments.lastOrNull() ?: ""
        return lastSegment.trimEnd('/')
    }
}
