/*
 * Supplies a fixed catalogue of embedded apps: each call builds a fresh list of two hard-coded
 * resources, Geoplano then Regletas. Because the list is new every time, callers may change it
 * without affecting later calls.
 */
package com.caltenor.multiui.managers.appsYenlaces

import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.R

public object AppsManager {

    public fun getApps(): List<CronoResource> {
        val appsList: ArrayList<CronoResource> = arrayListOf()
        val apps: CronoResource = CronoResource().apply {
            title = "Geoplano"
            descriptionResource = "Crescemos App"
            resourceIdIcon = R.drawable.img_apps_base
            path = "file:///android_asset/apps/Geoplano"
            format = "appsunoi"
            isEmbedded = true
            }

        appsList.add(apps)

        val appsRegletas : CronoResource =  CronoResource().apply {
            title = "Regletas"
            descriptionResource = "Crescemos App"
            resourceIdIcon = R.drawable.appsregletas
            format =  "appsunoi"
            path = "file:///android_asset/apps/Regletas"
            isEmbedded = true
        }
         appsList.add(appsRegletas)
        return appsList
    }

}
