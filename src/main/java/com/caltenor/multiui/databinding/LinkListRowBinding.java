/*
 * Inflates or wraps the link_list_row layout and keeps typed references to the row's divider
 * image, icon image and title text. The inflate overloads load the layout and call bind, which
 * finds each child by ID and throws, naming the first one missing, when any is absent.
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

public final class LinkListRowBinding implements ViewBinding {
    /**
     * This instance's root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The referenceable view "link_divider".
     */
    @NonNull
    public final ImageView linkDivider;

    /**
     * The referenceable view "link_icon".
     */
    @NonNull
    public final ImageView linkIcon;

    /**
     * The referenceable view "tvTitle".
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind calls it only after the divider, icon and title are all found.
     */
    private LinkListRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView linkDivider,
            @NonNull ImageView linkIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.linkDivider = linkDivider;
        this.linkIcon = linkIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent below, so a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.link_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkListRowBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.link_divider;
            ImageView linkDivider = ViewBindings.findChildViewById(rootView, id);
            if (linkDivider == null) {
                break missingId;
            }

            id = R.id.link_icon;
            ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
            if (linkIcon == null) {
                break missingId;
            }

            // The title is checked last; it is reported only when the divider and icon were both
            // found.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new LinkListRowBinding((RelativeLayout) rootView, linkDivider, linkIcon,
                    tvTitle);
        }
        // Turns the failed int ID into its resource name in package:type/entry form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
