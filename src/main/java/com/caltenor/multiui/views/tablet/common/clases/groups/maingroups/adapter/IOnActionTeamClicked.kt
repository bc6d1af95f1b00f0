/*
 * Callbacks the adapter fires for row, delete and edit taps, each passing the activity identifier.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.adapter

interface IOnActionTeamClicked {
    fun showActivityGroup(identifier: String?)
    fun deleteActivityClicked(identifier: String?, adapterPosition: Int)
    fun editActivityClicked(identifier: String?)
}
