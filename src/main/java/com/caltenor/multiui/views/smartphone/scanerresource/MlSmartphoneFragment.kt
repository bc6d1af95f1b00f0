/*
 * Scanner screen that wraps an ImageRecognitionMlFragment in the shared parent container, with
 * help shown by default.
 */
package com.caltenor.multiui.views.smartphone.scanerresource

import androidx.fragment.app.Fragment

import com.caltenor.multiui.R
import com.caltenor.multiui.views.common.mlkit.ImageRecognitionMlFragment

class MlSmartphoneFragment : ParentContainerSmartphoneFragment() {
    companion object {
        fun newInstance() = MlSmartphoneFragment()
    }

    private val fragmentChild : Fragment = ImageRecognitionMlFragment()
    private var titleBar: Int = R.string.ml_menu_left_ar_option
    private var showHelp: Boolean = true

    override fun getFragmentChild(): Fragment { return fragmentChild }
    override fun getTitleBar(): Int {return titleBar}
    /**
     * The title and help setters only take effect if called before onViewCreated, where the parent
     * reads them.
     */
    fun setTitleBar(titleBar: Int) { this.titleBar = titleBar }
    override fun getShowHelp(): Boolean { return showHelp }
    fun setShowHelp(showHelp: Boolean) { this.showHelp = showHelp }

    /**
     * The cast holds because fragmentChild is always an ImageRecognitionMlFragment.
     */
    fun mediaPlayerCosed(){
        (getFragmentChild() as ImageRecognitionMlFragment).mediaPlayerCosed()
    }

}
