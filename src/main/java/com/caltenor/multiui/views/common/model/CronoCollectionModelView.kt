/*
 * A mutable view model for a collection node. It carries display flags, an optional resource list,
 * its child collections and a parent id. isParentOf compares index lists to relate two nodes, and
 * the Factory builds a node that has only a title.
 */
package com.caltenor.multiui.views.common.model

import com.caltenor.common.extension.startsWith
import com.caltenor.crono.entities.CronoResource

class CronoCollectionModelView {

    var identification: Long = 0

    var title: String? = null
    var isExpanded: Boolean = false
    var isSelected: Boolean = false
    var isHighLighted: Boolean = false
    var isVisible: Boolean = false
    /**
     * This position list is what isParentOf compares, so changing it changes parent detection.
     */
    var index: MutableList<Int> = mutableListOf()
    var parentId: Long = -1
    var catalog: String? = null
    var timestamp: Long = 0
    var extraAttributes: HashMap<String, String>? = hashMapOf()
    var descriptionCollection: String? = null
    var resources: ArrayList<CronoResource>? = arrayListOf()
    var collections: ArrayList<CronoCollectionModelView> = arrayListOf()
    var fullList: ArrayList<CronoCollectionModelView> = arrayListOf()

    fun isParentOf(cronoCollection: CronoCollectionModelView): Boolean {
        // Delegates to the imported startsWith extension, passing the other node's index as
        // receiver and this node's index as argument.
        return cronoCollection.index.startsWith(index)
    }

    companion object Factory {
        /**
         * Sets identification to -1 and the title, leaving every other field at its default.
         */
        fun getTodas(title: String): CronoCollectionModelView {
            val collection = CronoCollectionModelView()
            collection.identification = -1
            collection.title = title
            return collection
        }
    }
}
