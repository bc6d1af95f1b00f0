/*
 * Inflates or wraps the links_row layout and keeps typed references to its root container, the
 * link name text and an optional name-button container. The inflate overloads call bind, which
 * requires only the link name text to be present; the container may be missing and is then kept as
 * null. The root doubles as linksRowContainerParent, so both refer to the same ConstraintLayout.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class LinksRowBinding implements ViewBinding {
    /**
     * This instance's root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The referenceable view "links_row__container__name_button_container"; may be absent.
     */
    @Nullable
    public final RelativeLayout linksRowContainerNameButtonContainer;

    /**
     * The referenceable view "links_row__container__parent".
     */
    @NonNull
    public final ConstraintLayout linksRowContainerParent;

    /**
     * The referenceable view "links_row__label__link_name".
     */
    @NonNull
    public final TextView linksRowLabelLinkName;

    /**
     * linksRowContainerNameButtonContainer is the one argument allowed to be null.
     */
    private LinksRowBinding(@NonNull ConstraintLayout rootView,
            @Nullable RelativeLayout linksRowContainerNameButtonContainer,
            @NonNull ConstraintLayout linksRowContainerParent,
            @NonNull TextView linksRowLabelLinkName) {
        this.rootView = rootView;
        this.linksRowContainerNameButtonContainer = linksRowContainerNameButtonContainer;
        this.linksRowContainerParent = linksRowContainerParent;
        this.linksRowLabelLinkName = linksRowLabelLinkName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinksRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinksRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, gives layout params; attaching happens below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.links_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinksRowBinding bind(@NonNull View rootView) {
        int id;
        // Only the link name text can break out of this block, so it is the only ID ever reported.
        missingId: {
            // Looked up without setting id and without a null check, so its absence never throws;
            // callers must check this field for null before use.
            RelativeLayout linksRowContainerNameButtonContainer = ViewBindings.findChildViewById(rootView,
                    R.id.links_row__container__name_button_container);

            // The root itself is the parent container; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout linksRowContainerParent = (ConstraintLayout) rootView;

            // id is assigned here first, which keeps it definitely set on the one break path
            // below.
            id = R.id.links_row__label__link_name;
            TextView linksRowLabelLinkName = ViewBindings.findChildViewById(rootView, id);
            if (linksRowLabelLinkName == null) {
                break missingId;
            }

            // rootView and linksRowContainerParent are the same object.
            return new LinksRowBinding((ConstraintLayout) rootView,
                    linksRowContainerNameButtonContainer, linksRowContainerParent,
                    linksRowLabelLinkName);
        }
        // Reached only when the link name text is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
