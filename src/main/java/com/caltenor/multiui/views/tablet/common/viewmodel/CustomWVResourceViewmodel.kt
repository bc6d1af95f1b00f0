/*
 * Turns a CronoResource into ResourceState events on one LiveData that the UI observes, telling
 * results apart by subtype. Three methods call the path use case, which gives a pair: a path
 * string and a flag for configuring the user agent. They post that pair with their own context.
 * continueWithProcess runs the loader use case first and then posts the resource's configuration.
 * postValue lets these calls run off the main thread, but values posted in quick succession can be
 * merged, so an observer may see only the last one.
 */
package com.caltenor.multiui.views.tablet.common.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.domain.usecases.GetPathFromResourceUseCase
import com.caltenor.multiui.domain.usecases.LoaderJsUseCase
import com.caltenor.multiui.domain.usecases.ResourceConfigUseCase
import com.caltenor.multiui.model.Lessons
import com.caltenor.multiui.model.Unit
import com.caltenor.multiui.views.states.tablet.common.ResourceState

@SuppressLint("StaticFieldLeak")
class CustomWVResourceViewmodel(
    private val application: Application,
    private val getPathFromResourceUseCaseImpl: GetPathFromResourceUseCase,
    private val loaderJsUseCaseImpl: LoaderJsUseCase,
    private val resourceConfigUseCaseImpl: ResourceConfigUseCase
) : AndroidViewModel(application) {

    /**
     * Shared by every method; observers get it read-only through resourceState().
     */
    private val resourceState = MutableLiveData<ResourceState>()
    fun resourceState(): LiveData<ResourceState> {
        return resourceState
    }

    /**
     * The resolved path and user-agent flag are passed on together with callFrom and parameters,
     * which are forwarded unchanged.
     */
    fun getPathFromResource(resource: CronoResource, callFrom: String, parameters: String) {
        getPathFromResourceUseCaseImpl(resource).apply {
            resourceState.postValue(
                ResourceState.PathFromResource(
                    path = this.first,
                    callFrom = callFrom,
                    parameters = parameters,
                    shouldConfigureUserAgent = this.second
                )
            )
        }
    }

    fun prepareUrlCallLessonFromUnit(resource: CronoResource, action: String, unit: Unit, lesson: Lessons) {
        getPathFromResourceUseCaseImpl(resource).apply {
            // When the action is "callLessonFromUnit" and the path is empty, url is the empty
            // string; in every other case url is the resolved path. For example, action
            // "openLesson" with path "a.html" gives url "a.html".
            if (action == "callLessonFromUnit" && this.first.isEmpty())
                resourceState.postValue(
                    ResourceState.SuccessLessonFromUnit(
                        url = "",
                        unit = unit,
                        lesson = lesson,
                        shouldConfigureUserAgent = this.second
                    )
                )
            else resourceState.postValue(
                ResourceState.SuccessLessonFromUnit(
                    url = this.first,
                    unit = unit,
                    lesson = lesson,
                    shouldConfigureUserAgent = this.second
                )
            )
        }
    }

    fun prepareUrlCallUnit(resource: CronoResource, action: String, unit: Unit) {
        getPathFromResourceUseCaseImpl(resource).apply {
            // When the action is "callUnit" and the path is empty, url is ""; otherwise url is the
            // resolved path. The flag is always taken from the pair.
            if (action == "callUnit" && this.first.isEmpty())
                resourceState.postValue(
                    ResourceState.SuccessCallUnit(
                        url = "",
                        unit = unit,
                        shouldConfigureUserAgent = this.second
                    )
                )
            else resourceState.postValue(
                ResourceState.SuccessCallUnit(
                    url = this.first,
                    unit = unit,
                    shouldConfigureUserAgent = this.second
                )
            )
        }
    }

    fun continueWithProcess(resource: CronoResource) {
        // The loader runs before the configuration is read, and its return value is not used.
        loaderJsUseCaseImpl(resource)
        // Inside apply, parameters, resourceId, typeOfResource, activityId and agent are read from
        // the configuration result, not from this class.
        resourceConfigUseCaseImpl.execute(resource).apply {
            resourceState.postValue(
                ResourceState.ContinueWithProcess(
                    parameters = parameters,
                    resourceId = resourceId,
                    typeOfResource = typeOfResource,
                    activityId = activityId,
                    agent = agent
                )
            )
        }
    }
}
