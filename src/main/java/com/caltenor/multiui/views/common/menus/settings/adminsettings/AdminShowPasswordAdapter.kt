/*
 * RecyclerView adapter that shows one row per session, with the session user's avatar and full
 * name. Tapping a row hands that CronoUser to the listener supplied by the owner. Replacing the
 * whole items list redraws every row, so owners assign a new list instead of mutating the current
 * one.
 */
package com.caltenor.multiui.views.common.menus.settings.adminsettings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.databinding.ItemListUserPasswordAdminBinding
import com.caltenor.multiui.utils.Utils
import kotlin.properties.Delegates

class AdminShowPasswordAdapter(
    items: List<CronoSession>,
    var context: Context?,
    val listener: (user: CronoUser) -> Unit
) : RecyclerView.Adapter<AdminShowPasswordAdapter.ViewHolder>() {

    /**
     * Only reassigning the property triggers notifyDataSetChanged; changing the contents of the
     * current list in place does not refresh the view.
     */
    var items by Delegates.observable(items, { _, _, _ ->
        notifyDataSetChanged()
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListUserPasswordAdminBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each row binds only the session's user; other session data is not displayed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cronoUser: CronoUser = items[position].user

        holder.bind(cronoUser)
    }

    interface IBindable {
        fun bind(user: CronoUser)
    }

    /**
     * Takes the listener at construction so each bind only has to attach the current user to it.
     */
    class ViewHolder(val binding: ItemListUserPasswordAdminBinding, val listener: (user: CronoUser) -> Unit) : RecyclerView.ViewHolder(binding.root), IBindable {
        override fun bind(user: CronoUser) {
            with(binding) {
                initValues(user)
                initListeners(user)
            }
        }

        private fun ItemListUserPasswordAdminBinding.initListeners(user: CronoUser) {
            // The click listener is replaced on every bind, so a recycled holder reports the user
            // it is currently showing, not an earlier one.
            itemListUserPasswordAdminContainerParent.setOnClickListener {
                listener.invoke(user)
            }
        }

        private fun ItemListUserPasswordAdminBinding.initValues(user: CronoUser) {
            itemListUserPasswordAdminImgUserAvatar.setImageDrawable(Utils.getUserImage(root.context, user))
            // The displayed name is the first name and the first surname joined by a single space.
            itemListUserPasswordAdminLabelUsername.text = user.name + " " + user.surname1
        }
    }
}
