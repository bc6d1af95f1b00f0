/*
 * Keeps a per-user, newest-first history of at most four visited resource ids in the app's secure
 * preferences. addResourceVisited writes it under a key made of a fixed prefix plus the user's
 * identification. getLastsResourcesVisited reads it back, resolves each id and saves a pruned
 * list.
 */
package com.caltenor.multiui.managers.preferences

import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.synchronization.entities.processes.CronoSynchronizationUtil
import com.caltenor.multiui.commons.UnoiApplication
import java.util.LinkedList

object AppPreferences {
    /**
     * Cap on stored ids; once the list grows past this, the oldest entry is dropped.
     */
    private const val MAX_RESOURCES_HISTORY = 4
    private const val KEY_LAST_RESOURCES_VISITED = "KEY_LAST_RESOURCES_VISITED"

    @JvmStatic
    fun addResourceVisited(cronoUser: CronoUser, cronoResource: CronoResource) {
        val key = "$KEY_LAST_RESOURCES_VISITED${cronoUser.identification}"
        val securePreferences = UnoiApplication.securePreferences
        var lastResourcesIds: LinkedList<String>? = securePreferences?.getObject(key, LinkedList::class.java)

        // A missing (null) stored list and an empty one both start a fresh list.
        if (lastResourcesIds?.isNullOrEmpty() != false) {
            lastResourcesIds = LinkedList()
        }

        // Removes an earlier copy so the id moves to the front: from [a,b,c,d], visiting c gives
        // [c,a,b,d] and visiting e gives [e,a,b,c].
        for (i in 0 until lastResourcesIds!!.size) {
            if (lastResourcesIds[i] == cronoResource.identification.toString()) {
                lastResourcesIds.removeAt(i)
                break
            }
        }

        lastResourcesIds.add(0, cronoResource.identification.toString())
        if (lastResourcesIds.size > MAX_RESOURCES_HISTORY) {
            lastResourcesIds.removeAt(lastResourcesIds.lastIndex)
        }

        securePreferences?.put(key, lastResourcesIds, LinkedList::class.java)
    }

    @JvmStatic
    fun getLastsResourcesVisited(cronoUser: CronoUser): List<CronoResource> {
        val key = "$KEY_LAST_RESOURCES_VISITED${cronoUser.identification}"
        val securePreferences = UnoiApplication.securePreferences
        val lastResourcesIds: LinkedList<String> = securePreferences?.getObject(key, LinkedList::class.java) ?: LinkedList()
        val lastResources = ArrayList<CronoResource>()
        val invalidResources = ArrayList<String>()

        for (lastResourceId in lastResourcesIds) {
            try {
                val item = CronoContent.sharedInstance().getResource(lastResourceId.toLong())
                // Ids with no resource, or whose resource isn't downloaded, are pruned below; ids
                // that throw, such as non-numeric ones, are only logged and stay stored.
                if (item != null && CronoSynchronizationUtil.isResourceDownloaded(item))
                    lastResources.add(item)
                else
                    invalidResources.add(lastResourceId)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        if (invalidResources.isNotEmpty()) {
            for (resourceId in invalidResources)
                lastResourcesIds.remove(resourceId)

            // Writes back only when something was pruned, keeping the remaining ids newest-first.
            securePreferences?.put(key, lastResourcesIds, LinkedList::class.java)
        }

        return lastResources
    }
}
