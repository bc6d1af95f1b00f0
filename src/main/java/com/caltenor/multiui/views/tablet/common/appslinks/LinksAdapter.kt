/*
 * Lists each external link resource as a row showing its title and forwards taps to the host's
 * ElementClickListener. The fragment supplies the list and listener, onBindViewHolder picks the
 * resource by position, and bind sets the title and, depending on connectivity at that moment, the
 * tap handler.
 */
package com.caltenor.multiui.views.tablet.common.appslinks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.databinding.LinksRowBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.ElementClickListener

class LinksAdapter(private val cronoResources: List<CronoResource>, private val elementClickListener: ElementClickListener?) : RecyclerView.Adapter<LinksAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LinksRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cronoResource = cronoResources[position]
        holder.bind(cronoResource, elementClickListener)
    }

    override fun getItemCount(): Int {
        return cronoResources.size
    }

    class ViewHolder(var binding: LinksRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cronoResource: CronoResource, elementClickListener: ElementClickListener?) {
            binding.linksRowLabelLinkName.text = cronoResource.title

            // Connectivity is checked at bind time, not on tap: a row bound offline stays
            // unclickable until it is rebound, even after the device is back online.
            if(Utils.isOnline(binding.root.context))
                binding.linksRowLabelLinkName.setOnClickListener {
                    // With no listener a tap does nothing, not even the stats tracking.
                    elementClickListener?.let {
                        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                                CronoManagerStats.sharedInstance().formatMessage("Enlaces", "/AccesoAEnlace", cronoResource.title, true))
                        it.onElementClick(cronoResource, null)
                    }
                }
            else
                binding.linksRowLabelLinkName.setOnClickListener(null)

        }

    }
}
