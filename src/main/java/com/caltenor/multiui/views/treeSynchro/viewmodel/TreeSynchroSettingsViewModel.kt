/*
 * Passes each method call unchanged to one TreeSynchroSettingsRepository, so every holder of the
 * same view model works on the same repository. The tree rows and the size are read through the
 * two LiveData properties, which return the repository's own objects. Only allSelectedChecked is
 * kept here rather than in the repository.
 */
package com.caltenor.multiui.views.treeSynchro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.multiui.views.treeSynchro.repository.TreeSynchroSettingsRepository
import com.xwray.groupie.Group

/**
 * Shared per activity (obtained through ViewModelProvider(activity)) by the tree fragment, its rows,
 * the settings drawer and the sync manager; the selection itself lives in the repository.
 */
class TreeSynchroSettingsViewModel : ViewModel() {

    /**
     * Created with the view model and kept as long as it lives, so fragments that are recreated
     * get the same repository back.
     */
    private val repository = TreeSynchroSettingsRepository()

    /**
     * A getter, not a stored value: each read returns whatever LiveData the repository exposes at
     * that moment.
     */
    val groupieGroupsLiveData: LiveData<List<Group>>
        get() = repository.groupieGroupsLiveData

    val sizeLiveData: LiveData<Long?>
        get() = repository.sizeLiveData

    /** State of the "select all" checkbox, kept here so it survives the tree being redrawn. */
    var allSelectedChecked: Boolean = false

    fun updateLiveData() = repository.updateLiveData()

    /**
     * Returns the repository's list as it is; clearResourcesToDownload acts on that same
     * repository.
     */
    fun getResourcesToDownload(): List<CronoResource> = repository.getResourcesToDownload()

    fun clearResourcesToDownload() = repository.clearResourcesToDownload()

    fun addAll() = repository.addAll()

    fun removeAll() = repository.removeAll()

    fun addClass(cronoClass: CronoClass) = repository.addClass(cronoClass)

    fun removeClass(cronoClass: CronoClass) = repository.removeClass(cronoClass)

    fun addSubject(cronoSubject: CronoSubject) = repository.addSubject(cronoSubject)

    fun removeSubject(cronoSubject: CronoSubject) = repository.removeSubject(cronoSubject)

    fun addProject(cronoProject: CronoProject) = repository.addProject(cronoProject)

    fun removeProject(cronoProject: CronoProject) = repository.removeProject(cronoProject)

    /**
     * Takes a whole list at once, while the sub-collection methods below take a single
     * CronoCollection.
     */
    fun addCollection(collections: List<CronoCollection>) = repository.addCollection(collections)

    fun removeCollection(collections: List<CronoCollection>) =
        repository.removeCollection(collections)

    fun addSubCollection(collection: CronoCollection) = repository.addSubCollection(collection)

    fun removeSubCollection(collection: CronoCollection) =
        repository.removeSubCollection(collection)
}
