/*
 * Tracks which classes, subjects, projects and library collections are selected for
 * synchronization, and publishes them as a tree of Groupie groups plus a total download size.
 * updateLiveData loads the class list for the current session, sets the downloaded and checked
 * flags, and rebuilds the tree. The add and remove methods change the shared queue of resources to
 * download and the isCheck flags on the entities themselves, then set the flags again and post a
 * new tree. Flags are set in place on the entities, so the objects handed to the view items carry
 * the new state. Until updateLiveData runs, the class list is empty, so every rebuild posts an
 * empty tree.
 */
package com.caltenor.multiui.views.treeSynchro.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.views.treeSynchro.view.TreeSynchroClassItem
import com.caltenor.multiui.views.treeSynchro.view.TreeSynchroCollectionItem
import com.caltenor.multiui.views.treeSynchro.view.TreeSynchroProjectItem
import com.caltenor.multiui.views.treeSynchro.view.TreeSynchroSubCollectionItem
import com.caltenor.multiui.views.treeSynchro.view.TreeSynchroSubjectItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group

class TreeSynchroSettingsRepository {
    /**
     * Only the read-only view below is exposed, so observers cannot post groups themselves.
     */
    private val groupieGroupsLiveDataMutable = MutableLiveData<List<Group>>()
    val groupieGroupsLiveData: LiveData<List<Group>>
        get() = groupieGroupsLiveDataMutable

    /**
     * The setter is private, but the MutableLiveData itself is public, so any caller holding the
     * repository can still post a size to it.
     */
    var sizeLiveData = MutableLiveData<Long?>()
        private set

    /**
     * Every flag pass and the tree itself are built from this list, which updateLiveData replaces
     * as a whole.
     */
    private var cronoClassesList: List<CronoClass> = emptyList()
    /**
     * Holds only resources that were not available when they were queued. The same resource can
     * appear more than once when two checked nodes share it, so readers remove duplicates.
     */
    private val resourcesToDownloadList: ArrayList<CronoResource> = arrayListOf()

    /**
     * The class list is still empty at this point, so this posts an empty tree and a size of zero.
     */
    init {
        updateDownloadedStatus()
        updateCheckedStatus()
        postLiveData()
    }

    fun updateLiveData() {
        cronoClassesList =
                if (26 == CronoSessionManager.sharedInstance().currentSession.loggedRole.identification)
                    CronoContent.sharedInstance().getClassesForAdmin(
                            CronoSessionManager.sharedInstance().currentSession.user,
                            CronoSessionManager.sharedInstance().currentSession.levels
                    )
                else
                    CronoContent.sharedInstance().getClassesForUser(
                            CronoSessionManager.sharedInstance().currentSession.user,
                            CronoSessionManager.sharedInstance().currentSession.activeLevel.identification
                    )
        // The order matters: the checked pass reads isDownloaded, and postLiveData reads both
        // flags, so downloaded status is computed first.
        updateDownloadedStatus()
        updateCheckedStatus()
        postLiveData()
    }

    /**
     * Duplicates are removed by identification, so a resource reached through two checked projects
     * or collections is returned once.
     */
    fun getResourcesToDownload() : List<CronoResource> =
            resourcesToDownloadList.distinctBy { it.identification }

    /**
     * Only the size is reset here; the tree is not posted again, so the check marks shown stay as
     * they were last posted until the next rebuild.
     */
    fun clearResourcesToDownload() {
        removeAndUncheckEverything()
        sizeLiveData.postValue(0L)
    }

    /**
     * Queues the unavailable resources of this collection and of every collection nested inside
     * it, then sets the parent flags again and rebuilds.
     */
    fun addSubCollection(collection: CronoCollection) {
        addResourcesFromSubCollectionAndCheck(
                collection
        )
        updateCheckedStatus()
        postLiveData()
    }

    fun removeSubCollection(collection: CronoCollection) {
        removeResourcesFromSubCollectionAndUncheck(
                collection
        )
        updateCheckedStatus()
        postLiveData()
    }

    /**
     * A collection that is already checked is skipped, so repeated calls do not queue its
     * resources again.
     */
    fun addCollection(collections: List<CronoCollection>) {
        addResourcesFromCollectionAndCheck(collections)
        updateCheckedStatus()
        postLiveData()
    }

    fun removeCollection(collections: List<CronoCollection>) {
        removeResourcesFromCollectionAndUncheck(collections)
        updateCheckedStatus()
        postLiveData()
    }

    fun addProject(cronoProject: CronoProject) {
        addResourcesAndCheck(cronoProject)
        updateCheckedStatus()
        postLiveData()
    }

    fun removeProject(cronoProject: CronoProject) {
        removeResourcesAndUncheck(cronoProject)
        updateCheckedStatus()
        postLiveData()
    }

    /**
     * The subject flag set here is computed again by updateCheckedStatus from the subject's
     * projects whenever the subject belongs to the loaded class list.
     */
    fun addSubject(cronoSubject: CronoSubject) {
        cronoSubject.projects.forEach { addResourcesAndCheck(it) }
        cronoSubject.isCheck = true
        updateCheckedStatus()
        postLiveData()
    }

    fun removeSubject(cronoSubject: CronoSubject) {
        cronoSubject.projects.forEach { removeResourcesAndUncheck(it) }
        cronoSubject.isCheck = false
        updateCheckedStatus()
        postLiveData()
    }

    /**
     * Selection cascades down the class: its library collections, then each subject's projects,
     * then the subject flags and finally the class flag.
     */
    fun addClass(cronoClass: CronoClass) {
        addResourcesFromCollectionAndCheck(cronoClass.libraryCollections)
        cronoClass.subjects.forEach {
            it.projects.forEach { addResourcesAndCheck(it) }
            it.isCheck = true
        }
        cronoClass.isCheck = true
        updateCheckedStatus()
        postLiveData()
    }

    fun removeClass(cronoClass: CronoClass) {
        removeResourcesFromCollectionAndUncheck(cronoClass.libraryCollections)
        cronoClass.subjects.forEach {
            it.projects.forEach { removeResourcesAndUncheck(it) }
            it.isCheck = false
        }
        cronoClass.isCheck = false
        updateCheckedStatus()
        postLiveData()
    }

    /**
     * Applies the addClass cascade to every loaded class. Checked flags are not computed again
     * afterwards; only the tree and the size are posted.
     */
    fun addAll() {
        cronoClassesList.forEach { cronoClass ->
            addResourcesFromCollectionAndCheck(cronoClass.libraryCollections)
            cronoClass.subjects.forEach {
                it.projects.forEach { addResourcesAndCheck(it) }
                it.isCheck = true
            }
            cronoClass.isCheck = true
        }
        postLiveData()
    }

    fun removeAll() {
        removeAndUncheckEverything()
        postLiveData()
    }

    /**
     * The isCheck guard stops a second add of the same project from queuing its resources twice.
     * Resources that are already available are never queued.
     */
    private fun addResourcesAndCheck(cronoProject: CronoProject) {
        if (!cronoProject.isCheck) {
            resourcesToDownloadList.addAll(
                    cronoProject.resources.filterNot { it.isAvailable }
            )
            resourcesToDownloadList.addAll(
                    cronoProject.additionalResources.filterNot { it.isAvailable }
            )
            cronoProject.isCheck = true
        }
    }

    private fun addResourcesFromSubCollectionAndCheck(cronoCollection: CronoCollection) {
        if (!cronoCollection.isCheck) {
            resourcesToDownloadList.addAll(
                    collectResources(cronoCollection).filterNot { it.isAvailable }
            )
            cronoCollection.isCheck = true
        }
    }

    /**
     * Unlike the add path, there is no isCheck guard here. ArrayList.remove drops only the first
     * equal element on each call.
     */
    private fun removeResourcesFromSubCollectionAndUncheck(cronoCollection: CronoCollection) {
        collectResources(cronoCollection).filterNot { it.isAvailable }.forEach {
            resourcesToDownloadList.remove(it)
        }
        cronoCollection.isCheck = false
    }

    private fun addResourcesFromCollectionAndCheck(cronoCollections: List<CronoCollection>) {
        cronoCollections.forEach { cronoCollection ->
            if (!cronoCollection.isCheck) {
                resourcesToDownloadList.addAll(
                        collectResources(cronoCollection).filterNot { it.isAvailable }
                )
                cronoCollection.isCheck = true
            }
        }
    }

    private fun removeResourcesFromCollectionAndUncheck(cronoCollections: List<CronoCollection>) {
        cronoCollections.forEach { cronoCollection ->
            collectResources(cronoCollection).filterNot { it.isAvailable }.forEach {
                resourcesToDownloadList.remove(it)
            }
            cronoCollection.isCheck = false
        }
    }

    private fun removeResourcesAndUncheck(cronoProject: CronoProject) {
        cronoProject.resources.filterNot { it.isAvailable }.forEach {
            resourcesToDownloadList.remove(it)
        }
        cronoProject.additionalResources.orEmpty().filterNot { it.isAvailable }.forEach {
            resourcesToDownloadList.remove(it)
        }
        cronoProject.isCheck = false
    }

    /**
     * Every node starts as downloaded, and its flag is cleared when any resource under it is
     * unavailable. Example: a project with r1 available and r2 not available ends with the
     * project, its subject and its class all marked false.
     */
    private fun updateDownloadedStatus() {
        cronoClassesList.forEach { cc ->
            cc.isDownloaded = true
            // This lambda parameter shadows the class, so the false at 221 lands on the
            // collection. The class flag therefore depends only on its subjects' projects.
            cc.libraryCollections.forEach { cc ->
                cc.isDownloaded = true
                collectResources(cc).forEach { res ->
                    if (!res.isAvailable) {
                        cc.isDownloaded = false
                    }
                }
            }
            cc.subjects.forEach { cs ->
                cs.isDownloaded = true
                cs.projects.forEach { cp ->
                    cp.isDownloaded = true
                    cp.resources.forEach { res ->
                        if (!res.isAvailable) {
                            cc.isDownloaded = false
                            cs.isDownloaded = false
                            cp.isDownloaded = false
                        }
                    }
                    cp.additionalResources.forEach { res ->
                        if (!res.isAvailable) {
                            cc.isDownloaded = false
                            cs.isDownloaded = false
                            cp.isDownloaded = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Checked status moves upward: a node counts as selected when each child is checked or already
     * downloaded.
     */
    private fun updateCheckedStatus() {
        cronoClassesList.forEach { cc ->
            cc.libraryCollections.forEach { cc ->
                if (!cc.isCheck && !cc.isDownloaded) {
                    return@forEach
                }
            }
            cc.subjects.forEach { cs ->
                cs.isCheck = cs.projects.all { it.isCheck || it.isDownloaded }
            }
            // A class counts as checked when every subject and library collection is checked or
            // downloaded, and also when it has none.
            cc.isCheck = cc.subjects.all { it.isCheck || it.isDownloaded } &&
                    cc.libraryCollections.all { it.isCheck || it.isDownloaded }
        }
    }

    /**
     * Clears the queue and every isCheck flag in the loaded tree; isDownloaded is left unchanged.
     */
    private fun removeAndUncheckEverything() {
        resourcesToDownloadList.clear()
        cronoClassesList.forEach { cc ->
            cc.libraryCollections.forEach { it.isCheck = false }
            cc.isCheck = false
            cc.subjects.forEach { cs ->
                cs.isCheck = false
                cs.projects.forEach { cp -> cp.isCheck = false }
            }
        }
    }

    /**
     * Flattens the collection recursively: its own resources first, then each sub-collection
     * depth-first, with null lists treated as empty. Example: C holds [r1] and has sub-collections
     * C1 holding [r2] and C2 holding nothing, which gives [r1, r2].
     */
    private fun collectResources(cronoCollection: CronoCollection): List<CronoResource> {
        var result: List<CronoResource> = emptyList()
        val subCollections = cronoCollection.collections
        val resources = cronoCollection.resources

        result =
                if (subCollections.isNullOrEmpty() && resources.isNullOrEmpty())
                    result
                else
                    if (subCollections.isNullOrEmpty())
                        resources.toList()
                    else
                        if (resources.isNullOrEmpty())
                            subCollections.flatMap { collectResources(it) }
                        else
                            resources.toList() + subCollections.flatMap { collectResources(it) }

        return result
    }

    /**
     * Rebuilds the whole group tree on each call rather than patching it, so each change to a flag
     * or size needs a full post.
     */
    private fun postLiveData() {
        val newGroupieGroup: ArrayList<Group> = arrayListOf()
        // Classes are ordered by order, and ties are broken by identification.
        for (cc in cronoClassesList
                .sortedWith(
                        compareBy(
                                { it.order },
                                { it.identification }
                        )
                )
        ) {
            // Sets remove duplicates by equality, so a resource shared by two projects adds to the
            // class total only once.
            val classResourcesToDownload: MutableSet<CronoResource> = mutableSetOf()
            val expandableGroupSubjectList: ArrayList<Group> = arrayListOf()
            val expandableGroupCollectionList: ArrayList<Group> = arrayListOf()
            val subCollectionGroupList: ArrayList<Group> = arrayListOf()

            //^ Class library collections
            if (!cc.allCollections.isNullOrEmpty()) {
                // This group is built only when allCollections is not empty, but its children come
                // from libraryCollections.
                var expandableGroupCollectionSize = 0L
                cc.libraryCollections
                    .sortedBy { it.identification }
                    .forEach { cronoCollection ->
                        val subCollectionResourcesToDownload: MutableSet<CronoResource> =
                                mutableSetOf()
                        val resources = collectResources(cronoCollection)

                        // A collection marked downloaded adds nothing to any size. Otherwise only
                        // its unavailable resources count, checked or not.
                        subCollectionResourcesToDownload.addAll(
                                if (!cronoCollection.isDownloaded)
                                    resources.filterNot { it.isAvailable }
                                else
                                    emptyList()
                        )
                        // Example: unavailable resources of sizes 4 and 6 give this item 10, and
                        // the collections header total grows by 10.
                        val subCollectionSize = subCollectionResourcesToDownload.sumOf { it.size }
                        expandableGroupCollectionSize += subCollectionSize
                        val item =
                                TreeSynchroSubCollectionItem(
                                        cronoCollection,
                                        subCollectionSize
                                )
                        classResourcesToDownload.addAll(subCollectionResourcesToDownload)
                        subCollectionGroupList.add(item)
                    }
                // The header carries the class identification and the summed size of all its
                // library collections.
                val expandableGroup =
                        ExpandableGroup(
                                TreeSynchroCollectionItem(
                                        cc.identification,
                                        cc.libraryCollections,
                                        expandableGroupCollectionSize
                                )
                        ).apply { isExpanded = true }
                expandableGroup.addAll(subCollectionGroupList)
                expandableGroupCollectionList.add(expandableGroup)
            }

            //^ Class projects
            cc.subjects
                    .sortedBy { it.identification }
                    .forEach { cronoSubject ->
                        val subjectResourcesToDownload: MutableSet<CronoResource> = mutableSetOf()
                        val expandableGroupProjectList: ArrayList<Group> = arrayListOf()

                        cronoSubject.projects
                                .sortedBy { it.identification }
                                .forEach { cronoProject ->
                                    val projectResourcesToDownload: MutableSet<CronoResource> =
                                            mutableSetOf()

                                    // Example: a project that is not downloaded, with r1 (size 5,
                                    // unavailable), r2 (size 3, available) and additional r3 (size
                                    // 2, unavailable), gets 7.
                                    projectResourcesToDownload.addAll(
                                            if (!cronoProject.isDownloaded)
                                                cronoProject.resources.filterNot { it.isAvailable }
                                            else
                                                emptyList()
                                    )
                                    projectResourcesToDownload.addAll(
                                            if (!cronoProject.isDownloaded)
                                                cronoProject.additionalResources.filterNot { it.isAvailable }
                                            else
                                                emptyList()
                                    )
                                    subjectResourcesToDownload.addAll(projectResourcesToDownload)
                                    expandableGroupProjectList.add(
                                            TreeSynchroProjectItem(
                                                    cronoProject,
                                                    projectResourcesToDownload.sumOf { it.size }
                                            )
                                    )
                                }
                        // The project sets are merged into the class set, so the class total
                        // counts each shared resource once.
                        classResourcesToDownload.addAll(subjectResourcesToDownload)
                        val expandableGroup =
                                ExpandableGroup(
                                        TreeSynchroSubjectItem(
                                                cronoSubject,
                                                subjectResourcesToDownload.sumOf { it.size }
                                        )
                                ).apply { isExpanded = true }
                        expandableGroup.addAll(expandableGroupProjectList)
                        expandableGroupSubjectList.add(expandableGroup)
                    }

            //^ Class section
            val dolDode =
                    ExpandableGroup(
                            TreeSynchroClassItem(
                                    cc,
                                    classResourcesToDownload.sumOf { it.size }
                            )
                    ).apply { isExpanded = true }
            // Children are added in this order: each subject group, then the collections group
            // last.
            dolDode.apply {
                addAll(expandableGroupSubjectList)
                addAll(expandableGroupCollectionList)
            }
            newGroupieGroup.add(dolDode)
        }
        // postValue can be called off the main thread. If several posts happen before dispatch,
        // observers see only the last one.
        groupieGroupsLiveDataMutable.postValue(newGroupieGroup)
        // This total counts the queue without regard to what is checked in the tree. Duplicates
        // are removed by equality here, while getResourcesToDownload removes them by
        // identification.
        sizeLiveData.postValue(resourcesToDownloadList.distinct().sumOf { it.size })
    }
}
