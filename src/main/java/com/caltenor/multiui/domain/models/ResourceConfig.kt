/*
 * Plain data holder for the five string fields of one resource configuration.
 */
package com.caltenor.multiui.domain.models

data class ResourceConfig(
    val parameters: String,
    val resourceId: String,
    val typeOfResource: String,
    val activityId: String,
    val agent: String,
)
