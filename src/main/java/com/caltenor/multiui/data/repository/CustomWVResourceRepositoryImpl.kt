/*
 * Implements the web-view resource repository by passing every call unchanged to one of two data
 * sources: file and loader-script lookups go to the local file source, and the resource
 * configuration comes from the config source. It keeps no state of its own, so all results and
 * side effects are those of the data sources.
 */
package com.caltenor.multiui.data.repository

import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.data.datasource.interfaces.ConfigResourceDataSource
import com.caltenor.multiui.data.datasource.interfaces.LocalFileDataSource
import com.caltenor.multiui.domain.models.ResourceConfig
import com.caltenor.multiui.domain.repository.CustomWVResourceRepository

class CustomWVResourceRepositoryImpl(
    private val localFileDataSource: LocalFileDataSource,
    private val configResourceDataSource: ConfigResourceDataSource
) : CustomWVResourceRepository {

    override fun getPathFromResource(resource: CronoResource): Pair<String, Boolean> {
        return localFileDataSource.getPathFromResource(resource)
    }

    override fun existLoaderJs(resource: CronoResource): Boolean {
        return localFileDataSource.existLoaderJs(resource)
    }

    override fun getReplacementForPathLoaderJS(pattern: String): String {
        return localFileDataSource.getReplacementForPathLoaderJS(pattern)
    }

    /**
     * Returns nothing; any effect of the pattern replacement happens inside the local file source.
     */
    override fun getPathLoaderJSFromResource(
        resource: CronoResource, pattern: String, replacement: String
    ) {
        localFileDataSource.getPathLoaderJSFromResource(resource, pattern, replacement)
    }

    override fun getConfigResource(resource: CronoResource): ResourceConfig {
        return configResourceDataSource.getConfigResource(resource)
    }
}
