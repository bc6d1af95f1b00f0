/*
 * Builds link resources from the shared configuration: each entry of the first link category
 * becomes one CronoResource, with its key as title, its value as path, the format in TYPE and an
 * icon picked from the key.
 */
package com.caltenor.multiui.managers.appsYenlaces

import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.LinkCategory
import com.caltenor.multiui.R

object EnlacesManager {

    /**
     * Mutable and exposed as a Java field, so changing it alters the format of every resource
     * built afterwards.
     */
    @JvmField
    var TYPE = "ENLACE"

    fun getExternalLinks(): List<CronoResource> {
        val enlaces: List<LinkCategory>? =
            CronoConfigurationCaltenor.sharedInstance().optionsCategoryLinks
        val externalLinks = arrayListOf<CronoResource>()

        // Only the first category is read; a null configuration, an empty category list or a null
        // links map all yield an empty list.
        val category = enlaces?.firstOrNull()?.links?.entries
        category?.forEach {

            val resource = CronoResource()
            resource.title = it.key.toString()
            resource.path = it.value.toString()
            resource.setExternalLink(true)
            resource.resourceIdIcon = getIdResource(it.key.toString())
            resource.format = TYPE
            externalLinks.add(resource)
        }
        return externalLinks
    }


    private fun getIdResource(value: String): Int {

        // Checks run in order with case-sensitive contains, so a key holding both "LMS" and
        // "UNOi.com" gets the LMS icon; a key matching none falls back to the empty icon.
        when {
            value.contains("LMS") -> {
                return R.drawable.screenlms
            }
            value.contains("UNOi.com") -> {
                return R.drawable.screenuno
            }
            value.contains("WolframAlpha") -> {
                return R.drawable.screenwolfram
            }
        }
        return R.drawable.ic_enlaces_img_empty


    }

}
