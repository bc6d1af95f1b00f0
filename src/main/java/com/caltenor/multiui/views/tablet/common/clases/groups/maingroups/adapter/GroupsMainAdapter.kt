/*
 * RecyclerView adapter that shows one row per group activity, with its title, description,
 * formatted date and team count, and passes row, delete and edit taps to an IOnActionTeamClicked
 * listener. The list is read on every bind and count, so after replacing the public list the
 * adapter must be notified before rows change. Delete and edit icons are hidden when
 * UnoiApplication.isKinder() is true. Rows get alternating background colors by position.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.invisible
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoGroupActivityVO
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.databinding.FragmentGroupsMainRowBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GroupsMainAdapter(
    var listProviderArrayListUtils: List<CronoGroupActivityVO>,
    private val onActionTeamClicked: IOnActionTeamClicked
) : RecyclerView.Adapter<GroupsMainAdapter.ViewHolder>() {

    /**
     * Declared inner so bound click handlers can reach the adapter's listener.
     */
    inner class ViewHolder(private val fragmentGroupsMainRowBinding: FragmentGroupsMainRowBinding) :
        RecyclerView.ViewHolder(fragmentGroupsMainRowBinding.root) {

        fun bind(cronoGroupActivityVO: CronoGroupActivityVO, position: Int) {
            fragmentGroupsMainRowBinding.fragmentGroupsMainRowLabelTitle.text = cronoGroupActivityVO.title
            fragmentGroupsMainRowBinding.fragmentGroupsMainRowLabelDescription.text = cronoGroupActivityVO.description
            // A null date sets the label text to null instead of calling the formatter.
            fragmentGroupsMainRowBinding.fragmentGroupsMainRowLabelDate.text = cronoGroupActivityVO.date?.let { timeStampToDate(it) }
            // Shows how many teams there are, not their names.
            fragmentGroupsMainRowBinding.fragmentGroupsMainRowLabelTeams.text = cronoGroupActivityVO.teams.size.toString()
            fragmentGroupsMainRowBinding.fragmentGroupsMainRowContainerParent.setOnClickListener {
                onActionTeamClicked.showActivityGroup(cronoGroupActivityVO.identifier)
            }

            // Views are reused across rows, so both branches set icon visibility explicitly;
            // otherwise a reused row could keep the previous row's state.
            if (UnoiApplication.isKinder()){
                fragmentGroupsMainRowBinding.fragmentGroupsMainRowImgDelete.invisible()
                fragmentGroupsMainRowBinding.fragmentGroupsMainRowImgEdit.invisible()
            }else{
                fragmentGroupsMainRowBinding.fragmentGroupsMainRowImgDelete.show()
                fragmentGroupsMainRowBinding.fragmentGroupsMainRowImgEdit.show()
                fragmentGroupsMainRowBinding.fragmentGroupsMainRowImgDelete.setOnClickListener {
                    // adapterPosition is read when the tap happens, not at bind time, so it
                    // reflects any moves since the row was bound.
                    onActionTeamClicked.deleteActivityClicked(cronoGroupActivityVO.identifier, adapterPosition)
                }
                fragmentGroupsMainRowBinding.fragmentGroupsMainRowImgEdit.setOnClickListener {
                    onActionTeamClicked.editActivityClicked(cronoGroupActivityVO.identifier)
                }
            }

            changeBackgroundOfEvenCells(fragmentGroupsMainRowBinding, position)

        }

        /**
         * The timestamp is in seconds and is multiplied by 1000 for Date's milliseconds. It is
         * formatted with DATE_FORMAT in the device's default locale and time zone.
         */
        private fun timeStampToDate(timestamp: Long): String {
            val date = Date(timestamp * 1000)
            val formatter = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            return formatter.format(date)
        }

        private fun changeBackgroundOfEvenCells(
            binding: FragmentGroupsMainRowBinding,
            position: Int
        ) {
            // Positions 0, 2 and 4 get light gray, and 1 and 3 get white. Both colors are set so
            // reused rows don't keep an old background.
            if (position % REST_OF_THE_DIVISION == 0) {
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.fragmentGroupsMainRowLabelTitle.context, R.color.light_gray))
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.fragmentGroupsMainRowLabelTitle.context, R.color.white))
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        return ViewHolder(
            FragmentGroupsMainRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listProviderArrayListUtils[position], position)
    }

    override fun getItemCount(): Int {
        return listProviderArrayListUtils.size
    }
}
