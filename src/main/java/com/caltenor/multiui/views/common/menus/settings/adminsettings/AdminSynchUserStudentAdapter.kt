/*
 * Renders a list of CronoSession entries as tappable rows, each showing the session user's image,
 * name and last admin sync date. Assigning a new list to items redraws every row through the
 * observable delegate. Each bind asks the SettingsHelper for the date text, and a tap on a row
 * hands that row's session to the listener given at construction.
 */
package com.caltenor.multiui.views.common.menus.settings.adminsettings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.CronoSession
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ItemSynchUserAdminBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.menus.settings.SettingsHelper
import kotlin.properties.Delegates

/**
 * Joins the localized label to the date in bind. It is declared top-level, so other files in this
 * package can use it too.
 */
const val TWO_DOTS = ": "

class AdminSynchUserStudentAdapter(
    private val settingsHelper: SettingsHelper,
    items: List<CronoSession>,
    var context: Context?,
    val listener: (CronoSession) -> Unit
): RecyclerView.Adapter<AdminSynchUserStudentAdapter.ViewHolder>() {

    /**
     * Any assignment calls notifyDataSetChanged, even one with the same list, so every visible row
     * is rebound.
     */
    var items: List<CronoSession> by Delegates.observable(items){
            _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSynchUserAdminBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], settingsHelper)
    }

    class ViewHolder(
        private val binding: ItemSynchUserAdminBinding,
        var listener: (CronoSession) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cronoSession: CronoSession, settingsHelper: SettingsHelper) {
            // The date is fetched again on every bind, so a recycled row always shows the date for
            // the session it now holds.
            val lastSyncDate = settingsHelper.getLastSynchroAdmin(itemView.context, cronoSession)
            binding.tvLastSynch.text =
                LanguageManager.sharedInstance().localize(R.string.LAST_SYNCHRONIZATION) + TWO_DOTS + lastSyncDate
            binding.apply {
                ivUser.setImageDrawable(
                    Utils.getUserImage(
                        itemView.context,
                        cronoSession.user
                    )
                )
                tvNameUser.text = cronoSession.user.name + cronoSession.user.surname1
                // The click listener is replaced on each bind, so a recycled holder reports its
                // current session and not an earlier one.
                clContent.setOnClickListener {
                    listener.invoke(cronoSession)
                }
            }
        }
    }
}
