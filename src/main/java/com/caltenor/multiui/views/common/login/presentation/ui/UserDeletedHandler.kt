/*
 * Post-deletion callback that ignores its Boolean argument. When a user item is present, it
 * removes the item from the adapter and the activity's list, then refreshes the carousel and the
 * logged-user list.
 */
package com.caltenor.multiui.views.common.login.presentation.ui

import com.caltenor.multiui.views.common.login.UserPageItem

internal class UserDeletedHandler(
    private val userPageItem: UserPageItem?,
    private val activity: LoginActivity
) : Function1<Boolean, Unit> {

    override fun invoke(isDeleted: Boolean) {
        userPageItem?.let {
            var position = activity.userPageItemCarouselPagerAdapter?.deleteUserByUser(it)
            // If the adapter reports null or -1, the list stays unchanged, but the refresh steps
            // below still run.
            if (position != null && position != -1) {
                activity.userPageItemList.removeAt(position)
                activity.userPageItemCarouselPagerAdapter?.updateList(activity.userPageItemList)
            }
            activity.setVisibilityCarrousel()
            activity.viewModel.loadUserLoggedList(activity.userPageItemList)
            activity.initCarrouselAdapterSetUser()

        }
    }

}
