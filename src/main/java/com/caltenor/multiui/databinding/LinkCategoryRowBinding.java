/*
 * Inflates or wraps the link_category_row layout and keeps typed references to the row's icon,
 * name text and vertical divider. Both inflate overloads end in bind, which looks up the three
 * children in order and builds an instance only when none is missing. When one is absent, bind
 * throws a NullPointerException whose message carries that view's resource name.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class LinkCategoryRowBinding implements ViewBinding {
    /**
     * This instance's root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The referenceable view "link_category_row_icon".
     */
    @NonNull
    public final ImageView linkCategoryRowIcon;

    /**
     * The referenceable view "link_category_row_name".
     */
    @NonNull
    public final TextView linkCategoryRowName;

    /**
     * The referenceable view "link_category_row_vertical_divider".
     */
    @NonNull
    public final ImageView linkCategoryRowVerticalDivider;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private LinkCategoryRowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView linkCategoryRowIcon, @NonNull TextView linkCategoryRowName,
            @NonNull ImageView linkCategoryRowVerticalDivider) {
        this.rootView = rootView;
        this.linkCategoryRowIcon = linkCategoryRowIcon;
        this.linkCategoryRowName = linkCategoryRowName;
        this.linkCategoryRowVerticalDivider = linkCategoryRowVerticalDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params; attaching is done separately below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.link_category_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkCategoryRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, name, divider; if both the icon and the divider are missing, the icon
        // check breaks first and only the icon's ID is reported.
        missingId: {
            id = R.id.link_category_row_icon;
            ImageView linkCategoryRowIcon = ViewBindings.findChildViewById(rootView, id);
            if (linkCategoryRowIcon == null) {
                break missingId;
            }

            id = R.id.link_category_row_name;
            TextView linkCategoryRowName = ViewBindings.findChildViewById(rootView, id);
            if (linkCategoryRowName == null) {
                break missingId;
            }

            id = R.id.link_category_row_vertical_divider;
            // The divider is an ImageView like the icon, so both are read through the same widget
            // type.
            ImageView linkCategoryRowVerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (linkCategoryRowVerticalDivider == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new LinkCategoryRowBinding((RelativeLayout) rootView, linkCategoryRowIcon,
                    linkCategoryRowName, linkCategoryRowVerticalDivider);
        }
        // id holds the ID whose check failed, because each assignment happens before its own null
        // check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
