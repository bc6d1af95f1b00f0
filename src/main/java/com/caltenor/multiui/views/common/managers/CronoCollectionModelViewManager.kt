/*
 * Maps CronoCollection entities to view models and flattens a tree of collection view models into
 * one pre-order list. While flattening, each node gets an index path giving its position at each
 * level from the root, and each child gets parentId set to its parent's identification, so the
 * flat list still records the tree shape. A shared manager is kept in the companion object and
 * created on the first getInstance call.
 */
package com.caltenor.multiui.views.common.managers

import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.views.common.mappers.CronoCollectionMapper
import com.caltenor.multiui.views.common.model.CronoCollectionModelView

class CronoCollectionModelViewManager {

    /**
     * The mapper turns entities into view models; it recurses into children through
     * CronoCollectionMapper's own shared instance.
     */
    val mapper: CronoCollectionMapper = CronoCollectionMapper()

    companion object Factory {
        // This property is public and mutable, so code outside getInstance can also replace or
        // clear the shared manager.
        var manager : CronoCollectionModelViewManager? = null
        fun getInstance(): CronoCollectionModelViewManager {
            if (manager != null)
                return manager!!
            else {
                manager = CronoCollectionModelViewManager()
                return manager!!
            }
        }
    }

    /**
     * Each root's position is appended to its existing index list, not set, so roots are expected
     * to arrive with empty index lists. Example: roots A and B, where B has children C and D, give
     * [A, B, C, D] with indexes [0], [1], [1,0], [1,1].
     */
    fun getFullList(collectionList: List<CronoCollectionModelView>): List<CronoCollectionModelView> {
        val fullList = mutableListOf<CronoCollectionModelView>()
        for(i in 0 until collectionList.size){
           val cronoCollectionModelView = collectionList[i]
           cronoCollectionModelView.index.add(i)
           setCronoCollectionSubsections(fullList, cronoCollectionModelView, cronoCollectionModelView.index)
        }
        return fullList
    }

    /**
     * Pre-order walk: the node is added before its children, so a parent always comes before its
     * descendants in fullList.
     */
    private fun setCronoCollectionSubsections(
            fullList: MutableList<CronoCollectionModelView>,
            cronoCollectionModelView: CronoCollectionModelView,
            index: List<Int>
    ) {
        fullList.add(cronoCollectionModelView)
        val collections = cronoCollectionModelView.collections
        if (collections != null) {
            for (i in 0 until collections.size) {
                collections[i].parentId =
                        cronoCollectionModelView.identification

                //copy current index to new object
                val newIndex: MutableList<Int> = ArrayList<Int>(index)
                // Each child gets its own copy of the path, so siblings never share one list and
                // extending one child's path cannot change another's.
                newIndex.add(i)
                collections[i].index = newIndex

                setCronoCollectionSubsections(
                        fullList,
                        collections[i],
                        newIndex
                )
            }
        }
    }

    /**
     * Entities are mapped in order with their children nested; parentId and index are not set
     * here, so getFullList must run to fill them.
     */
    fun getViewListFromEntityList(entityList: List<CronoCollection>): List<CronoCollectionModelView> {
        val viewList : MutableList<CronoCollectionModelView> = ArrayList()
        for (entity in entityList){
            viewList.add(mapper.mapFromEntity(entity))
        }
        return viewList
    }

}
