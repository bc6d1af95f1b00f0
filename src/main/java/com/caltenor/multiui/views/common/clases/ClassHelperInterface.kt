/*
 * Declares what a class-view helper offers: handling an element click, collapsing everything, and
 * returning the selected subject, class and activity, each nullable.
 */
package com.caltenor.multiui.views.common.clases

import androidx.fragment.app.FragmentActivity

import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject

interface ClassHelperInterface {

    fun onElementClick(element: Any?, cronoProject: Any?)

    fun collapseAll()

    fun getCronoSubjectSelected(): CronoSubject?

    fun getCronoClassSelected(): CronoClass?

    fun getActivity(): FragmentActivity?
}
