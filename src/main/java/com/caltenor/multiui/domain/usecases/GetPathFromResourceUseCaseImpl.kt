/*
 * Forwards each call straight to the repository's getPathFromResource and returns its pair
 * unchanged, adding no checks, caching or error handling.
 */
package com.caltenor.multiui.domain.usecases

import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.domain.repository.CustomWVResourceRepository

class GetPathFromResourceUseCaseImpl(private val customWVResourceRepository: CustomWVResourceRepository) : GetPathFromResourceUseCase {
    override fun invoke(resource: CronoResource): Pair<String, Boolean> {
        return customWVResourceRepository.getPathFromResource(resource)
    }
}
