/*
 * Passes the resource straight to the repository's getConfigResource and returns its
 * ResourceConfig as is, with nothing checked or cached here.
 */
package com.caltenor.multiui.domain.usecases

import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.domain.models.ResourceConfig
import com.caltenor.multiui.domain.repository.CustomWVResourceRepository

class ResourceConfigUseCaseImpl(private val customWVResourceRepository: CustomWVResourceRepository) : ResourceConfigUseCase {
    override fun execute(resource: CronoResource): ResourceConfig {
    return  customWVResourceRepository.getConfigResource(resource)
    }
}
