/*
 * Contract the use cases delegate to; LoaderJsUseCaseImpl calls existLoaderJs, then
 * getReplacementForPathLoaderJS, then getPathLoaderJSFromResource, in that order.
 */
package com.caltenor.multiui.domain.repository

import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.domain.models.ResourceConfig

interface CustomWVResourceRepository {
    /**
     * Returns nothing, so the effect of the replacement stays inside the implementation.
     */
    fun getPathLoaderJSFromResource(resource: CronoResource, whatToReplace: String, theReplacement: String)
    fun getReplacementForPathLoaderJS(typeOfReplacement: String): String
    fun existLoaderJs(resource: CronoResource): Boolean
    // get the config resource to execute.
    fun getConfigResource(resource: CronoResource): ResourceConfig
    fun getPathFromResource(resource: CronoResource): Pair<String, Boolean>
}
