package com.caltenor.multiui.views.smartphone.clases.library.contract

import com.caltenor.multiui.views.common.model.CronoCollectionModelView

interface IOnInteractionCheckFilterCollection {

    /**
     * Nos indica el item que ha sido seleccionado.
     * Entrega una nueva lista para ser actualizada.
     */
    fun onCheckedFilterCollection(position: Int, cronoCollectionsModified: List<CronoCollectionModelView>)

}
