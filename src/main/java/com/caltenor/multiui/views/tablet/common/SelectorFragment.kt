package com.caltenor.multiui.views.tablet.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.caltenor.multiui.databinding.FragmentSelectorBinding
import com.caltenor.multiui.views.tablet.common.dialog.ItemSelectionDialog

/**
 * Fragment que contiene la funcionalidad para el comportamento del componente
 * ClassSelector.
 */
class SelectorFragment : Fragment() {

  /**
   * Interfaz que notifica cuando se cambia el valor del selector.
   */
  interface OnSelectorFragmentListener {

    /**
     * Notifica el elemento seleccionado y su posición.
     */
    fun onSelectorFragmentItemSelected(element: Any?, position: Int)
  }

  /**
   * Interfaz que obtiene los valores de la vista del ClassSelector.
   */
  interface OnSelectorFragmentInteractionListener {

    /**
     * Obtiene los datos de la vista.
     */
    fun onSelectorFragmentInteraction(selectorFragment: SelectorFragment)
  }

  /**
   * Null until onCreateView runs, so an earlier setItemSelected call changes nothing on screen.
   */
  private var binding: FragmentSelectorBinding? = null

  private var items: List<Any?> = mutableListOf()
  private var fragmentInteractionListener: OnSelectorFragmentInteractionListener? = null
  private var fragmentListener: OnSelectorFragmentListener? = null
  private var title: String? = ""

  private fun initView() {
    // The dialog is built on every click, so it shows the items set at click time, not those set
    // when the view was created.
    binding?.fragmentSelectorContainerClassSelectorContainer?.setOnClickListener {
      try {
        val itemSelectionDialog = ItemSelectionDialog.newInstance()
        itemSelectionDialog.setItems(items)
        itemSelectionDialog.setItemSelectionListener(object :
            ItemSelectionDialog.ItemSelectionListener {
          override fun itemSelected(element: Any?, position: Int) {
            // A null selection leaves the label as it was but is still passed to the listener.
            element?.let { setItemSelected(it) }
            fragmentListener?.onSelectorFragmentItemSelected(element, position)
          }
        })
        // The title is used as the dialog's FragmentManager tag and may be null. Without a host
        // activity the dialog is not shown.
        activity?.let { itemSelectionDialog.show(it.supportFragmentManager, title) }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = FragmentSelectorBinding.inflate(inflater, container, false)
    initView()
    return binding?.root
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host activity that implements the interaction interface is asked to fill in items,
    // listener and title as soon as the fragment attaches, before its view exists.
    if (context is OnSelectorFragmentInteractionListener) {
      fragmentInteractionListener = context
      context.onSelectorFragmentInteraction(this)
    }
  }

  override fun onDetach() {
    super.onDetach()
    fragmentInteractionListener = null
  }

  /**
   * Asigna los elementos con que se inicia el componente.
   *
   *
   * @param items [List].
   */
  fun setItems(items: List<Any?>?) {
    // Null is stored as an empty list, so the dialog always gets a non-null list.
    this.items = items ?: mutableListOf()
  }

  /**
   * Notifica la interfaz del componente.
   *
   *
   * @param listener [OnSelectorFragmentListener].
   */
  fun setListener(listener: OnSelectorFragmentListener?) {
    this.fragmentListener = listener
  }

  /**
   * Titulo por el cual se guarda el dialogo como tag en el FragmentManager.
   *
   * @param title String.
   */
  fun setTitle(title: String?) {
    this.title = title
  }

  /**
   * Setea el elemento seleccionado del selector.
   *
   * @param itemSelected Any.
   */
  fun setItemSelected(itemSelected: Any?) {
    binding?.fragmentSelectorLabelClassName?.text = itemSelected.toString()
  }
}
