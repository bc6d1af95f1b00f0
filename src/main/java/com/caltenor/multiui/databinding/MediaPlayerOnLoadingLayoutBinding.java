/*
 * Inflates or wraps the media_player_on_loading_layout layout and keeps a typed reference to its
 * loading text. The inflate overloads end in bind, which builds an instance only when the loading
 * text is found under the root and otherwise throws naming its resource.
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

public final class MediaPlayerOnLoadingLayoutBinding implements ViewBinding {
    /**
     * This instance's root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The referenceable view "loading_text".
     */
    @NonNull
    public final TextView loadingText;

    /**
     * Private; only bind creates instances, after the loading text is found.
     */
    private MediaPlayerOnLoadingLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPlayerOnLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaPlayerOnLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent below, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.media_player_on_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaPlayerOnLoadingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The one lookup sets id first, so a failed check leaves it naming the loading text.
        missingId: {
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // Casting requires a LinearLayout root; any other type throws ClassCastException.
            return new MediaPlayerOnLoadingLayoutBinding((LinearLayout) rootView, loadingText);
        }
        // getResourceName gives the ID's package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
