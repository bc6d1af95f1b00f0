/*
 * Realm-persisted trace record keyed by identifier. dateCreation defaults to the moment of
 * construction, so objects that Realm builds empty also get the current time until the stored
 * value is loaded. isUpload starts false and dateUpload starts null.
 */
package com.caltenor.crono.core.storage.dao

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class TraceDB(

        @PrimaryKey
        var identifier: String = "",
        var userId: String = "",
        var agent: String = "",
        var activityId: String = "",
        var content: String = "",
        var traceType: String = "",
        var isUpload: Boolean = false,
        var dateCreation: Date = Date(),
        var dateUpload: Date? = null,
        var resourceType: String? = "",
        var code: String? = ""

): RealmObject()
