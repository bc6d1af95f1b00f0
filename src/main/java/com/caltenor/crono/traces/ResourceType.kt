/*
 * Enumerates three resource kinds: two TinCan variants and a catch-all OTHER.
 */
package com.caltenor.crono.traces

enum class ResourceType {
    TINCAN_ONLY_PROGRESS,
    TINCAN_GLOBAL_ACTIVITY,
    OTHER
}
