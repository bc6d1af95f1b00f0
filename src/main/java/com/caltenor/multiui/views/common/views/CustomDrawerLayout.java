/*
 * A DrawerLayout that adds no behaviour of its own: each of its three constructors passes its
 * arguments unchanged to the matching DrawerLayout constructor.
 */
package com.caltenor.multiui.views.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer layout at the root of the phone's main screen (layout activity_smartphone).
 */
public class CustomDrawerLayout extends DrawerLayout {

    public CustomDrawerLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form, with the attributes written in the XML.
     */
    public CustomDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
