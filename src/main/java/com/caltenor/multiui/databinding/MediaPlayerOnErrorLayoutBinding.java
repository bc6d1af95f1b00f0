/*
 * Inflates or wraps the media_player_on_error_layout layout and keeps a typed reference to its
 * error text. The inflate overloads call bind, which returns an instance only if the error text is
 * found under the root and otherwise throws with that view's resource name.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class MediaPlayerOnErrorLayoutBinding implements ViewBinding {
    /**
     * This instance's root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The referenceable view "error_text".
     */
    @NonNull
    public final TextView errorText;

    /**
     * Private; bind passes the error text only after its null check.
     */
    private MediaPlayerOnErrorLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView errorText) {
        this.rootView = rootView;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPlayerOnErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaPlayerOnErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.media_player_on_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaPlayerOnErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, only the error text's ID can reach the throw below.
        missingId: {
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MediaPlayerOnErrorLayoutBinding((LinearLayout) rootView, errorText);
        }
        // Reached only when the error text is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
