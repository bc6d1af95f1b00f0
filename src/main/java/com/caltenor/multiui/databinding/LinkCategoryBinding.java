/*
 * Inflates or wraps the link_category layout and keeps typed references to its header container,
 * header text and list of categories. Both inflate overloads load the layout and pass the new root
 * to bind, so every instance is built by bind. bind returns an instance only when all three
 * children are found under the root; otherwise it throws, naming the first missing ID. The fields
 * are final, so an instance stays tied to one view tree.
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

public final class LinkCategoryBinding implements ViewBinding {
    /**
     * This instance's root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The referenceable view "link_category_header".
     */
    @NonNull
    public final RelativeLayout linkCategoryHeader;

    /**
     * The referenceable view "link_category_header_text".
     */
    @NonNull
    public final TextView linkCategoryHeaderText;

    /**
     * The referenceable view "link_category_list_of_categories".
     */
    @NonNull
    public final ListView linkCategoryListOfCategories;

    /**
     * Private, so callers get instances only through bind, after each view has been checked to be
     * non-null.
     */
    private LinkCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout linkCategoryHeader,
            @NonNull TextView linkCategoryHeaderText,
            @NonNull ListView linkCategoryListOfCategories) {
        this.rootView = rootView;
        this.linkCategoryHeader = linkCategoryHeader;
        this.linkCategoryHeaderText = linkCategoryHeaderText;
        this.linkCategoryListOfCategories = linkCategoryListOfCategories;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params, and the add
        // happens below. With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.link_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkCategoryBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a check breaks out of this block id still holds
        // the ID that was not found.
        missingId: {
            id = R.id.link_category_header;
            RelativeLayout linkCategoryHeader = ViewBindings.findChildViewById(rootView, id);
            if (linkCategoryHeader == null) {
                break missingId;
            }

            id = R.id.link_category_header_text;
            TextView linkCategoryHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (linkCategoryHeaderText == null) {
                break missingId;
            }

            id = R.id.link_category_list_of_categories;
            ListView linkCategoryListOfCategories = ViewBindings.findChildViewById(rootView, id);
            if (linkCategoryListOfCategories == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, after all
            // lookups have passed.
            return new LinkCategoryBinding((RelativeLayout) rootView, linkCategoryHeader,
                    linkCategoryHeaderText, linkCategoryListOfCategories);
        }
        // Reached only through a break; getResourceName turns the int ID into its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
