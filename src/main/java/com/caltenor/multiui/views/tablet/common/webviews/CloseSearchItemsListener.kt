/*
 * Drives the items container around an animation it listens to: the container is hidden through
 * the hide extension when the animation starts, then shown again with its selected flag cleared
 * once it ends.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import android.view.animation.Animation
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.multiui.databinding.CustomWebViewResourcesBinding

class CloseSearchItemsListener(
    private val binding: CustomWebViewResourcesBinding
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        binding.customWebViewResourcesContainerItems.hide()
    }

    override fun onAnimationEnd(animation: Animation) {
        binding.customWebViewResourcesContainerItems.show()
        // Clearing isSelected keeps the container from staying selected after the close.
        binding.customWebViewResourcesContainerItems.isSelected = false

    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
