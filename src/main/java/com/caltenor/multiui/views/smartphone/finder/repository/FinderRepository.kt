/*
 * Runs text searches for the session user and publishes the results through one MutableLiveData.
 * Both getters return that same instance, so observers of getCronoResult receive every list that
 * getSearchResource posts later.
 */
package com.caltenor.multiui.views.smartphone.finder.repository

import androidx.lifecycle.MutableLiveData
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResultSearch
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.session.CronoSessionManager

class FinderRepository {

    var cronoUser = CronoUser()
    var itemsResult = MutableLiveData<List<CronoResultSearch>>()

    init {
        // Read once at construction, so later changes to the session user are not picked up by
        // this repository.
        cronoUser = CronoSessionManager.sharedInstance().user
    }

    fun getSearchResource(pattern: String): MutableLiveData<List<CronoResultSearch>> {
        val result =
            CronoContent.sharedInstance().searchByText(pattern, cronoUser,false)
        // postValue may be called off the main thread, and observers receive the list later on the
        // main thread.
        itemsResult.postValue(result)
        return itemsResult
    }

    fun getCronoResult(): MutableLiveData<List<CronoResultSearch>> {
        return itemsResult
    }


}
