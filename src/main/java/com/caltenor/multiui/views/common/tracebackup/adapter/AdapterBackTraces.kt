/*
 * Shows trace records as a two-level expandable list in which a parent row holds a resource title
 * and its child records, and expanding it inserts one child row per record beneath it. The adapter
 * keeps its own mutable copy in dataList and pushes every change through updateList into
 * ListAdapter. Click handlers index dataList by adapter position, so dataList must stay aligned
 * with what was last submitted. Share taps from either kind of row go to the ShareTraceListener
 * given through setShareTraceListener, and child rows are only bound while that listener is set.
 */
package com.caltenor.multiui.views.common.tracebackup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ChildTracesBackupRowBinding
import com.caltenor.multiui.databinding.ParentTracesBackupRowBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.tracebackup.TraceBackupFragment
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AdapterBackTraces(private val contexto: Context) :
    ListAdapter<TraceBackupFragment.DataItem, RecyclerView.ViewHolder>(DataItemDiffCallback()) {

    /**
     * Stays null until setShareTraceListener is called; while null, child rows skip binding and
     * parent share taps do nothing.
     */
    private var shareTraceListener: ShareTraceListener? = null
    /**
     * Holds the same items as the last submitted list, and item objects are shared with it, so
     * flipping isExpanded here also changes the item the diff sees as old.
     */
    private val dataList = mutableListOf<TraceBackupFragment.DataItem>()

    companion object {
        // View types are read from DataItem.type; onCreateViewHolder treats every value other than
        // GROUP_TYPE as a child row.
        private const val GROUP_TYPE = 0
        private const val CHILD_TYPE = 1
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            GROUP_TYPE -> {
                val binding =
                    ParentTracesBackupRowBinding.inflate(inflater, parent, false)
                GroupViewHolder(binding)
            }
            else -> {
                val binding = ChildTracesBackupRowBinding.inflate(inflater, parent, false)
                ChildViewHolder(binding)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is GroupViewHolder) {
            holder.bind(item)

            // The click reads the row's current position, not the one captured at bind time.
            holder.binding.clParentTracesBackup.setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                expandOrCollapseParentItem(dataList[currentPosition], currentPosition)
            }
            // Shares the parent's title and its whole subList whether or not the row is expanded.
            holder.binding.imageShare.setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val currentParent = dataList[currentPosition]
                val resourceTitle = currentParent.resourceTitle
                val currentChildFromParent = currentParent.subList
                shareTraceListener?.onShareResourceTraces(resourceTitle, currentChildFromParent)
            }

            // The share icon is constrained to whichever arrow is visible, so it stays right next
            // to it.
            val params = holder.binding.imageShare.layoutParams as ConstraintLayout.LayoutParams

            if (item.isExpanded) {
                holder.binding.upIv.visibility = View.VISIBLE
                holder.binding.downIv.visibility = View.GONE
                params.endToStart = holder.binding.upIv.id
            } else {
                holder.binding.upIv.visibility = View.GONE
                holder.binding.downIv.visibility = View.VISIBLE
                params.endToStart = holder.binding.downIv.id
            }
            // Reassigning layoutParams requests a new layout, so the changed constraint takes
            // effect.
            holder.binding.imageShare.layoutParams = params

        } else if (holder is ChildViewHolder) {
            // Without a listener the recycled child row keeps whatever it showed before.
            shareTraceListener?.let {
                holder.bind(item, contexto, it)
            }
        }
    }

    /**
     * The row's current isExpanded flag decides the direction, so each tap toggles between the
     * two.
     */
    private fun expandOrCollapseParentItem(
        singleBoarding: TraceBackupFragment.DataItem,
        position: Int
    ) {
        if (singleBoarding.isExpanded) {
            collapseParentRow(position)
        } else {
            expandParentRow(position)
        }
    }

    /**
     * Builds a new list with an expanded copy of the parent and its children inserted after it.
     * For a parent at index 2 with children a, b, c, each is added at index 3 in turn, giving c,
     * b, a at indices 3 to 5.
     */
    private fun expandParentRow(positions: Int) {
        val startIndex = positions
        val currentParent = dataList[startIndex]
        val currentChildren = currentParent.subList
        // Also flags the shared object, so the old list already looks expanded and the diff may
        // see no change in the parent.
        currentParent.isExpanded = true
        val expandedDataList = dataList.mapIndexed { index, item ->
            if (index == startIndex) {
                item.copy(isExpanded = true)
            } else {
                item
            }
        }.toMutableList()
        for (i in currentChildren.indices) {
            val child = TraceBackupFragment.DataItem().apply {
                // Child rows get position -1 and carry exactly one record, which
                // ChildViewHolder.bind reads with first().
                this.position = -1
                type = CHILD_TYPE
                this.subList = mutableListOf(currentChildren[i])
                isExpanded = true
            }
            // Every child row is inserted directly below its parent row
            expandedDataList.add(startIndex + 1, child)
        }
        updateList(expandedDataList.toList())
        // Forces the parent to rebind its arrows, which the diff may skip because its old item was
        // already flagged above.
        notifyItemChanged(positions)
    }

    /**
     * Removes as many rows after the parent as it has records. For a parent at index 2 with 3
     * records, removeAt(3) runs three times and drops the rows at indices 3 to 5.
     */
    private fun collapseParentRow(position: Int) {
        var startIndex = position
        val currentParent = dataList[startIndex]
        val currentChildren = currentParent.subList
        // This mutates the shared object, so notifyItemChanged below is needed to redraw the
        // parent's arrows.
        currentParent.isExpanded = false
        for (ignored in currentChildren) {
            dataList.removeAt(startIndex + 1)
        }
        // The copy is taken before updateList clears dataList, so the trimmed contents survive.
        updateList(dataList.toList())
        notifyItemChanged(startIndex)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun getItemId(position: Int): Long {
        // Parses the resource title as a Long and returns -1 when the title is null; a title that
        // is not a number throws NumberFormatException.
        return currentList[position].resourceTitle?.toLong() ?: -1
    }

    inner class ChildViewHolder(val binding: ChildTracesBackupRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, so this holder does not see a later change of the
         * session user.
         */
        private val user = CronoSessionManager.sharedInstance().currentSession.user
        fun bind(
            dataList: TraceBackupFragment.DataItem,
            context: Context,
            onShareClickListener: ShareTraceListener
        ) {
            // Throws NoSuchElementException if the row's subList is empty.
            val currentData = dataList.subList.first()

            val sdf = SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault())
            // Creation dates are shown in UTC rather than the device zone, as day/month/year and
            // 24-hour time.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // A null date leaves formattedDate null, and the string concatenation below then shows
            // the text "null".
            val formattedDate = currentData.dateCreation?.let { sdf.format(it) }
            binding.textTraceId.text = currentData.identifier

            binding.textTraceId.setOnClickListener {
                binding.textTraceId.requestFocus()
                binding.textTraceId.isSelected = true
            }

            val uploadedColor = ContextCompat.getColor(context, R.color.white)

            binding.textStateTrace.setTextColor(uploadedColor)

            // A null state counts as pending, the same as false.
            if (currentData.state == true) {
                binding.textStateTrace.text =
                    LanguageManager.sharedInstance().localize(R.string.uploaded)
                binding.textStateTrace.setBackgroundResource(R.drawable.rounded_background_uploaded_traces)
                binding.textCreationDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
            } else {
                binding.textStateTrace.text =
                    LanguageManager.sharedInstance().localize(R.string.pending_upload_S)
                binding.textStateTrace.setBackgroundResource(R.drawable.rounded_background_traces_pending_upload)
            }

            binding.textCreationDate.text = context.getString(R.string.create_the) + ": " + formattedDate
            binding.textTraceType.text = currentData.type

            // Only school admins see which user produced the trace.
            if (user.isAdminSchool) {
                binding.textUserName.text = currentData.user

            } else {
                binding.textUserName.visibility = View.GONE
            }

            // An empty code hides the version line and clears its text.
            if (currentData.code != "") {
                binding.textVersionLrsEndpoint.visibility = View.VISIBLE
                binding.textVersionLrsEndpoint.text =
                    context.getString(R.string.VERSION) + ": " + currentData.code
            } else {
                binding.textVersionLrsEndpoint.visibility = View.GONE
                binding.textVersionLrsEndpoint.text = ""
            }
            binding.imageShare.setOnClickListener {
                // Passes the whole child row, whose subList holds the one record.
                onShareClickListener.onShareClick(dataList)
            }
            val traceContent = currentData.traceContent.toString()
            // A null result sets the text to null, which a TextView shows as empty.
            val parData = getTypeStatement(traceContent)
            binding.traceTypeResource.text = parData
        }

    }

    /**
     * Reads contentJson.verb.display["en-US"] and wraps it in parentheses, so a display value of
     * completed becomes (completed). A missing key or malformed JSON throws JSONException, which
     * is printed and turned into null. toByteArray defaults to UTF-8, so the round trip gives back
     * the same text.
     */
    private fun getTypeStatement(traceContent: String): String? {
        return try {
            val contentStringBytes = traceContent.toByteArray()
            val contentStringIsUtf8 = String(contentStringBytes, StandardCharsets.UTF_8)
            val contentJson = JSONObject(contentStringIsUtf8)
            val verb: JSONObject = contentJson.getJSONObject("verb")
            val display: JSONObject = verb.getJSONObject("display")
            val parData: String = display.getString("en-US")
            "($parData)"
        } catch (exception: JSONException) {
            exception.printStackTrace()
            null
        }
    }

    inner class GroupViewHolder(val binding: ParentTracesBackupRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the two known resourceType keys get a label; every other type shows blank.
         */
        fun bind(dataList: TraceBackupFragment.DataItem) {
            binding.resourceTitle.text = dataList.resourceTitle
            if (dataList.resourceType == "tincanGlobalActivity") {
                binding.resourceType.text = "Tincan Global Activity"
            } else if (dataList.resourceType == "tincanOnlyProgressActivity") {
                binding.resourceType.text = "Tincan Only Progress"
            } else {
                binding.resourceType.text = ""
            }

            if (dataList.isExpanded) {
                binding.upIv.visibility = View.VISIBLE
                binding.downIv.visibility = View.GONE
            } else {
                binding.upIv.visibility = View.GONE
                binding.downIv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rows count as the same item when their resource titles are equal.
     */
    class DataItemDiffCallback : DiffUtil.ItemCallback<TraceBackupFragment.DataItem>() {
        override fun areItemsTheSame(
            oldItem: TraceBackupFragment.DataItem,
            newItem: TraceBackupFragment.DataItem
        ): Boolean {
            return oldItem.resourceTitle == newItem.resourceTitle
        }

        override fun areContentsTheSame(
            oldItem: TraceBackupFragment.DataItem,
            newItem: TraceBackupFragment.DataItem
        ): Boolean {
            // Contents match only when position, isExpanded, subList size and the type of each
            // child, index by index, are all equal.
            return when {
                oldItem.position != newItem.position -> false
                oldItem.isExpanded != newItem.isExpanded -> false
                oldItem.subList.size != newItem.subList.size -> false
                oldItem.position != newItem.position && oldItem.subList.size != newItem.subList.size -> false
                !arePositionChildItemsTheSame(oldItem.subList, newItem.subList) -> {
                    return false
                }
                else -> true
            }
        }

        private fun arePositionChildItemsTheSame(
            oldList: MutableList<TraceBackupFragment.ChildDataItem>,
            newList: MutableList<TraceBackupFragment.ChildDataItem>
        ): Boolean {
            if (oldList.size != newList.size) {
                return false
            }
            for (i in oldList.indices) {
                if (!areChildItemsContentTheSame(oldList[i], newList[i])) {
                    return false
                }
            }

            return true
        }

        /**
         * Only the type field is compared, so changes to other child fields do not trigger a
         * rebind.
         */
        private fun areChildItemsContentTheSame(
            oldItem: TraceBackupFragment.ChildDataItem,
            newItem: TraceBackupFragment.ChildDataItem
        ): Boolean {
            return oldItem.type == newItem.type
        }
    }


    fun setShareTraceListener(listener: ShareTraceListener) {
        shareTraceListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<TraceBackupFragment.DataItem>) {
        dataList.clear()
        dataList.addAll(newList)
        submitList(dataList.toList())
    }


}
