/*
 * Contract for fetching the configuration that belongs to a resource.
 */
package com.caltenor.multiui.domain.usecases

import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.domain.models.ResourceConfig

interface ResourceConfigUseCase {
    fun execute(resource: CronoResource): ResourceConfig
}
