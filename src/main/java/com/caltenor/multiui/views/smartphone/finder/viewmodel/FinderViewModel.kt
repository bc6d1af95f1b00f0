/*
 * Holds crono search results as LiveData from a FinderRepository, starting from its getCronoResult
 * data and swapping in a new source for each search pattern.
 */
package com.caltenor.multiui.views.smartphone.finder.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.caltenor.crono.entities.CronoResultSearch
import com.caltenor.multiui.commons.MBaseViewModel
import com.caltenor.multiui.views.smartphone.finder.repository.FinderRepository

class FinderViewModel (application: Application): MBaseViewModel(application) {

    val finderRepository: FinderRepository = FinderRepository()

    var cronoResultSearc: MutableLiveData<List<CronoResultSearch>> = finderRepository.getCronoResult()

    fun getCronoResult(): MutableLiveData<List<CronoResultSearch>> {
        return cronoResultSearc
    }

    fun getAllResult(pattern: String) : MutableLiveData<List<CronoResultSearch>> {
        // Replaces the field, so only observers of the returned object see this pattern's results.
        cronoResultSearc = finderRepository.getSearchResource(pattern) as MutableLiveData<List<CronoResultSearch>>
        return cronoResultSearc
    }


}
