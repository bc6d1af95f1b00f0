/*
 * Single callback that a clicked navigation item invokes with its id and background view.
 */
package com.caltenor.multiui.views.tablet.common.webviews.links;

import android.view.View;

public interface ItemNavigationBarInterface {
    void callPopUp(int itemId, View view);
}
