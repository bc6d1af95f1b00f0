/*
 * Binds the cronolibrary_biblioteca_item layout, rooted at a MatrixView, to three typed child
 * views: a state ImageView, a RelativeLayout and a name TextView. inflate builds the tree and
 * defers to bind. bind looks each child up in a fixed order and either returns a fully populated
 * instance or throws, so a returned binding never holds a null field.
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
import com.caltenor.multiui.views.common.views.MatrixView;

public final class CronolibraryBibliotecaItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCronoCollectionButtonState;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    private final MatrixView rootView;
    @NonNull
    public final TextView tvNameCronoCollection;

    /**
     * Private so that instances only come from bind, which has already checked that all four views
     * exist.
     */
    private CronolibraryBibliotecaItemBinding(@NonNull MatrixView matrixView, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = matrixView;
        this.ivCronoCollectionButtonState = imageView;
        this.rlContainer = relativeLayout;
        this.tvNameCronoCollection = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MatrixView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CronolibraryBibliotecaItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form that produces a detached view; the caller must attach getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CronolibraryBibliotecaItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.cronolibrary_biblioteca_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CronolibraryBibliotecaItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the id
        // that was missing. For example, if the ImageView is found but rlContainer is not, the
        // message names rlContainer and tvNameCronoCollection is never searched.
        int id = R.id.ivCronoCollectionButtonState;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.rlContainer;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.tvNameCronoCollection;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // Casting the root to MatrixView throws a ClassCastException if the layout is
                    // rooted at a different type.
                    return new CronolibraryBibliotecaItemBinding((MatrixView) view, imageView, relativeLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
