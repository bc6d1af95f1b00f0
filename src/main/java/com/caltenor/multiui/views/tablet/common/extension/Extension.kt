/*
 * Turns an optional resource-type string into an LRS endpoint and an HTTP Basic Authorization
 * header value. The string is mapped to a ResourceType, and a build-type branch is chosen. That
 * branch reads the matching entry from the configuration object and returns the pair (endpoint,
 * header). A null or unrecognised type gives a pair of empty strings.
 */
package com.caltenor.multiui.views.tablet.common.extension

import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.traces.BuildType
import com.caltenor.crono.traces.ResourceType
import org.apache.commons.codec.binary.Base64

fun String?.configureLrsEndpointAndAuthentication(
    lrsEnpoints: CronoConfigurationCaltenor
): Pair<String, String> {

    // A null receiver skips the mapping and leaves resourceType null. The branch functions send
    // null to their else case, just as they do ResourceType.OTHER, and return ("", "").
    val resourceType = if (this != null) {
        this.stringToResourceType()
    } else {
        null
    }
    val buildType = BuildType.PRO

    // This when has no else, so it compiles only while BuildType has exactly these two values.
    // Adding a value to BuildType means adding a branch here.
    return when (buildType) {
        BuildType.DEBUG -> configureDebugBuildType(resourceType, lrsEnpoints)
        BuildType.PRO -> configureReleaseBuildType(resourceType, lrsEnpoints)
    }
}

private fun configureDebugBuildType(
    resourceType: ResourceType?, lrsEnpoints: CronoConfigurationCaltenor
): Pair<String, String> {
    val (endpoint, authorization) = when (resourceType) {
        ResourceType.TINCAN_ONLY_PROGRESS -> {
            val onlyProgressEndpoint = lrsEnpoints.getLRSEndpoints("tincanOnlyProgressActivity")
            // Entries 1 and 2 are joined with a colon and Base64-encoded as HTTP Basic
            // credentials. For entries "a" and "b", the bytes of "a:b" encode to "YTpi", giving
            // "Basic YTpi". The list returned by getLRSEndpoints needs at least three elements, or
            // the indexing throws.
            val encodedKey = "${onlyProgressEndpoint[1]}:${onlyProgressEndpoint[2]}".toByteArray()
            val encodedKeyReponse = Base64.encodeBase64(encodedKey)
            Pair(onlyProgressEndpoint[0], "Basic ${String(encodedKeyReponse)}")
        }
        ResourceType.TINCAN_GLOBAL_ACTIVITY -> {
            val globalActivityEndpoint = lrsEnpoints.getLRSEndpoints("tincanGlobalActivity")
            val encodedKey = "${globalActivityEndpoint[1]}:${globalActivityEndpoint[2]}".toByteArray()
            val encodedKeyReponse = Base64.encodeBase64(encodedKey)
            Pair(globalActivityEndpoint[0], "Basic ${String(encodedKeyReponse)}")
        }
        else -> Pair(null, null)
    }

    // The else case destructures into two nulls, and these become empty strings, so callers always
    // receive a non-null Pair.
    return Pair(endpoint ?: "", authorization ?: "")
}

private fun configureReleaseBuildType(
    resourceType: ResourceType?, lrsEnpoints: CronoConfigurationCaltenor
): Pair<String, String> {
    val (endpoint, authorization) = when (resourceType) {
        ResourceType.TINCAN_ONLY_PROGRESS -> {
            val onlyProgressEndpoint = lrsEnpoints.getLRSEndpoints("tincanOnlyProgressActivity")

            // Builds the same pair as the debug variant: entry 0 is the endpoint, and entries 1
            // and 2 become the Basic credentials.
            val encodedKey = "${onlyProgressEndpoint[1]}:${onlyProgressEndpoint[2]}".toByteArray()
            val encodedKeyReponse = Base64.encodeBase64(encodedKey)
            Pair(onlyProgressEndpoint[0], "Basic ${String(encodedKeyReponse)}")
        }
        ResourceType.TINCAN_GLOBAL_ACTIVITY -> {
            val globalActivityEndpoint = lrsEnpoints.getLRSEndpoints("tincanGlobalActivity")
            val encodedKey = "${globalActivityEndpoint[1]}:${globalActivityEndpoint[2]}".toByteArray()
            val encodedKeyReponse = Base64.encodeBase64(encodedKey)
            Pair(globalActivityEndpoint[0], "Basic ${String(encodedKeyReponse)}")
        }
        else -> Pair(null, null)
    }

    return Pair(endpoint ?: "", authorization ?: "")
}

/**
 * Matches the same exact, case-sensitive keys used for the configuration lookups, so a key string
 * maps straight to the entry it reads. Any other text becomes OTHER.
 */
private fun String.stringToResourceType(): ResourceType {
    return when (this) {
        "tincanOnlyProgressActivity" -> ResourceType.TINCAN_ONLY_PROGRESS
        "tincanGlobalActivity" -> ResourceType.TINCAN_GLOBAL_ACTIVITY
        else -> ResourceType.OTHER
    }
}
