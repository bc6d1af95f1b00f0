/*
 * Describes a server and builds URLs from its base address. isLocal and isExternal classify it by
 * TypeServer, and both URL builders catch MalformedURLException and return null rather than
 * throwing.
 */
package com.caltenor.crono.core.model

import com.caltenor.crono.core.utils.CronoUtils

import java.net.MalformedURLException
import java.net.URL

data class Server(
    var typeServer: TypeServer? = null,
    var serverIP: String? = null,
    var serverName: String? = null,
    var serverBaseURL: String? = null,
    var statusUser: Int = 0,
    var lastSynchronization: Long = 0,
    var versionConsoleWeb: Int = 0
) {
    /**
     * Both local types count as local; a null typeServer makes isLocal and isExternal both false.
     */
    val isLocal: Boolean
        get() = typeServer === TypeServer.SERVER_TYPE_LOCAL || typeServer === TypeServer.SERVER_TYPE_CUSTOM_LOCAL
    val isExternal: Boolean
        get() = typeServer === TypeServer.SERVER_TYPE_EXTERNAL

    val baseUrl: URL?
        get() {
            return try {
                URL(serverBaseURL)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                null
            }
        }

    fun getBaseURLAndPath(path: String?): URL? {
        var url: URL? = null
        // A null or empty path yields the plain base URL; otherwise the path is joined onto
        // serverBaseURL before parsing.
        if (path == null || path.isEmpty()) {
            url = baseUrl
        } else {
            try {
                val newPath: String? = CronoUtils.stringByAppendingPathComponent(
                    serverBaseURL, path
                )
                url = URL(newPath)
            } catch (error: MalformedURLException) {
                error.printStackTrace()
            }
        }

        return url
    }

    enum class TypeServer {
        SERVER_TYPE_LOCAL,
        SERVER_TYPE_EXTERNAL,
        SERVER_TYPE_CUSTOM_LOCAL
    }
}
