/*
 * Holds a named group of search results, shown as one section in the finder list.
 */
package com.caltenor.multiui.views.smartphone.finder.Model

import com.caltenor.crono.entities.CronoResultSearch

class CronoResult(val name:String, val itemInner: List<CronoResultSearch>) {
}
