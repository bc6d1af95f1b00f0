/*
 * Shows a list of resources, each in a VerticalResourceView that is given the shared
 * ClassHelperInterface. Every view gets this adapter as its close listener, so a close request
 * from any resource view is passed to the CloseDialogInterface registered through setListener. If
 * no interface has been registered, the request is dropped.
 */
package com.caltenor.multiui.views.smartphone.clases.activities.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.interfaces.CloseDialogListener
import com.caltenor.multiui.views.common.views.VerticalResourceView

class ActivityDetailDialogSmartphoneAdapter(
    private val cronoResourceList: List<CronoResource>,
    private val listener: ClassHelperInterface?
) :
    RecyclerView.Adapter<ActivityDetailDialogSmartphoneAdapter.ActivityDetailDialogResourceViewHolder>(),
    CloseDialogListener
{
    private var closeDialogInterface: CloseDialogInterface? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActivityDetailDialogResourceViewHolder
    {
        val resourceItemView =
            VerticalResourceView(parent.context, 1)

        // Each view reports close requests back to this adapter instead of to the dialog, which
        // lets the dialog interface be set or replaced after the views exist.
        resourceItemView.setListener(this)

        return ActivityDetailDialogResourceViewHolder(resourceItemView)
    }

    override fun onBindViewHolder(
        holder: ActivityDetailDialogResourceViewHolder,
        position: Int
    )
    {
        holder.bind(position)
    }

    override fun getItemCount(): Int
    {
        return cronoResourceList.size
    }

    fun setListener(closeDialogInterface: CloseDialogInterface)
    {
        this@ActivityDetailDialogSmartphoneAdapter.closeDialogInterface = closeDialogInterface
    }

    override fun closeDilaog()
    {
        closeDialogInterface?.closeDialog()
    }


    inner class ActivityDetailDialogResourceViewHolder(private val verticalResourceItemView: VerticalResourceView) :
        RecyclerView.ViewHolder(verticalResourceItemView)
    {
        /**
         * Holders are reused, so each bind sets both the listener and the resource again for the
         * new position.
         */
        fun bind(position: Int) = with(verticalResourceItemView){
            setClassHelperInterface(listener)
            setResource(cronoResourceList[position])
        }
    }
}
