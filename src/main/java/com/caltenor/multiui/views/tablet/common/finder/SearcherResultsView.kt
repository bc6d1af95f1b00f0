/*
 * Runs a text search and sorts the results into four section views, shown in the order resources,
 * projects, library and activities. Each result's type number picks its section and item view;
 * unknown types are dropped. The caller must set both listener fields before calling
 * setSearchPattern, because each item view copies them when it is created.
 */
package com.caltenor.multiui.views.tablet.common.finder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoResultSearch
import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ResultadosBusquedaViewBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.interfaces.CloseDialogListener
import com.caltenor.multiui.views.common.views.VerticalResourceView

class SearcherResultsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view.
     */
    private var binding: ResultadosBusquedaViewBinding? = null

    /**
     * Given to every result item view so their clicks reach the hosting fragment.
     */
    var classHelperInterface: ClassHelperInterface? = null

    /** Closes the popup showing these results, before a video or audio resource opens. */
    var closeDialogListener: CloseDialogListener? = null

    init {
        init()
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        binding = ResultadosBusquedaViewBinding.inflate(layoutInflater, this, true)
    }

    private fun addResourceSearchItemView(categorySearchItemViewResources:CategorySearchItemView, cronoResultSearch: CronoResultSearch) {
        // The entity cast uses as?, so an entity that is not a CronoResource passes null to
        // setResource. Only resource items receive closeDialogListener.
        val verticalResourceView = VerticalResourceView(categorySearchItemViewResources.context, 2).apply {
            setResource(cronoResultSearch.entity as? CronoResource)
            setClassHelperInterface(this@SearcherResultsView.classHelperInterface)
            setListener(this@SearcherResultsView.closeDialogListener)
        }

        categorySearchItemViewResources.add(verticalResourceView)
    }

    fun setSearchPattern(cronoUser: CronoUser?, pattern: String, downloaded: Boolean ){
        // Runs synchronously on the calling thread.
        val list = CronoContent.sharedInstance().searchByText(pattern, cronoUser, downloaded)

        val categorySearchItemViewResources = CategorySearchItemView(context)
        val categorySearchItemViewProjects = CategorySearchItemView(context)
        val categorySearchItemViewLibrary = CategorySearchItemView(context)
        val categorySearchItemViewActivities = CategorySearchItemView(context)


        // Clearing first keeps a second call from stacking new sections under old ones; all four
        // sections are added even when they stay empty.
        binding?.llResultados?.run {
            removeAllViews()
            addView(categorySearchItemViewResources)
            addView(categorySearchItemViewProjects)
            addView(categorySearchItemViewLibrary)
            addView(categorySearchItemViewActivities)
        }

        for (cronoResultSearch in list) {
            // 1 goes to projects, 2 to library, 3 to activities, and 4, 5, 6 and 9 to resources; a
            // result of type 7, for example, is not shown.
            when (cronoResultSearch.type) {

                3 -> {
                    // The projects section's context serves every item view; all four sections
                    // were created with the same context.
                    val activitySearchItemView= ActivitySearchItemView(categorySearchItemViewProjects.context).apply {
                        setResource(cronoResultSearch)
                        classHelperInterface = this@SearcherResultsView.classHelperInterface
                    }

                    categorySearchItemViewActivities.add(activitySearchItemView)
                }

                1 -> {
                    val projectSearchItemView = ProjectSearchItemView(categorySearchItemViewProjects.context).apply {
                        setResource(cronoResultSearch)
                        classHelperInterface = this@SearcherResultsView.classHelperInterface
                    }

                    categorySearchItemViewProjects.add(projectSearchItemView)
                }

                4,
                5,
                6,
                9 -> {
                    addResourceSearchItemView(categorySearchItemViewResources, cronoResultSearch)
                }
                2 -> {
                    val librarySearchItemView = LibrarySearchItemView(categorySearchItemViewProjects.context).apply {
                        setResource(cronoResultSearch)
                        classHelperInterface = this@SearcherResultsView.classHelperInterface
                    }
                    categorySearchItemViewLibrary!!.add(librarySearchItemView)
                }
                else -> {
                    // Do nothing
                }
            }

        }

        //TITLES
        categorySearchItemViewActivities.setTitle(
            LanguageManager.sharedInstance().localize(R.string.ACTIVITIES)
        )
        // Titles are set after the items and are set on every section, even one the search left
        // empty.
        categorySearchItemViewLibrary.setTitle(
            LanguageManager.sharedInstance().localize(R.string.LIBRARY)
        )
        categorySearchItemViewProjects.setTitle(
            LanguageManager.sharedInstance().localize(R.string.PROJECTS)
        )
        categorySearchItemViewResources.setTitle(
            LanguageManager.sharedInstance().localize(R.string.RESOURCES)
        )
    }
}
