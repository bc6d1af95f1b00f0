package com.caltenor.multiui.data.datasource.interfaces

import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.domain.models.ResourceConfig

/**
 * Implementations stay inside this module, since the interface is internal.
 */
internal interface ConfigResourceDataSource {

    fun getConfigResource(resource: CronoResource): ResourceConfig
}
