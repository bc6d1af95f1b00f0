/*
 * Declares a single lookup that turns a CronoResource into its ResourceConfig.
 */
package com.caltenor.multiui.data.datasource.interfaces

import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.domain.models.ResourceConfig

interface ConfigResourceDataSource {

    fun getConfigResource(resource: CronoResource): ResourceConfig
}
