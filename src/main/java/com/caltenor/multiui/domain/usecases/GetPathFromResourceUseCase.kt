/*
 * Callable contract that maps a resource to a string and boolean pair.
 */
package com.caltenor.multiui.domain.usecases

import com.caltenor.crono.entities.CronoResource

interface GetPathFromResourceUseCase {
    operator fun invoke(resource: CronoResource): Pair<String, Boolean>
}
