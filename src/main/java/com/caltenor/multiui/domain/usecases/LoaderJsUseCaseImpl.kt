/*
 * Rewrites the resource's loader script through the repository only when existLoaderJs reports it
 * exists; otherwise the call does nothing.
 */
package com.caltenor.multiui.domain.usecases

import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.domain.repository.CustomWVResourceRepository

class LoaderJsUseCaseImpl(private val customWVResourceRepository: CustomWVResourceRepository) : LoaderJsUseCase {
    override fun invoke(resource: CronoResource) {
        val existJs = customWVResourceRepository.existLoaderJs(resource)
        if (existJs) {
            val whatToReplace = "var contents = loaderAsset.contents;"
            // The search text itself is passed as the replacement type, so the repository chooses
            // the replacement text from it.
            val theReplacement = this.customWVResourceRepository.getReplacementForPathLoaderJS(whatToReplace)
            customWVResourceRepository.getPathLoaderJSFromResource(resource, whatToReplace, theReplacement)
        }
    }
}
