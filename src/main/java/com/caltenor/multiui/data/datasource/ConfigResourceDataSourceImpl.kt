/*
 * Builds the launch configuration for a content resource from the current session, the content
 * catalog, shared preferences and the LRS settings chosen by the resource's TYPE extra attribute.
 * These values are joined into a URL query string along with xAPI actor and activity identifiers.
 * The same values are reported to Crashlytics as a non-fatal exception and as custom keys before
 * the ResourceConfig is returned. Each call reads the session and preferences again.
 */
package com.caltenor.multiui.data.datasource

import android.app.Application
import android.net.Uri
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.datasource.interfaces.ConfigResourceDataSource
import com.caltenor.multiui.domain.models.ResourceConfig
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.views.common.helpers.SharedPreferencesHelper
import com.caltenor.multiui.views.tablet.common.extension.configureLrsEndpointAndAuthentication

class ConfigResourceDataSourceImpl(
    private val application: Application,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : ConfigResourceDataSource {

    /**
     * Obtain configuration for Resource.
     *
     * @param resource
     * * the [CronoResource] to be launched
     *
     */
    override fun getConfigResource(resource: CronoResource): ResourceConfig {
        val roleId = CronoSessionManager.sharedInstance().currentSession.loggedRole.identification
        val schoolId = CronoSessionManager.sharedInstance().currentSession.school.schoolId
        val schoolClassSubjectId = CronoContent.sharedInstance()
            .findSubjectForResource(resource.identification)
            .schoolClassSubjectId
        val subjectGradeId = CronoContent.sharedInstance()
            .findSubjectForResource(resource.identification)
            .subjectGradeId

        val resourceId = resource.identification.toString()

        // Yields tincanOnlyProgressActivity, tincanGlobalActivity or an empty string. That value
        // picks the LRS endpoint and credentials in the extension call below and is also returned
        // in ResourceConfig.
        val typeTincan =
            this.isTincanOnlyProgressOrGlobalActivity(
                resourceId
            )
        val (lrsEndPoint, lrsAuth) = typeTincan.configureLrsEndpointAndAuthentication(
            CronoConfigurationCaltenor.sharedInstance()
        )

        // An empty endpoint from the configuration is replaced by a fixed default, while lrsAuth
        // is used exactly as returned, even when empty.
        val endpoint = lrsEndPoint.ifEmpty {
            "https://lrs.learning-platform.example/"
        }

        val schoolClassId = sharedPreferencesHelper.getProjectByResourceId(resource.identification)

        val userId = CronoSessionManager.sharedInstance().user.identification.toString()

        // The ref id is stored per user under refId_ followed by the user id. A missing entry
        // gives an empty string, so refId= is still sent.
        val refId = sharedPreferencesHelper.getString("refId_$userId", "")

        // Only the class id, endpoint, auth, ref id, actor and activity id go through Uri.encode;
        // the role, school and subject ids are appended as they are.
        var query = "schoolClassId=" + Uri.encode(schoolClassId.toString())
        query += "&in_app=true"
        query += "&endpoint=" + Uri.encode(endpoint)
        query += "&auth=" + Uri.encode(lrsAuth)
        query += "&rolId=$roleId"
        query += "&schoolRefId=$schoolId"
        query += "&sectionSubjectRefId=$schoolClassSubjectId"
        query += "&subjectGradeRefId=$subjectGradeId"
        query += "&refId=" + Uri.encode(refId)
        // The mail domain depends on UnoiApplication.isCompartir, so the same user id yields a
        // different actor identity in each variant.
        val mbox = userId + if (UnoiApplication.isCompartir(application)) "@learning-share.example" else "@learning-one.example"
        val actorCompartir = "{ \"name\" : \"" + userId + "\", \"mbox\" : \"" + mbox + "\", \"objectType\":\"Agent\" }"
        query += "&actor=" + Uri.encode(actorCompartir)
        // Unlike the actor in the query, this copy prefixes mbox with mailto:. It is returned as
        // actorId and is not added to the query.
        val actorIdCompartir = "{\"objectType\":\"Agent\", \"mbox\" : \"mailto:" + mbox + "\", \"name\" : \"" + userId + "\"}"
        val actorId = Uri.encode(actorIdCompartir)
        query += "&activity_id=" + Uri.encode("http://www.learning-network.example/integration/ws/v1/xapi/activities/" + resource.identification)
        val activityIdCompartir = Uri.encode("http://www.learning-network.example/integration/ws/v1/xapi/activities/" + resource.identification)

        val crashlyticsData = mapOf(
            "User ID" to CronoSessionManager.sharedInstance().user.identification,
            "Role ID" to roleId,
            "School ID" to schoolId,
            "Section Subject Ref ID" to schoolClassSubjectId,
            "Subject Grade ID" to subjectGradeId,
            "School Class ID" to schoolClassId,
            "Ref ID" to refId,
            "Activity ID" to activityIdCompartir,
            "Actor" to Uri.encode(actorCompartir),
            "URL Endpoint" to "http://www.learning-network.example/integration/ws/v1/xapi/activities/"
        )
        // The exception is built only to carry the key=value text to Crashlytics and is never
        // thrown, so the launch goes on either way.
        val resourceInfo = createResourceCrashlyticsInfo(crashlyticsData)
        CrashlyticsManager.sendResourceInfoException(resourceInfo)
        CrashlyticsManager.sendCustomKey(crashlyticsData)

        return ResourceConfig(query, resourceId, typeTincan, activityIdCompartir, actorId)
    }

    /**
     * Maps TYPE case-insensitively to one of two canonical spellings; for example,
     * TINCANGLOBALACTIVITY becomes tincanGlobalActivity. A null id, an unknown resource, a missing
     * TYPE or any other value gives an empty string.
     */
    private fun isTincanOnlyProgressOrGlobalActivity(idResource: String?): String {
        var isTincanProgressActivity = ""
        val resource = idResource?.let {
            CronoContent.sharedInstance().getResource(java.lang.Long.parseLong(it))
        }

        if (resource != null) {
            val extras = resource.getExtraAttributes() as Map<String, Any>
            val typeTincan = extras["TYPE"] as String?
            if (typeTincan != null) {
                isTincanProgressActivity =
                    if ("tincanOnlyProgressActivity".equals(typeTincan, ignoreCase = true)) {
                        "tincanOnlyProgressActivity"
                    } else if ("tincanGlobalActivity".equals(typeTincan, ignoreCase = true)) {
                        "tincanGlobalActivity"
                    } else {
                        ""
                    }
            }
        }

        return isTincanProgressActivity
    }

    /**
     * Crea una excepción customizada y legible para ser registrada en Crashlytics
     * con información sobre el recurso u otros datos relevantes.
     *
     * @param resourceInfo Un mapa con claves de tipo [String] y valores de cualquier tipo
     *                     que describen la información del recurso.
     * @return Una [Exception] nueva con un mensaje detallado que contiene la información
     *         proporcionada en el mapa.
     */
    private fun createResourceCrashlyticsInfo(resourceInfo: Map<String, Any?>): Exception {
        // Each entry becomes key=value, with nulls printed as null, so the message reads like
        // ResourceInfo: [User ID=42, Role ID=3, ...].
        val infoString = resourceInfo.entries.joinToString(", ") { (key, value) ->
            "{key}={value}"
                .replace("{key}", key.toString())
                .replace("{value}", value.toString())
        }
        return Exception("ResourceInfo: [$infoString]")
    }
}
