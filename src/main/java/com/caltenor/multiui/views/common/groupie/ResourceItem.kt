/*
 * Binds one CronoResource into a Groupie grid cell, showing its title, type, size, icon, download
 * progress and side margins. bind runs four setup steps in a fixed order, and that order matters.
 * setupResourceInfo shows the size label for resources that are not yet available, and
 * setupDownloadStatus runs after it so it can hide that label again while a download is in
 * progress. Download state is read on every bind from the shared ManagerSingleDownloads instance,
 * so rebinding the item is what refreshes its progress.
 */
package com.caltenor.multiui.views.common.groupie

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.invisible
import com.caltenor.common.extension.isCrescemos
import com.caltenor.common.extension.isEducate
import com.caltenor.common.extension.isFariasBrito
import com.caltenor.common.extension.isKepler
import com.caltenor.common.extension.isTablet
import com.caltenor.common.extension.isUNOi
import com.caltenor.common.extension.show
import com.caltenor.crono.core.utils.CronoUtils
import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ClaseProyectoRecursoViewBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.synchManager.ManagerSingleDownloads
import com.xwray.groupie.viewbinding.BindableItem

/**
 * spanSize divides the grid's span count, backgroundColor is a color resource id, and margin picks
 * a side: 1 gives a start margin, 2 gives an end margin, and any other value gives neither.
 */
class ResourceItem(
    val resource: CronoResource,
    private val spanSize: Int,
    private val typeResourceList: Int,
    private val backgroundColor: Int? = null,
    var margin : Int = 0
): BindableItem<ClaseProyectoRecursoViewBinding>() {

    companion object {
        /**
         * The size is shown with two decimals, so 5242880 bytes / 1048576.0 gives "5.00 MB".
         * String.format uses the default locale, so the decimal separator may be a comma.
         */
        const val MB_TEXT = "%.2f MB"
        const val MB_TO_BYTES = 1048576.0
        /**
         * "%%" is a literal percent sign, so a progress of 42 renders as "42 %".
         */
        const val PERCENT_TEXT = "%d %%"
        const val ICON_RESOURCE_ROUNDED_LOG_TAG = "getIconResourceRounded"
    }

    override fun getLayout(): Int = R.layout.clase_proyecto_recurso_view

    /**
     * The cell width comes from integer division: with spanCount 6 and spanSize 2, each item takes
     * 3 spans. A spanSize larger than spanCount gives 0, and a spanSize of 0 throws
     * ArithmeticException.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int { return spanCount / spanSize }

    override fun initializeViewBinding(view: View): ClaseProyectoRecursoViewBinding {
        return ClaseProyectoRecursoViewBinding.bind(view)
    }

    /**
     * Groupie uses this id to tell whether two items stand for the same resource across list
     * updates.
     */
    override fun getId(): Long {
        return this.resource.identification
    }

    override fun bind(binding: ClaseProyectoRecursoViewBinding, position: Int) {
        setupResourceInfo(binding)
        setupResourceIcon(binding)
        setupDownloadStatus(binding)
        setupMargins(binding)
    }

    private fun setupResourceInfo(binding: ClaseProyectoRecursoViewBinding) {
        binding.claseProyectoRecursoViewLabelTitle.text = resource.title

        binding.claseProyectoRecursoViewLabelCancelDownload.text = LanguageManager.sharedInstance()
            .localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_CANCEL_DOWNLOAD_TITLE)

        // When backgroundColor is null, the background is left as it already is.
        backgroundColor?.let {
            binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, backgroundColor))
        }

        // Any exception while reading the type name leaves the label empty rather than failing the
        // bind.
        try {
            binding.claseProyectoRecursoViewLabelType.text = resource.type.type
        } catch (ex: Exception) {
            binding.claseProyectoRecursoViewLabelType.text = ""
        }

        val ctx = binding.root.context
        // For example, a resource that is not available and has 1572864 bytes shows "1.50 MB" next
        // to the pending icon.
        if (resource.isAvailable.not()) {
            binding.claseProyectoRecursoViewLabelSize.text =
                String.format(MB_TEXT, resource.size / MB_TO_BYTES)

            binding.claseProyectoRecursoViewImgIconPending.show()
            binding.claseProyectoRecursoViewLabelSize.show()

            if (ctx.isTablet() &&
                (ctx.isFariasBrito() || ctx.isEducate() ||
                        ctx.isUNOi() || ctx.isKepler() || ctx.isCrescemos())) {
                setResourceNameAndTypeTextColor(binding, R.color.resource_not_download_tablet)
            } else {
                setResourceNameAndTypeTextColor(binding, R.color.resource_not_download)
            }
        } else {
            binding.claseProyectoRecursoViewImgIconPending.hide()
            binding.claseProyectoRecursoViewLabelSize.hide()

            // This check covers fewer flavors than the unavailable branch, so on tablets
            // FariasBrito and Educate get a black title once the resource is available.
            if (ctx.isTablet() && (ctx.isUNOi() || ctx.isKepler() || ctx.isCrescemos())) {
                setResourceNameAndTypeTextColor(binding, R.color.white)
            } else {
                setResourceNameAndTypeTextColor(binding, R.color.black)
            }
        }
    }

    /**
     * The icon is chosen in order: the rounded icon from CronoUtils, then a resource id looked up
     * from innerNameIcon, then image_resources_icon. The same default is used when the type is
     * null. Every choice is circle-cropped by Glide.
     */
    private fun setupResourceIcon(binding: ClaseProyectoRecursoViewBinding) {
        resource.type?.let { resourceType ->
            val drawable = try { CronoUtils.getIconResourceRounded(binding.root.context, resourceType) } catch (ex: Exception) {
                Log.e(ICON_RESOURCE_ROUNDED_LOG_TAG, ex.toString())
                null
            }

            drawable?.let {
                Glide.with(binding.root.context).load(drawable).circleCrop().into(binding.claseProyectoRecursoViewImgIcon)
            }

            if (drawable == null) {
                val id = CronoUtils.getResourceId(binding.root.context, resourceType.innerNameIcon)
                // Only a positive id is loaded; an id of zero or below falls through to the
                // default icon.
                if (id > 0) {
                    Glide.with(binding.root.context)
                        .load(id)
                        .circleCrop()
                        .into(binding.claseProyectoRecursoViewImgIcon)
                } else {
                    Glide.with(binding.root.context)
                        .load(R.drawable.image_resources_icon)
                        .circleCrop()
                        .into(binding.claseProyectoRecursoViewImgIcon)
                }
            }
        } ?: run {
            Glide.with(binding.root.context)
                .load(R.drawable.image_resources_icon)
                .circleCrop()
                .into(binding.claseProyectoRecursoViewImgIcon)
        }
    }

    private fun setupDownloadStatus(binding: ClaseProyectoRecursoViewBinding) {
        val downloadSync = ManagerSingleDownloads.getShareInstance()
        // Visibility is set on both branches so that a recycled view does not keep the previous
        // item's download state.
        if (downloadSync.isResourceDownloading(resource.identification)) {
            binding.claseProyectoRecursoViewProgressIndicatorDownloaded.show()
            binding.claseProyectoRecursoViewLabelDownloaded.show()
            binding.claseProyectoRecursoViewContainerCancelDownload.show()
            binding.claseProyectoRecursoViewContainerTitle.invisible()
            // This hides the size label that setupResourceInfo may just have shown for an
            // unavailable resource.
            binding.claseProyectoRecursoViewLabelSize.hide()

            // The percent comes from the manager as a whole, not looked up by this resource's id.
            // For example, 37 sets the bar to 37 and the label to "37 %".
            downloadSync.actualPercentDownload.let { currentDownloadProgress ->
                binding.claseProyectoRecursoViewProgressIndicatorDownloaded.progress =
                    currentDownloadProgress
                binding.claseProyectoRecursoViewLabelDownloaded.text =
                    String.format(PERCENT_TEXT, currentDownloadProgress.toInt())
            }
        } else {
            // The size label is not touched here, so it keeps the visibility setupResourceInfo
            // gave it.
            binding.claseProyectoRecursoViewProgressIndicatorDownloaded.hide()
            binding.claseProyectoRecursoViewLabelDownloaded.hide()
            binding.claseProyectoRecursoViewContainerCancelDownload.hide()
            binding.claseProyectoRecursoViewContainerTitle.show()
        }
    }

    /**
     * Only the title label's text color is set; the type label keeps its layout color.
     */
    private fun setResourceNameAndTypeTextColor(binding: ClaseProyectoRecursoViewBinding, color: Int) {
        binding.claseProyectoRecursoViewLabelTitle.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                color
            )
        )
    }

    private fun setupMargins(binding: ClaseProyectoRecursoViewBinding) {
        // The cast requires the container's parent to supply MarginLayoutParams; any other type
        // throws ClassCastException.
        val layoutParams = binding.claseProyectoRecursoViewContainerResource.layoutParams

        (layoutParams as ViewGroup.MarginLayoutParams).run {
            // Each case sets both sides, so a recycled view cannot keep the other side's 8dp
            // margin.
            when (margin) {
                1 -> {
                    marginStart =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.dp8)
                    marginEnd =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.dp0)
                }
                2 -> {
                    marginStart =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.dp0)
                    marginEnd =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.dp8)
                }
                else -> {
                    marginStart =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.dp0)
                    marginEnd =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.dp0)
                }
            }

        }
    }
}
