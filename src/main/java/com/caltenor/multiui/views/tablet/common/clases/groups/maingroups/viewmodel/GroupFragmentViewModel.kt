/*
 * ViewModel that loads group activities through the repository on the IO dispatcher and posts the
 * results to LiveData, using postValue because the work runs off the main thread. Each list fetch
 * first awaits the remote call, then reads the local store, so the list it posts comes from local
 * data. Lists are wrapped in Events so an EventObserver handles each result once. A single
 * looked-up activity is posted without a wrapper.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltenor.crono.entities.CronoGroupActivityVO
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.repository.ActivityGroupRepository
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.utils.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupFragmentViewModel(private val activityGroupRepository: ActivityGroupRepository): ViewModel() {

    /**
     * Each posted list is wrapped so that re-subscribing observers do not handle it again.
     */
    val allActivityGroupsLiveData = MutableLiveData<Events<List<CronoGroupActivityVO>>>()
    /**
     * Not wrapped, so a new observer receives the last activity again.
     */
    val activityGroupLiveData = MutableLiveData<CronoGroupActivityVO>()

    /**
     * Deletes the activity first, then reloads the class's local list so observers see it without
     * the removed item.
     */
    fun removeActivityGroupById(identifier: String?, selectedClass: CronoClass?) {
        viewModelScope.launch(Dispatchers.IO) {
            activityGroupRepository.removeActivityGroupById(identifier, selectedClass)
            // A null class skips the local reload and posts nothing.
            val allLocalActivityGroup = selectedClass?.identification?.let {
                activityGroupRepository.getAllLocalActivityGroup(it) }
            allLocalActivityGroup?.let { allActivityGroupsLiveData.postValue(Events(it)) }
        }
    }

    fun getAllActivityGroupFromDatabase(selectedClass: CronoClass?, idUser: Long?){
        viewModelScope.launch(Dispatchers.IO) {
            activityGroupRepository.getAllRemoteActivityGroup(selectedClass)
            // A null class falls back to IDENTIFICATION_EMPTY, so the local query still runs and a
            // result is posted.
            val idClassSelected = selectedClass?.identification ?: IDENTIFICATION_EMPTY
            // Filtered by user as well as class, unlike the student variant below, which loads the
            // whole class.
            val allLocalActivityGroup = activityGroupRepository.getAllLocalActivityGroupByUser(
                idClassSelected, idUser)
            allActivityGroupsLiveData.postValue(Events(allLocalActivityGroup))
        }
    }

    fun getAllActivityGroupForStudentsFromDatabase(selectedClass: CronoClass?){
        viewModelScope.launch(Dispatchers.IO) {
            activityGroupRepository.getAllRemoteActivityGroupForStudents(selectedClass)
            val idClassSelected = selectedClass?.identification ?: IDENTIFICATION_EMPTY
            val allLocalActivityGroup = activityGroupRepository.getAllLocalActivityGroup(idClassSelected)
            allActivityGroupsLiveData.postValue(Events(allLocalActivityGroup))
        }
    }

    fun getActivityGroupById(identifier: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null identifier becomes an empty string before the lookup.
            val activityGroupById = activityGroupRepository.getActivityGroupById(identifier.orEmpty())
            activityGroupLiveData.postValue(activityGroupById)
        }
    }

}
