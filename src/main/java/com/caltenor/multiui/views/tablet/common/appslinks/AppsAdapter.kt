/*
 * Lists CronoResource entries as RecyclerView rows, one row per list element in list order. Each
 * row shows the title and description, colours the description by device type, and loads the icon
 * from an app resource through Glide. A tap on a row records a usage stat and then passes the
 * resource on to the click listener.
 */
package com.caltenor.multiui.views.tablet.common.appslinks

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltenor.common.extension.isSmartphone
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.AppsRowBinding
import com.caltenor.multiui.views.common.ElementClickListener

/**
 * Adaptador para las Apps.
 */
class AppsAdapter(
    private val cronoResources: List<CronoResource>,
    private val elementClickListener: ElementClickListener?
) : RecyclerView.Adapter<AppsAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = AppsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  class ViewHolder(var binding: AppsRowBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(cronoResource: CronoResource, elementClickListener: ElementClickListener?) {
      binding.appsLinksRowLabelTitle.text = cronoResource.title
      binding.appsLinksRowLabelDescription.text = cronoResource.descriptionResource
      setColorTextType()
      setResourceIcon(binding, cronoResource)
      binding.appsLinksRowContainerParent.setOnClickListener {
        // When the listener is null, a tap does nothing, not even the usage tracking.
        elementClickListener?.run {
          CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
              CronoManagerStats.sharedInstance().formatMessage(
                  "AppsUNOi", "AccesoAppUNOi", cronoResource.title, true
              )
          )
          // The resource goes to the listener with null as the second argument.
          onElementClick(
              cronoResource,
              null
          )
        }
      }
    }

    /**
     *  Coloca el color del texto de descripción según el tipo (Smartphone o Tablet)
     */
    private fun setColorTextType() {
      // The colour is set again on every bind, so a recycled row never keeps the colour from an
      // earlier row.
      if (binding.root.context.isSmartphone()) {
        binding.appsLinksRowLabelDescription.setTextColor(
            ContextCompat.getColor(binding.root.context, R.color.app_description_smartphone)
        )
      } else {
        binding.appsLinksRowLabelDescription.setTextColor(
            ContextCompat.getColor(binding.root.context, R.color.app_description_tablet)
        )
      }
    }

    /**
     * Turns the icon's resource id into an android.resource URI built from its package, type and
     * entry names, so Glide can load it like any other URI. An id that is not a valid resource
     * makes the Resources lookups throw.
     */
    private fun setResourceIcon(binding: AppsRowBinding, cronoResource: CronoResource) {
      with(binding.root.context.resources) {
        val parserImageURL = Uri.Builder().scheme(android.content.ContentResolver.SCHEME_ANDROID_RESOURCE)
          .authority(getResourcePackageName(cronoResource.resourceIdIcon))
            .appendPath(getResourceTypeName(cronoResource.resourceIdIcon))
            .appendPath(getResourceEntryName(cronoResource.resourceIdIcon))
            .build()
        Glide.with(binding.root.context).load(parserImageURL).into(binding.appsLinksRowImgIcon)
      }
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The position indexes straight into the constructor's list, whose size getItemCount reports.
    holder.bind(cronoResources[position], elementClickListener)
  }

  override fun getItemCount(): Int = cronoResources.size
}
