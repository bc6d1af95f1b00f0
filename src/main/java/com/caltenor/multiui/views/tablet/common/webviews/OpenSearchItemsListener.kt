/*
 * Shows the items container when the animation starts and hides it when the animation ends. The
 * end then chains into the searcher container by starting animCloseOptions there.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import android.view.animation.Animation
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.multiui.databinding.CustomWebViewResourcesBinding

class OpenSearchItemsListener(
    private val binding: CustomWebViewResourcesBinding,
    private val animCloseOptions: Animation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        binding.customWebViewResourcesContainerItems.show()
    }

    override fun onAnimationEnd(animation: Animation) {
        binding.customWebViewResourcesContainerItems.hide()
        // This runs after hide, so the items container is already hidden when the searcher
        // animation begins, mirroring CloseSearchSearcherListener in the other direction.
        binding.customWebViewResourcesContainerSearcher.startAnimation(animCloseOptions)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
