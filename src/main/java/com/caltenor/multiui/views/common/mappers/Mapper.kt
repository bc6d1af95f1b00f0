/*
 * A two-way conversion contract between an entity type E and a view type V.
 */
package com.caltenor.multiui.views.common.mappers

interface Mapper<E, V> {

    fun mapFromEntity(entity: E) : V

    fun mapToEntity(model: V): E

}
