package com.caltenor.multiui.views.tablet.kinder.menus

import android.view.View

/**
 * Class for define each option of menu section
 * */
class MenuOptionItem {
    /**
     * @param resource: resource for icon
     * */
    var resource = 0
    /**
     * @param borderText: text for localize item
     * */
    var borderText: Int = 0
    /**
     * @param text: item name
     * */
    var text: String? = null
    /**
     * @param isEnabled: to active or inactive item
     * */
    var isEnabled: Boolean = true
    /**
     * @param listener: listener for ViewHolder
     * */
    var listener: View.OnClickListener? = null
}
