/*
 * Opens learning resources and finds the project that holds a resource. Office-type files are
 * shared through a FileProvider content URI and offered in a chooser with a view intent. Resources
 * whose format is "link" go to the browser, and all other resources go to ResourcesViewActivity,
 * which can also receive a project through a static field. Both opening methods first record the
 * Resource screen in crash logging and analytics. Project lookup walks the current user's classes
 * for the session's active level.
 */
package com.caltenor.multiui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.caltenor.common.constants.ScreenConstants
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity
import java.io.File

class ResourcesUtils {

    fun openWordFormatTypeFile(cronoResource: CronoResource, context: Context) {
        // On the JVM, index 2 of the stack trace is normally the method that called this one, so
        // the log names the caller rather than this utility.
        CrashlyticsManager.infoLog(
            Thread.currentThread().stackTrace[2].className,
            Thread.currentThread().stackTrace[2].methodName,
            ScreenConstants.Resource
        )
        AnalyticsManager.logCurrentScreen(ScreenConstants.Resource)
        context.startActivity(Intent.createChooser(
            createIntentToOpenWord(cronoResource,detectVersionAndGetUri(context, cronoResource)),
            LanguageManager.sharedInstance().localize(R.string.title_dialog_to_open_word_format)))
    }

    private fun createIntentToOpenWord(cronoResource: CronoResource, resourceUri: Uri): Intent {
        val intent = Intent()
        // NEW_TASK lets the start succeed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without this grant the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        var nameOfFormat = cronoResource.format
        // Two legacy MIME types are mapped to their registered names so that viewers which match
        // on the standard types are listed; any other format passes through unchanged.
        if ("application/mspowerpoint" == nameOfFormat) {
            nameOfFormat = "application/vnd.ms-powerpoint"
        } else if ("application/excel" == nameOfFormat) {
            nameOfFormat = "application/vnd.ms-excel"
        }
        intent.setDataAndType(resourceUri, nameOfFormat)
        return intent
    }

    private fun detectVersionAndGetUri(context: Context, cronoResource: CronoResource): Uri {
        // FileProvider only accepts an authority declared for a provider in the manifest and a
        // file inside a path that provider exposes; otherwise getUriForFile throws
        // IllegalArgumentException.
        return (FileProvider.getUriForFile(context,
            "com.caltenor.multiui.compartir.provider",
            File(cronoResource.absoluteInternalLocation)))
    }

    /**
     * Searches classes, then subjects, in their returned order, and returns the first project
     * whose resources contain the id. The inner return leaves the whole method at the first match,
     * and null comes back when no subject project holds the id.
     */
    fun getProjectByResourceId(identification: Long): CronoProject? {
        val user =  CronoSessionManager.sharedInstance().user
        val education = CronoSessionManager.sharedInstance().currentSession.activeLevel.identification
        var project: CronoProject? = null
        CronoContent.sharedInstance().getClassesForUser(user, education).forEach {
            it.subjects.forEach {
                project = it.projects.find {
                    it.resources.any {
                        identification == it.identification
                    }
                }
                project?.let { found -> return found }
            }
            it.libraryCollections.forEach {
                collectResources(it).any{
                    identification == it.identification
                }
            }
        }
        return project
    }

    /**
     * Flattens a collection tree depth-first, putting each collection's own resources before those
     * of its children. For example, resources [a] with one child holding [b, c] give [a, b, c],
     * and a collection with neither resources nor children gives an empty list.
     */
    private fun collectResources(cronoCollection: CronoCollection): List<CronoResource> {
        if (cronoCollection.collections.isNullOrEmpty() &&
            cronoCollection.resources.isNullOrEmpty()) return emptyList()

        return if (cronoCollection.collections.isNullOrEmpty()) listOf(cronoCollection.resources).flatten()
        else {
            listOf(cronoCollection.resources).flatten() + (cronoCollection.collections
                .flatMap { collection -> collectResources(collection) })
        }
    }

    private fun openExternalLinkResource(resource: CronoResource, context: Context) {
        try {
            val link = resource.absoluteInternalLocation
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context,
                LanguageManager.sharedInstance().localize(R.string.warning_no_browser_installed),
                Toast.LENGTH_SHORT).show()
        }
    }

    fun openResourceType(resource: CronoResource, project: Any?, context: Context) {
        CrashlyticsManager.infoLog(
            Thread.currentThread().stackTrace[2].className,
            Thread.currentThread().stackTrace[2].methodName,
            ScreenConstants.Resource
        )
        AnalyticsManager.logCurrentScreen(ScreenConstants.Resource)
        if ("link" == resource.format) {
            openExternalLinkResource(resource, context)
        } else {
            val intentAwareType = Intent(context, ResourcesViewActivity::class.java).apply {
                putExtra("ARG_RESOURCE", resource)
                // The static field is only written for a non-null project; with null, it keeps
                // whatever value it already had.
                project?.let { ResourcesViewActivity.element = it }
            }
            context.startActivity(intentAwareType)
        }
    }

}
