/*
 * Shows the searcher container when the animation starts and does nothing at its end or on repeat,
 * so the container is left shown afterwards.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import android.view.animation.Animation
import com.caltenor.common.extension.show
import com.caltenor.multiui.databinding.CustomWebViewResourcesBinding

class OpenSearchSearcherListener(
    private val binding: CustomWebViewResourcesBinding,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        binding.customWebViewResourcesContainerSearcher.show()

    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
