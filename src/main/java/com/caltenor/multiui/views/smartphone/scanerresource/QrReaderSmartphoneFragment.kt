/*
 * QR reader screen that wraps a QrReaderFragment in the shared parent container under a fixed
 * title. Help stays hidden unless setShowHelp(true) is called before the view is created.
 */
package com.caltenor.multiui.views.smartphone.scanerresource

import androidx.fragment.app.Fragment

import com.caltenor.multiui.R
import com.caltenor.multiui.views.common.qr.QrReaderFragment

class QrReaderSmartphoneFragment : ParentContainerSmartphoneFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = QrReaderSmartphoneFragment()
    }

    private val fragmentChild : Fragment = QrReaderFragment()
    private val titleBar: Int = R.string.BIDI
    private var showHelp: Boolean = false

    override fun getFragmentChild(): Fragment { return fragmentChild }
    override fun getTitleBar(): Int {return titleBar}
    override fun getShowHelp(): Boolean { return showHelp }
    fun setShowHelp(showHelp: Boolean) { this.showHelp = showHelp }

}
