/*
 * Inflates or wraps the link_list layout and keeps typed references to its header, header text,
 * the root layout itself and the list view. Both inflate overloads hand the new root to bind,
 * which finds the header, header text and list view among the root's children and fails on the
 * first one not found. linkListLayout is not looked up: it is the root, so it and rootView refer
 * to the same object.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class LinkListBinding implements ViewBinding {
    /**
     * This instance's root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The referenceable view "link_list_header".
     */
    @NonNull
    public final RelativeLayout linkListHeader;

    /**
     * The referenceable view "link_list_header_text".
     */
    @NonNull
    public final TextView linkListHeaderText;

    /**
     * The referenceable view "link_list_layout".
     */
    @NonNull
    public final RelativeLayout linkListLayout;

    /**
     * The referenceable view "link_listview".
     */
    @NonNull
    public final ListView linkListview;

    /**
     * Private; instances are built only by bind once every required view is present.
     */
    private LinkListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout linkListHeader, @NonNull TextView linkListHeaderText,
            @NonNull RelativeLayout linkListLayout, @NonNull ListView linkListview) {
        this.rootView = rootView;
        this.linkListHeader = linkListHeader;
        this.linkListHeaderText = linkListHeaderText;
        this.linkListLayout = linkListLayout;
        this.linkListview = linkListview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent only provides layout params,
        // and addView below does the attach when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.link_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkListBinding bind(@NonNull View rootView) {
        int id;
        // Each required ID is stored in id before its lookup so the break target can report it.
        missingId: {
            id = R.id.link_list_header;
            RelativeLayout linkListHeader = ViewBindings.findChildViewById(rootView, id);
            if (linkListHeader == null) {
                break missingId;
            }

            id = R.id.link_list_header_text;
            TextView linkListHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (linkListHeaderText == null) {
                break missingId;
            }

            // The root itself serves as linkListLayout, so no ID is set or checked for it; a root
            // of another type throws ClassCastException here, before the list view lookup.
            RelativeLayout linkListLayout = (RelativeLayout) rootView;

            // Checked last, so if the header text and the list view are both missing, only the
            // header text's ID is reported.
            id = R.id.link_listview;
            ListView linkListview = ViewBindings.findChildViewById(rootView, id);
            if (linkListview == null) {
                break missingId;
            }

            // rootView and linkListLayout are passed the same object.
            return new LinkListBinding((RelativeLayout) rootView, linkListHeader, linkListHeaderText,
                    linkListLayout, linkListview);
        }
        // Only a failed lookup reaches this; the message names the missing view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
