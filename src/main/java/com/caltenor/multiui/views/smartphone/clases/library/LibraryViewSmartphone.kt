/*
 * Displays one library collection: its title, plus either a localized empty message or a centred
 * Flexbox grid of its resources. Every constructor inflates the layout and localizes the message,
 * so the view works however it is created. Callers set classHelperInterface and then call
 * setLibrary. The helper is read only when setLibrary builds the resource adapter, so changing it
 * later does not affect a grid already bound.
 */
package com.caltenor.multiui.views.smartphone.clases.library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ClaseBibliotecaViewSmartphoneBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.smartphone.clases.library.adapter.LibraryCollectionsAdapter

class LibraryViewSmartphone : LinearLayout {

    private lateinit var binding: ClaseBibliotecaViewSmartphoneBinding

    var classHelperInterface: ClassHelperInterface? = null

    var cronoCollection: CronoCollection? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // attachToRoot true adds the inflated layout directly as children of this LinearLayout.
        binding = ClaseBibliotecaViewSmartphoneBinding.inflate(LayoutInflater.from(context), this, true)
        loadLanguage()
    }

    private fun loadLanguage() {
        binding.claseBibliotecaViewSmartphoneLabelNoCollectionMessage.text = LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_LIBRARY_RESOURCES)
    }

    fun setLibrary(cronoCollection: CronoCollection) {
        binding.claseBibliotecaViewSmartphoneLabelCollectionName.text = cronoCollection.title
        // The message is localized again on every bind, so a language change made after
        // construction shows on the next setLibrary call.
        binding.claseBibliotecaViewSmartphoneLabelNoCollectionMessage.text = LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_LIBRARY_RESOURCES)
        // The resources are shallow-copied before sorting, so the collection's own list keeps its
        // order. A null list, or a clone that is not an ArrayList, becomes an empty list and leads
        // to the empty message.
        val resources = cronoCollection.resources?.clone() as? ArrayList<CronoResource> ?: ArrayList()
        CronoResource.sortResources(resources)
        if (resources.isEmpty()) {
            binding.claseBibliotecaViewSmartphoneLabelNoCollectionMessage.show()
            binding.claseBibliotecaViewSmartphoneContainerCollectionsList.hide()
        } else {
            // A new adapter and layout manager are created on each bind that has resources, so a
            // reused view does not carry over the previous collection's grid state.
            val adapter = LibraryCollectionsAdapter(classHelperInterface)
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.CENTER
            binding.claseBibliotecaViewSmartphoneLabelNoCollectionMessage.hide()
            binding.claseBibliotecaViewSmartphoneContainerCollectionsList.adapter = adapter
            binding.claseBibliotecaViewSmartphoneContainerCollectionsList.layoutManager = layoutManager
            // The list is submitted only after the adapter and layout manager are attached, and
            // the container is shown once it is populated.
            adapter.submitList(resources)
            binding.claseBibliotecaViewSmartphoneContainerCollectionsList.show()
        }
    }

}
