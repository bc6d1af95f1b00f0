/*
 * Shows a mutable list of UserPageItem as RecyclerView pages, each with a profile image and a
 * delete button. Delete mode applies to the whole adapter: a long press on any page sets
 * deleteMode on every item and rebinds them all, so the delete buttons appear. Clicking a delete
 * button only reports the item to IOnClickDeleteUser. Removal happens when the owner calls
 * deleteUserByUser or updateListCarouselByUserId. The list passed in is mutated in place, so the
 * caller's list changes too.
 */
package com.caltenor.multiui.views.common.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.multiui.databinding.UserPageLayoutBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.login.UserPageItem
import com.caltenor.multiui.views.common.login.toCronoUser

/**
 * This is the value that indexOf and indexOfFirst return when nothing matches.
 */
private const val NO_USER = -1

class LoggerUsersAdapter(
    private val usersLogger: MutableList<UserPageItem>,
    private val onClickDeleteUser: IOnClickDeleteUser
) : RecyclerView.Adapter<LoggerUsersAdapter.RecyclerViewHolder>(){

    private var isDeleteModeActive: Boolean = false

    /**
     * The holder is inner so that its long-press listener can call the adapter's
     * setDeleteModeActive.
     */
    inner class RecyclerViewHolder(
        private val binding: UserPageLayoutBinding,
        private val onClickDeleteUser: IOnClickDeleteUser
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(userLogged: UserPageItem) {
            Utils.setImageProfile(userLogged.toCronoUser(), binding.root.context, binding.userPageImgProfilePhoto)
            showDeleteButton(userLogged)
            initListeners(userLogged)
        }

        // The user with identification 0 never shows the delete button
        private fun showDeleteButton(userLogged: UserPageItem) {
            // A null identification counts as not 0, so such a user shows the button whenever
            // deleteMode is true.
            if ((userLogged.identification == null || userLogged.identification != 0L)
                && userLogged.deleteMode) {
                binding.userPageImgButtonDelete.show()
            } else {
                binding.userPageImgButtonDelete.hide()
            }
        }

        private fun initListeners(userLogged: UserPageItem) {
            // Listeners are set again on every bind because holders are recycled, so the delete
            // listener captures the current item.
            setOnLongClickUserListener()
            setOnDeleteUserListener(userLogged)
        }

        private fun setOnDeleteUserListener(userLogged: UserPageItem) {
            binding.userPageImgButtonDelete.setOnClickListener {
                onClickDeleteUser.setOnClickDeleteUser(userLogged)
            }
        }

        private fun setOnLongClickUserListener() {
            binding.root.setOnLongClickListener {
                // This turns on delete mode for every page, not just the pressed one. Returning
                // true consumes the long press.
                setDeleteModeActive(true)
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        RecyclerViewHolder(
            UserPageLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClickDeleteUser
        )

    override fun getItemCount() = this.usersLogger.size

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(this.usersLogger[position])
    }

    fun setDeleteModeActive(isActive: Boolean) {
        isDeleteModeActive = isActive
        // The flag is stored on each item so that bind can read it per page. Items added later by
        // updateList keep their own deleteMode.
        this.usersLogger.forEach {
            it.deleteMode = isActive
        }
        this.notifyItemRangeChanged(0, this.usersLogger.size)
    }

    /**
     * The match uses equals and the first occurrence. For example, an absent item returns -1 and
     * leaves the list unchanged.
     */
    fun deleteUserByUser(user: UserPageItem): Int {
        val index = this.usersLogger.indexOf(user)
        if (index != NO_USER) {
            this.usersLogger.removeAt(index)
            this.notifyItemRemoved(index)
        }
        return index
    }

    fun updateListCarouselByUserId(userId: Long) {
        // Only the first page with this identification is removed, and nothing is returned.
        val index = usersLogger.indexOfFirst { it.identification == userId }
        if (index != NO_USER) {
            usersLogger.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun updateList(newList: List<UserPageItem>) {
        this.usersLogger.clear()
        this.usersLogger.addAll(newList)
        // This rebinds every page without item animations.
        this.notifyDataSetChanged()
    }
}
