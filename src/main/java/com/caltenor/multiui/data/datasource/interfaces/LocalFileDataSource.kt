package com.caltenor.multiui.data.datasource.interfaces

import com.caltenor.crono.entities.CronoResource

import kotlin.Pair

/**
 * Resolves load paths and loader JS details for a CronoResource within this module.
 */
interface LocalFileDataSource {

    /**
     * Get the main path to load
     * @param resource CronoResource for generate path to load
     * @return Pair<String, Boolean>: first: path to load, second: is local path -> true
     */
    fun getPathFromResource(resource: CronoResource): Pair<String, Boolean>

    fun getPathLoaderJSFromResource(resource: CronoResource, pattern: String, replacement: String)

    fun getReplacementForPathLoaderJS(pattern: String): String

    fun existLoaderJs(resource: CronoResource): Boolean

    fun getUserAgent(path: String): Boolean

}
