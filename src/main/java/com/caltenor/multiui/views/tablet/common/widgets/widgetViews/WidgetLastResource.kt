package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentWidgetLastvisitedResourcesBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.preferences.AppPreferences
import com.caltenor.multiui.views.tablet.common.widgets.adapters.WidgetLastResourcesAdapter

/**
 * WidgetLastResource
 *
 * Clase View del widget de los últimos recursos visitados por el usuario.
 */
class WidgetLastResource : ConstraintLayout {

    /** Binding del layout. */
    private val binding: FragmentWidgetLastvisitedResourcesBinding

    /** Listener del widget. */
    private var listener: WidgetInteractionListener? = null

    /**
     * Constructor.
     *
     * @param context  Contexto.
     * @param listener Listener del widget.
     */
    constructor(context: Context, listener: WidgetInteractionListener?) : this(context) {
        // Delegation runs first, so the layout is already inflated when the listener is stored.
        // The listener is only read when loadValues builds the adapter.
        this.listener = listener
    }

    /** Constructor. */
    constructor(context: Context) : this(context, null as AttributeSet?, 0)

    /**
     * Constructor.
     *
     * @param context Contexto.
     * @param attrs   Parámetros.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Constructor.
     *
     * @param context      Contexto.
     * @param attrs        Parámetros.
     * @param defStyleAttr Estilo por defecto.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // binding is a val, so it is assigned here, in the one constructor that every other
        // constructor delegates to.
        binding = FragmentWidgetLastvisitedResourcesBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The constructors do not call this, so the owner must call it after creation to fill the
     * texts and the list.
     */
    fun initData() {
        initValuesLanguage()
        loadValues()
    }

    /**
     * Método para iniciar los textos traducidos.
     */
    private fun initValuesLanguage() {
        binding.tvResource.text = LanguageManager.sharedInstance().localize(R.string.LAST_CONTENTS_VIEWED)
        binding.tvLabelVacia.text = LanguageManager.sharedInstance().localize(R.string.LAST_RESOURCES_UNAVAILABLE)
    }

    /**
     * Método para cargar los últimos recursos visitados por el usuario.
     */
    fun loadValues() {
        //  Recogemos los ultimos recursos visitados.
        val user: CronoUser = CronoSessionManager.sharedInstance().getUser()
        // Recent resources are read per user, so the list belongs to whichever user the session
        // holds when this runs.
        val galleryList =AppPreferences.getLastsResourcesVisited(user)
        // An empty list shows the empty-state group and hides the list.
        if (galleryList.isEmpty()) {
            binding.groupllNingunRecursoVisitado.show()
            binding.llRecursos.hide()
        } else {
            binding.groupllNingunRecursoVisitado.hide()
            //  Metemos el listado de los ultimos recursos visitados al adapter.
            val adapter = WidgetLastResourcesAdapter(listener)
            // Horizontal and not reversed, so resources scroll sideways in visit order.
            val layoutManager = LinearLayoutManager(binding.llRecursos.context, LinearLayoutManager.HORIZONTAL, false)
            binding.llRecursos.layoutManager = layoutManager
            binding.llRecursos.adapter = adapter
            // The list is submitted after the adapter is attached. Each call builds a fresh
            // adapter, so no earlier list carries over.
            adapter.submitList(galleryList)
            // The list is shown only once it has its layout manager, adapter and data.
            binding.llRecursos.show()
        }
    }
}
