/*
 * Shows one flat list of CronoUser entries as team sections in a RecyclerView. An entry whose
 * identification is HEADER_ID is drawn as an editable team header, EMPTY_ID as a no-team label,
 * and any other entry as a learner row. Captain toggles, header renames, header deletion and drag
 * moves all change the CronoUser objects or the list itself in place, and getLearnersListUpdate
 * returns the result. A learner belongs to the team given by its teamId, and dragging a row copies
 * the teamId of a neighbouring entry. readOnly disables the captain checkbox and hides the edit
 * and delete controls.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.adapter

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.invisible
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.R
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.ItemMoveCallback
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.utils.hideKeyboard
import com.caltenor.common.extension.isTrue
import java.util.Collections
import org.koin.core.component.KoinComponent

class TeamsAdapter(
    private var learnerTeamsArrayList: MutableList<CronoUser>,
    private val readOnly: Boolean
) : RecyclerView.Adapter<TeamsAdapter.ViewHolder>(),
    KoinComponent,
    ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Identifications, as strings, of users set as captain through the checkbox while this adapter
     * exists. It starts empty, so captains already set in the data are only listed if toggled
     * here. getCaptainList hands out this same list, not a copy.
     */
    private val usersCaptainList = mutableListOf<String>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var userNameLabel: TextView? = null
        private var captainCheckBox: CheckBox? = null
        private var studentImage: ImageView? = null
        private var deleteTeamBtn: ImageView? = null
        private var editTeamNameBtn: ImageView? = null

        private var captainTitleLabel: TextView? = null
        private var teamTitleInput: EditText? = null

        private var noTeamTitleLabel: TextView? = null
        private var dragAndDropBtn: ImageView? = null

        // Looks up the views and replaces the listeners on every bind, so each listener captures
        // the item currently shown by this recycled holder.
        fun bind(item: CronoUser, type: Int) {

            when (type) {
                TYPE_ITEM -> {
                    userNameLabel =
                        itemView.findViewById(R.id.fragment_create_activity_groups_row__label__title)

                    studentImage =
                        itemView.findViewById(R.id.fragment_create_activity_groups_row__img__edit)

                    captainCheckBox =
                        itemView.findViewById(R.id.fragment_create_activity_groups_row__check_box__captain)

                    dragAndDropBtn =
                        itemView.findViewById(R.id.fragment_create_activity_groups_row__img__drag_and_drop)

                    userNameLabel?.text = item.name
                    captainCheckBox?.isChecked = item.teamCaptain.isTrue()

                    if (readOnly) {
                        captainCheckBox?.isEnabled = false
                        dragAndDropBtn?.hide()
                    } else {
                        captainCheckBox?.setOnClickListener {
                            // Writes the flag to the item first, so the loop below sees the new
                            // state before it clears the other members.
                            item.teamCaptain = captainCheckBox?.isChecked.isTrue()
                            if (captainCheckBox?.isChecked.isTrue()) {
                                // Only one captain per team: clear the flag on the other members
                                learnerTeamsArrayList.filter { it.teamId == item.teamId }
                                    .forEach { user ->
                                        if (user.teamCaptain.isTrue() && item.identification != user.identification) {
                                            user.teamCaptain = false
                                            // removeAll drops every matching entry, so the other
                                            // member leaves the captain list even if its id was
                                            // added more than once.
                                            usersCaptainList.removeAll { it == user.identification.toString() }
                                            // Refreshes every row so the cleared members'
                                            // checkboxes show unchecked.
                                            notifyDataSetChanged()
                                        }
                                    }
                                usersCaptainList.add(item.identification.toString())
                            } else {
                                usersCaptainList.remove(item.identification.toString())
                            }
                        }
                    }

                    // Runs after isChecked was set, and may clear teamCaptain for a learner
                    // without a team, so the flag and the hidden checkbox can differ until the
                    // next bind.
                    showCheckBox(item)
                    setIconImageForLearners(item)
                    // Stripes rows by adapter position: even positions get light gray and odd ones
                    // white, headers included in the count.
                    changeBackgroundOfEvenCells(itemView, adapterPosition)
                }
                TYPE_HEADER -> {
                    teamTitleInput =
                        itemView.findViewById(R.id.fragment_create_activity_groups_header__input__title)
                    captainTitleLabel =
                        itemView.findViewById(R.id.fragment_create_activity_groups_header__label__captain)
                    editTeamNameBtn =
                        itemView.findViewById(R.id.fragment_create_activity_groups_header__img__edit)

                    deleteTeamBtn =
                        itemView.findViewById(R.id.fragment_create_activity_groups_header__img__delete)

                    teamTitleInput?.setText(item.name)
                    captainTitleLabel?.text = LanguageManager.sharedInstance()
                        .localize(R.string.fragment_create_activity_groups_captain_title)

                    if (readOnly) {
                        editTeamNameBtn?.hide()
                        deleteTeamBtn?.invisible()
                    } else {
                        // Counts every entry with this header's teamId, the header included if it
                        // carries that teamId. A count of 0 or 1 shows the delete button; a header
                        // plus one learner gives 2 and hides it.
                        val currentTeamUsers = learnerTeamsArrayList.filter {
                            it.teamId == item.teamId
                        }.size
                        if (1 >= currentTeamUsers) {
                            deleteTeamBtn?.show()
                        } else {
                            deleteTeamBtn?.invisible()
                        }

                        editTeamNameBtn?.show()
                        editTeamNameBtn?.setOnClickListener {
                            teamTitleInput?.apply {
                                isEnabled = true
                                isFocusable = true
                                isFocusableInTouchMode = true
                                requestFocus()
                                setSelection(text.toString().length)
                                setSelectAllOnFocus(true)
                            }
                            val imm =
                                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(teamTitleInput, 0)
                        }
                    }
                    // Attached even in readOnly mode, where the button is invisible. It removes
                    // only this entry from the shared list and then rebinds everything, so view
                    // types and stripes are worked out again.
                    deleteTeamBtn?.setOnClickListener {
                        learnerTeamsArrayList.remove(item)
                        notifyItemRemoved(adapterPosition)
                        notifyDataSetChanged()
                    }
                    // The typed name is saved to item.name only when Enter is pressed, and the
                    // field is then locked again. Returning false lets the EditText still handle
                    // the key itself.
                    teamTitleInput?.setOnKeyListener { view, keyCode, event ->
                        if (event.action == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == keyCode) {
                            view.isEnabled = false
                            view.isFocusableInTouchMode = false
                            view.context.hideKeyboard(view)
                            item.name = teamTitleInput?.text.toString()
                        }
                        return@setOnKeyListener false
                    }
                }
                TYPE_EMPTY -> {
                    noTeamTitleLabel =
                        itemView.findViewById(R.id.fragment_create_activity_groups_header_no_team__label__title)
                    noTeamTitleLabel?.text = item.name
                }
            }
        }

        // The gender-based default drawable is used both while the face image loads and if it
        // fails; a null URL is passed as an empty string.
        private fun setIconImageForLearners(learner: CronoUser) {
            val iconResourceId = Utils.getDefaultKidDrawableId(learner.gender)
            studentImage?.let {
                Glide.with(itemView.context)
                    .load(learner.urlIconFace ?: "")
                    .circleCrop()
                    .placeholder(iconResourceId)
                    .error(iconResourceId)
                    .into(it)
            }
        }

        // Learners without a teamId get no captain checkbox, and their captain flag is cleared in
        // the data.
        private fun showCheckBox(learner: CronoUser) {
            if (learner.teamId.isNullOrEmpty()) {
                captainCheckBox?.hide()
                learner.teamCaptain = false
            } else {
                captainCheckBox?.show()
            }
        }

        private fun changeBackgroundOfEvenCells(itemView: View, position: Int) {
            if (position % 2 == 0) {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.light_gray
                    )
                )
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
        }
    }

    /**
     * Chooses the layout from the view type; any type other than row or empty gets the header
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemResId = when (viewType) {
            TYPE_ITEM -> R.layout.fragment_create_activity_groups_row
            TYPE_EMPTY -> R.layout.fragment_create_activity_groups__no_team_header
            else -> R.layout.fragment_create_activity_groups_header
        }
        val view: View = LayoutInflater.from(parent.context).inflate(itemResId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) = when (holder.itemViewType) {
        TYPE_HEADER -> holder.bind(getItem(position), TYPE_HEADER)
        TYPE_EMPTY -> holder.bind(getItem(position), TYPE_EMPTY)
        else -> holder.bind(getItem(position), TYPE_ITEM)
    }

    override fun getItemCount(): Int {
        return learnerTeamsArrayList.size
    }

    /**
     * The view type comes only from the sentinel identification values, so a learner whose
     * identification equals HEADER_ID or EMPTY_ID would be drawn as a header or empty row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.identification == HEADER_ID) {
            TYPE_HEADER
        } else if (item.identification == EMPTY_ID) {
            TYPE_EMPTY
        } else {
            TYPE_ITEM
        }
    }

    /**
     * Copies the list itself, but the CronoUser objects inside are shared, so later edits through
     * the adapter still show up in them.
     */
    fun getLearnersListUpdate(): List<CronoUser> {
        return learnerTeamsArrayList.toMutableList()
    }

    fun getItem(position: Int): CronoUser {
        return learnerTeamsArrayList[position]
    }

    /**
     * Returns the live list that captain toggles keep changing.
     */
    fun getCaptainList() = usersCaptainList

    /**
     * When a row moves up to a position other than 0, positionAux is -1, so the dragged entry
     * takes the teamId of the entry above the target. Otherwise it takes the teamId of the target
     * entry. Example: in [H1, A, H2, B], moving B from 3 to 2 takes A's team, then a swap gives
     * [H1, A, B, H2].
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // The moved user takes the team of the row it is dropped next to
        val positionAux =
            if (fromPosition > toPosition && toPosition != POSITION_POSITIVE) POSITION_NEGATIVE else POSITION_POSITIVE
        // The entry being dragged, despite the name.
        val headerItem = learnerTeamsArrayList[fromPosition]
        val selectedItem =
            if ((toPosition + positionAux) >= itemCount && toPosition != POSITION_POSITIVE) {
                learnerTeamsArrayList[toPosition]
            } else {
                learnerTeamsArrayList[toPosition + positionAux]
            }
        // A user who changes team stops being captain. usersCaptainList is not updated here.
        if (headerItem.teamId != selectedItem.teamId) {
            headerItem.teamCaptain = false
        }
        headerItem.teamId = selectedItem.teamId

        // Moves the entry with adjacent swaps, so every entry in between shifts by one place and
        // keeps its order.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(learnerTeamsArrayList, i, i + 1)
                notifyItemChanged(toPosition)
            }
        } else {
            // When the target is position 0, the teamId is copied from entry 0 but the list order
            // stays the same.
            if (toPosition != POSITION_POSITIVE) {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(learnerTeamsArrayList, i, i - 1)
                    notifyItemChanged(toPosition)
                }
            }
        }
    }

    /**
     * Drag highlight for the held row.
     */
    override fun onRowSelected(myViewHolder: ViewHolder?) {
        myViewHolder?.itemView?.setBackgroundColor(Color.GRAY)
    }

    /**
     * Resets to white whatever the row's stripe was, until the row is bound again.
     */
    override fun onRowClear(myViewHolder: ViewHolder?) {
        myViewHolder?.itemView?.setBackgroundColor(Color.WHITE)
    }

    override fun notifyData(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Ignores negative positions; any other position redraws the whole list.
     */
    override fun notifyItem(position: Int) {
        if (position >= 0) {
            notifyDataSetChanged()
        }
    }
}
