/*
 * Converts CronoCollection entities to CronoCollectionModelView objects and back, copying each
 * field and recursing into nested collections so that a whole tree is converted. Child nodes are
 * converted through the shared instance from the companion object, not through this. Only
 * identification, descriptionCollection, catalog, title, extraAttributes, resources, timestamp,
 * isSelected and collections are carried across.
 */
package com.caltenor.multiui.views.common.mappers

import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.views.common.model.CronoCollectionModelView

class CronoCollectionMapper : Mapper<CronoCollection, CronoCollectionModelView> {


    companion object Factory {
        /**
         * Created on the first getInstance call and then reused for every recursive child
         * conversion.
         */
        private var cronocollectionMapper: CronoCollectionMapper? = null

        fun getInstance(): CronoCollectionMapper {
            if (cronocollectionMapper != null)
                return cronocollectionMapper!!
            else {
                cronocollectionMapper = CronoCollectionMapper()
                return cronocollectionMapper!!
            }
        }
    }

    /**
     * Example: an entity with two children, one of which has a child of its own, yields a view
     * whose collections holds two mapped children, and the first of those holds one more.
     */
    override fun mapFromEntity(entity: CronoCollection): CronoCollectionModelView {
        val cronoCollectionModelView= CronoCollectionModelView()
        cronoCollectionModelView.identification = entity.identification
        cronoCollectionModelView.descriptionCollection = entity.descriptionCollection
        cronoCollectionModelView.catalog = entity.catalog
        cronoCollectionModelView.title = entity.title
        cronoCollectionModelView.extraAttributes = entity.extraAttributes
        cronoCollectionModelView.resources = entity.resources
        cronoCollectionModelView.timestamp = entity.timestamp
        cronoCollectionModelView.isSelected = entity.isSelected

        // Children are added through a safe call, so if the new view's collections list is null
        // they are skipped without error.
        if (entity.collections != null)
        for (i in 0 until entity.collections.size){
            val entityChild = CronoCollectionMapper.getInstance().mapFromEntity(entity.collections[i])
            cronoCollectionModelView.collections?.add(entityChild)
        }



        return cronoCollectionModelView
    }

    /**
     * Works like mapFromEntity in the opposite direction, from view model back to entity.
     */
    override fun mapToEntity(model: CronoCollectionModelView): CronoCollection {
        val cronoCollection = CronoCollection()
        cronoCollection.identification = model.identification
        cronoCollection.descriptionCollection = model.descriptionCollection
        cronoCollection.catalog = model.catalog
        cronoCollection.title = model.title
        cronoCollection.extraAttributes = model.extraAttributes
        cronoCollection.resources = model.resources
        cronoCollection.timestamp = model.timestamp
        cronoCollection.isSelected = model.isSelected

        // The entity's collections is always reset to a new empty list, so children come only from
        // the model, and a model with null collections yields an empty list rather than null.
        cronoCollection.collections = arrayListOf()

        // Reading it into a local value lets the null check smart-cast it for the loop.
        val modelCollections = model.collections
        if (modelCollections != null)
        for (i in 0 until modelCollections.size){
            val modelChild = CronoCollectionMapper.getInstance().mapToEntity(modelCollections[i])
            cronoCollection.collections?.add(modelChild)
        }

        return cronoCollection
    }



    }
