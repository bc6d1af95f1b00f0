/*
 * Lists peripheral storage metadata entries, one row each, showing a display name looked up from
 * the identifier, the formatted timestamp, version, zip name and country id. Items arrive through
 * submitList. The diff treats two items as the same, and as unchanged, only when they are equal
 * under CronoStorageMetadataPerifericos's own equality, so any difference counts as a new item. A
 * tap on a row's share icon sends that row's item to the listener that was set when the row was
 * bound.
 */
package com.caltenor.multiui.views.common.tracebackup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.getFormatDate
import com.caltenor.crono.core.storage.metadata.CronoStorageMetadataPerifericos
import com.caltenor.multiui.databinding.ItemDialogFragTraceBackupBinding

class AdapterDialogFragmentTraceBackup :
    ListAdapter<CronoStorageMetadataPerifericos, AdapterDialogFragmentTraceBackup.ViewHolder>(
        PeripheralItemDiffCallback()
    ) {

    private var shareDialogFragTraceListener: ShareDialogFragTraceListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDialogFragTraceBackupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // The listener is captured when the row binds, so setting it later only affects rows
            // that are bound afterwards.
            holder.bind(item, shareDialogFragTraceListener)
        }
    }

    fun setShareDialogFragTraceListener(listener: ShareDialogFragTraceListener) {
        shareDialogFragTraceListener = listener
    }


    private class PeripheralItemDiffCallback :
        DiffUtil.ItemCallback<CronoStorageMetadataPerifericos>() {
        override fun areItemsTheSame(
            oldItem: CronoStorageMetadataPerifericos,
            newItem: CronoStorageMetadataPerifericos
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CronoStorageMetadataPerifericos,
            newItem: CronoStorageMetadataPerifericos
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(private val binding: ItemDialogFragTraceBackupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: CronoStorageMetadataPerifericos,
            shareDialogFragTraceListener: ShareDialogFragTraceListener?
        ) {

            val identifier = item.identifier
            // Identifiers that match no IdentifierType constant show an empty title.
            val completeIdentifier = getCompleteName(identifier)
            binding.txtTitlePeripheralType.text = completeIdentifier

            // The timestamp is formatted with FORMAT_DATE, giving year-month-day and 24-hour time
            // with seconds.
            val currentDate = FORMAT_DATE.getFormatDate(item.timestamp)

            binding.txtDatePeripheralType.text = currentDate
            binding.txtVersionPeripheralType.text = item.version.toString()

            binding.txtNamePeripheralType.text = item.nameZip

            binding.txtCountryPeripheralType.text = item.countryId.toString()

            binding.imageSharePeripherals.setOnClickListener {
                shareDialogFragTraceListener?.onShareDialogFragClick(item)
            }
        }

        private fun getCompleteName(identifier: String): String {
            return IdentifierType.fromString(identifier)?.displayName ?: ""
        }
    }
}
