/*
 * Keeps the searcher container shown while the animation runs and hides it at the end. It then
 * chains into the items container by starting animOpenOptions on it.
 */
package com.caltenor.multiui.views.tablet.common.webviews

import android.view.animation.Animation
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.multiui.databinding.CustomWebViewResourcesBinding

class CloseSearchSearcherListener(
    private val binding: CustomWebViewResourcesBinding,
    private val animOpenOptions: Animation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        binding.customWebViewResourcesContainerSearcher.show()
    }

    override fun onAnimationEnd(animation: Animation) {
        binding.customWebViewResourcesContainerSearcher.hide()
        // This starts only after the hide call, so the searcher is already hidden when the items
        // animation begins.
        binding.customWebViewResourcesContainerItems.startAnimation(animOpenOptions)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
