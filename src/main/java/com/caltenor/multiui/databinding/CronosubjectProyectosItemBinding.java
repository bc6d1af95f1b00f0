/*
 * Binds cronosubject_proyectos_item, a MatrixView root holding two ImageViews, a RelativeLayout
 * and two TextViews, into final fields. inflate only creates the view tree and optionally attaches
 * it; bind does all five lookups in a row. It either returns a binding with every field set or
 * throws, naming the first view it could not find.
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

public final class CronosubjectProyectosItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCronoSubjectButtonState;
    @NonNull
    public final ImageView ivNumber;
    @NonNull
    public final RelativeLayout rlNumber;
    @NonNull
    private final MatrixView rootView;
    @NonNull
    public final TextView tvNameCronoSubject;
    @NonNull
    public final TextView tvNumber;

    /**
     * Parameter order matters here. The two ImageViews share a type, as do the two TextViews, so
     * swapping imageView with imageView2, or textView with textView2, would compile yet bind the
     * wrong views.
     */
    private CronosubjectProyectosItemBinding(@NonNull MatrixView matrixView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = matrixView;
        this.ivCronoSubjectButtonState = imageView;
        this.ivNumber = imageView2;
        this.rlNumber = relativeLayout;
        this.tvNameCronoSubject = textView;
        this.tvNumber = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MatrixView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CronosubjectProyectosItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CronosubjectProyectosItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only shapes the layout params here. Attachment happens through
        // addView, which needs viewGroup to be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.cronosubject_proyectos_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CronosubjectProyectosItemBinding bind(@NonNull View view) {
        // Each nested check moves id forward to the next lookup, so the failure message always
        // names the missing view. For example, with ivNumber and rlNumber present but
        // tvNameCronoSubject absent, the exception names tvNameCronoSubject and tvNumber is never
        // looked up.
        int id = R.id.ivCronoSubjectButtonState;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivNumber;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.rlNumber;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    id = R.id.tvNameCronoSubject;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvNumber;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // Casting the root to MatrixView throws a ClassCastException if the
                            // layout is rooted at another type.
                            return new CronosubjectProyectosItemBinding((MatrixView) view, imageView, imageView2, relativeLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
