/*
 * Shows a list of resources as clickable rows, each with the title of the project found for that
 * resource, the resource's type text and a circular icon. Rows come from ListAdapter, which
 * compares items with diffCallback. onBindViewHolder passes only the position, and
 * LastResourceViewHolder.bind reads the item, asks the listener for the project, fills the labels,
 * loads the icon and then sets or clears the click handler. The nullable WidgetInteractionListener
 * is used both to look up projects and to receive clicks, so without it rows show an empty title
 * and do nothing when tapped.
 */
package com.caltenor.multiui.views.tablet.common.widgets.adapters

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltenor.crono.core.utils.CronoUtils
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.DashboardWidgetLastResourceRowBinding
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetInteractionListener

class WidgetLastResourcesAdapter(private val widgetInteractionListener: WidgetInteractionListener?) :
    ListAdapter<CronoResource, WidgetLastResourcesAdapter.LastResourceViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LastResourceViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = DashboardWidgetLastResourceRowBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return LastResourceViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: LastResourceViewHolder, position: Int) {
        // The holder reads its own item through getItem, so it must only be bound at a position
        // that is valid for the list submitted now.
        holder.bind(position)
    }

    inner class LastResourceViewHolder(
        private val binding: DashboardWidgetLastResourceRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Loads the icon with three fallbacks, all circle-cropped into the same ImageView: the
         * rounded drawable from CronoUtils, then a resource id looked up by innerNameIcon, then
         * the image_resources_icon default.
         */
        private fun initIcon(cronoResource: CronoResource) {
            var drawable: Drawable? = null
            if (cronoResource.type != null) {
                try {
                    drawable = CronoUtils.getIconResourceRounded(
                        binding.root.context,
                        cronoResource.type
                    )
                } catch (e: Exception) {
                    Log.e("getIconResourceRounded", e.toString())
                }
                if (drawable != null) {
                    Glide.with(binding.root.context)
                        .load(drawable)
                        .circleCrop()
                        .into(
                            binding.dashboardWidgetLastResourceRowImgResourceImage
                        )
                } else {
                    val resourceId = CronoUtils.getResourceId(
                        binding.root.context,
                        cronoResource.type.innerNameIcon
                    )
                    // A resource id that is zero or negative is treated as not found and gives the
                    // default icon.
                    if (resourceId > 0) {
                        Glide.with(binding.root.context)
                            .load(resourceId)
                            .circleCrop()
                            .into(
                                binding.dashboardWidgetLastResourceRowImgResourceImage
                            )
                    } else {
                        Glide.with(binding.root.context)
                            .load(R.drawable.image_resources_icon)
                            .circleCrop()
                            .into(
                                binding.dashboardWidgetLastResourceRowImgResourceImage
                            )
                    }
                }
            } else {
                // A resource with no type skips both lookups and shows the default icon straight
                // away.
                Glide.with(binding.root.context)
                    .load(R.drawable.image_resources_icon)
                    .circleCrop()
                    .into(
                        binding.dashboardWidgetLastResourceRowImgResourceImage
                    )
            }
        }

        /**
         * The lambda captures the resource and project from this bind, and a reused holder
         * replaces it on each bind, so a click always reports the row's current data.
         */
        private fun initListeners(resource: CronoResource, project: CronoProject) {
            binding.root.setOnClickListener {
                widgetInteractionListener?.onClickLastResource(
                    resource,
                    project
                )
            }
        }

        fun bind(position: Int) {
            val resource = getItem(position)
            // The project is null when there is no listener or when the lookup finds nothing for
            // this identification.
            val project = widgetInteractionListener?.getProjectByResourceId(resource.identification)
            // The title label shows the project's title, not anything from the resource, and is
            // empty when no project was found.
            binding.dashboardWidgetItemResourceRowLabelResourceTitle.text =
                project?.title ?: ""
            // The type label shows the type text when it is non-empty and is cleared otherwise.
            if (resource.type != null && !TextUtils.isEmpty(
                    resource.type.type
                )
            ) {
                binding.dashboardWidgetItemResourceRowLabelResourceType.text = resource.type.type
            } else {
                binding.dashboardWidgetItemResourceRowLabelResourceType.text = ""
            }
            initIcon(resource)
            // Without a project there is nothing to pass to onClickLastResource, so any
            // previous click handler is removed.
            project?.let {
                initListeners(
                    resource,
                    project
                )
            } ?: binding.root.setOnClickListener(null)
        }

    }
}
