/*
 * Inflates or wraps the menu_add_bookmarks layout and keeps typed references to its bookmark text
 * input, image and label. Both inflate overloads hand the root to bind, which finds the three
 * children in order and throws, naming the first one missing, if any is absent. The root is a
 * LinearLayout and is returned by getRoot.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class MenuAddBookmarksBinding implements ViewBinding {
    /**
     * This instance's root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The referenceable view "etAddBookmark".
     */
    @NonNull
    public final EditText etAddBookmark;

    /**
     * The referenceable view "ivAddBookmark".
     */
    @NonNull
    public final ImageView ivAddBookmark;

    /**
     * The referenceable view "tvAddBookmark".
     */
    @NonNull
    public final TextView tvAddBookmark;

    /**
     * Private; bind builds instances only after all three views are found.
     */
    private MenuAddBookmarksBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddBookmark,
            @NonNull ImageView ivAddBookmark, @NonNull TextView tvAddBookmark) {
        this.rootView = rootView;
        this.etAddBookmark = etAddBookmark;
        this.ivAddBookmark = ivAddBookmark;
        this.tvAddBookmark = tvAddBookmark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuAddBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuAddBookmarksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; addView below attaches when asked and fails on a
        // null parent.
        View root = inflater.inflate(R.layout.menu_add_bookmarks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuAddBookmarksBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so the break target can report the missing view.
        missingId: {
            // Looked up as an EditText; checked first, so when it is missing, no later ID is
            // reported.
            id = R.id.etAddBookmark;
            EditText etAddBookmark = ViewBindings.findChildViewById(rootView, id);
            if (etAddBookmark == null) {
                break missingId;
            }

            id = R.id.ivAddBookmark;
            ImageView ivAddBookmark = ViewBindings.findChildViewById(rootView, id);
            if (ivAddBookmark == null) {
                break missingId;
            }

            id = R.id.tvAddBookmark;
            TextView tvAddBookmark = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBookmark == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new MenuAddBookmarksBinding((LinearLayout) rootView, etAddBookmark, ivAddBookmark,
                    tvAddBookmark);
        }
        // Reached only through a break; the message carries the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
