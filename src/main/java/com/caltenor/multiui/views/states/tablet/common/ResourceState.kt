/*
 * A sealed hierarchy of tablet resource states, so a when over ResourceState can cover all four
 * cases without an else branch.
 */
package com.caltenor.multiui.views.states.tablet.common

import com.caltenor.multiui.model.Lessons
import com.caltenor.multiui.model.Unit

sealed class ResourceState {

    data class PathFromResource(
        val path: String,
        val callFrom: String,
        val parameters: String,
        val shouldConfigureUserAgent: Boolean
    ): ResourceState()

    data class SuccessCallUnit(
        val url: String,
        val unit: Unit,
        val shouldConfigureUserAgent: Boolean
    ) : ResourceState()

    data class SuccessLessonFromUnit(
        val url: String,
        val unit: Unit,
        val lesson: Lessons,
        val shouldConfigureUserAgent: Boolean
    ) : ResourceState()

    /**
     * Unlike the other three cases, this one carries an agent string instead of a
     * shouldConfigureUserAgent flag, and all of its fields are Strings.
     */
    data class ContinueWithProcess (
        val parameters: String,
        val resourceId: String,
        val typeOfResource: String,
        val activityId: String,
        val agent: String
    ) : ResourceState()

}
