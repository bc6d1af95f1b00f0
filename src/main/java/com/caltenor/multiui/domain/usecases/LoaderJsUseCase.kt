/*
 * Callable contract for running the loader script step on one resource.
 */
package com.caltenor.multiui.domain.usecases

import com.caltenor.crono.entities.CronoResource

interface LoaderJsUseCase {
    operator fun invoke(resource: CronoResource)
}
