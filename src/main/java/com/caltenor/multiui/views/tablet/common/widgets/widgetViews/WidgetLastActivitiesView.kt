package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentWidgetLastActivitiesBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.tablet.common.widgets.adapters.LastActivitiesAdapter

/**
 * Widget para mostrar las últimas actividades realizadas.
 */
class WidgetLastActivitiesView : ConstraintLayout {

    /** Binding de la clase. */
    private var binding: FragmentWidgetLastActivitiesBinding? = null

    /** Listener. */
    private var listener: WidgetInteractionListener? = null

    /**
     * Constructor.
     *
     * @param context  Contexto.
     * @param listener Listener.
     */
    constructor(context: Context, listener: WidgetInteractionListener?) : super(context) {
        // Stored before init() and only read in loadTasks(), where it is handed to the adapter. It
        // may stay null.
        this.listener = listener
        init()
    }

    /** Constructor. */
    constructor(context: Context) : super(context) { init() }

    /**
     * Constructor.
     *
     * @param context Contexto.
     * @param attrs   Parámetros.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }

    /**
     * Constructor.
     *
     * @param context  Contexto.
     * @param attrs    Parámetros.
     * @param defStyle Estilo por defecto.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs, defStyle
    ) { init() }

    /** Inicia el widget. */
    private fun init() {
        initLayout()
    }

    /** Inicia los textos y el adaptador. */
    fun initData() {
        initValuesLanguage()
        loadTasks()
    }

    /** Inicia los textos traducidos. */
    private fun initValuesLanguage() {
        binding?.apply {
            val language = LanguageManager.sharedInstance()
            fragmentWidgetLastActivitiesLabelTitle.text =
                language.localize(key = R.string.widget_last_activities_title)
            fragmentWidgetLastActivitiesLabelTitlePlaceholder.text =
                language.localize(key = R.string.widget_last_activities_placeholder_title)
        }
    }

    /** Inicia el layout. */
    private fun initLayout() {
        // attachToRoot is true, so the inflated layout is added as a child of this
        // ConstraintLayout.
        binding = FragmentWidgetLastActivitiesBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** Carga las últimas actividades. */
    private fun loadTasks() {
        // At most ARRAY_SIZE_LIMIT (5) tasks are requested. The !! throws NullPointerException if
        // getLastTasks returns null.
        val list = CronoContent.sharedInstance().getLastTasks(ARRAY_SIZE_LIMIT)!!
        // On an empty list the list is hidden and the empty placeholder is shown.
        if (list.isNotEmpty()) {
            binding?.apply {
                fragmentWidgetLastActivitiesRecyclerViewMain.show()
                fragmentWidgetLastActivitiesGroupEmptyTask.hide()
                fragmentWidgetLastActivitiesRecyclerViewMain.layoutManager =
                    LinearLayoutManager(context)
                fragmentWidgetLastActivitiesRecyclerViewMain.setHasFixedSize(true)
                // A new adapter is built on every call, so calling initData again replaces the
                // shown list rather than adding to it.
                val adapter = LastActivitiesAdapter(list, listener)
                fragmentWidgetLastActivitiesRecyclerViewMain.adapter = adapter
            }
        } else {
            binding?.apply {
                fragmentWidgetLastActivitiesRecyclerViewMain.hide()
                fragmentWidgetLastActivitiesGroupEmptyTask.show()
            }
        }
    }
}
