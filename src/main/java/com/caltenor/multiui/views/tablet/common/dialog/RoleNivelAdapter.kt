/*
 * Lists roles in a RecyclerView and keeps at most one of them marked as selected. Rows show a
 * localized name for known role ids and the role's own name for any other id. A tap stores the row
 * as selectedPosition, restyles every holder seen so far to unselected, marks the tapped row and
 * passes its position to the registered listener. onBindViewHolder reads selectedPosition so
 * recycled rows get the right look, and assigning items refreshes the whole list.
 */
package com.caltenor.multiui.views.tablet.common.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.multiui.R
import com.caltenor.multiui.managers.language.LanguageManager
import kotlin.properties.Delegates

class RoleNivelAdapter
(var context: Context?, cronoRoles: List<CronoRole>) :
    RecyclerView.Adapter<RoleNivelAdapter.ViewHolder>() {

    private var itemListener: RoleListItemClickListener? = null
    // Any new assignment calls notifyDataSetChanged, so a caller can build the adapter empty and
    // set the roles later.
    var items: List<CronoRole> by Delegates.observable(cronoRoles) { _, _, _ -> notifyDataSetChanged() }

    // Every bind appends its holder, so a rebound holder appears more than once; unSelectAllIem
    // resets each entry, and resetting one twice gives the same look.
    internal var itemsView: ArrayList<ViewHolder> = arrayListOf()
    // Starts as NO_POSITION, so no row is marked until the first tap.
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.dialog_stage_item, viewGroup, false)

        // Return a new holder instance
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tvNivel?.text = getNameByRol(items.get(position))
        // A rebound row shows the selection mark and style only for the chosen role.
        val selected = position == selectedPosition
        viewHolder.ivSelected?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        TextViewCompat.setTextAppearance(viewHolder.tvNivel, if (selected) R.style.nivelSeleccion_itemSelected else R.style.nivelSeleccion_itemUnSelected)
        itemsView.add(viewHolder)
    }

    private fun getNameByRol(rol: CronoRole): String {
        // Role ids: 16 student, 18 teacher, 26 admin
        return when (rol.identification) {
            18 -> LanguageManager.sharedInstance().localize(R.string.rol_teacher)
            26 -> LanguageManager.sharedInstance().localize(R.string.rol_admin)
            16 -> LanguageManager.sharedInstance().localize(R.string.rol_student)
            else -> rol.name
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var tvNivel: TextView = itemView.findViewById<View>(R.id.tvNivel) as TextView
        var ivSelected: ImageView = itemView.findViewById<View>(R.id.ivSelected) as ImageView

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Example: after row 2 was tapped, tapping row 0 sets selectedPosition to 0, clears row 2
         * and every other recorded holder, then marks row 0; if row 2 is bound again later it
         * shows as unselected.
         */
        override fun onClick(v: View) {
            selectedPosition = adapterPosition
            itemView.apply {
                unSelectAllIem()
                // These lookups search the same itemView by the same ids, so they return the views
                // the holder found at creation.
                ivSelected = findViewById<View>(R.id.ivSelected) as ImageView
                tvNivel = findViewById<View>(R.id.tvNivel) as TextView
                ivSelected!!.visibility = View.VISIBLE
                TextViewCompat.setTextAppearance(tvNivel, R.style.nivelSeleccion_itemSelected)
            }

            // The position reported is adapterPosition, the same index just stored in
            // selectedPosition.
            if (itemListener != null) {
                itemListener?.itemListClicked(v, adapterPosition)
            }
        }
    }

    fun unSelectAllIem() {
        for (i in 0 until itemsView.size){
            itemsView.get(i).apply {
                ivSelected?.visibility = View.INVISIBLE
                TextViewCompat.setTextAppearance(tvNivel, R.style.nivelSeleccion_itemUnSelected)
            }
        }
    }

    // Without a listener, taps still move the marking but report nothing.
    fun setItemListener(itemListener: RoleListItemClickListener) {
        this.itemListener = itemListener
    }

    interface RoleListItemClickListener {
        fun itemListClicked(v: View, position: Int)
    }

    companion object {
        val TAG = RoleNivelAdapter::class.java.name
    }



}
