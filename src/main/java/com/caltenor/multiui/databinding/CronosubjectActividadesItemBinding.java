/*
 * Binds cronosubject_actividades_item, a MatrixView root with a state ImageView and a name
 * TextView, into one immutable holder. Each inflate overload inflates the layout and hands the
 * result to bind. bind resolves both children and fails fast with the missing id instead of
 * returning a partial binding.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.common.views.MatrixView;

public final class CronosubjectActividadesItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCronoSubjectButtonState;
    @NonNull
    private final MatrixView rootView;
    @NonNull
    public final TextView tvNameCronoSubject;

    private CronosubjectActividadesItemBinding(@NonNull MatrixView matrixView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = matrixView;
        this.ivCronoSubjectButtonState = imageView;
        this.tvNameCronoSubject = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MatrixView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CronosubjectActividadesItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CronosubjectActividadesItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done by addView, so the
        // returned binding wraps the inflated root rather than the parent. Passing attachToParent
        // true with a null viewGroup throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.cronosubject_actividades_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CronosubjectActividadesItemBinding bind(@NonNull View view) {
        // Lookups run in field order and the first absent view stops the search. Because id tracks
        // the current lookup, the thrown message names that view, e.g. tvNameCronoSubject when
        // only the ImageView exists.
        int id = R.id.ivCronoSubjectButtonState;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tvNameCronoSubject;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new CronosubjectActividadesItemBinding((MatrixView) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
