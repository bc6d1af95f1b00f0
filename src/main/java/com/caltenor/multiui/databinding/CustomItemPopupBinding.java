/*
 * Binds custom_item_popup, a LinearLayout root holding an icon ImageView, an inner LinearLayout
 * and a TextView. inflate delegates to bind, which resolves the three children in order. It
 * returns an immutable binding, or throws with the name of the first absent child.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class CustomItemPopupBinding implements ViewBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llBackground;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvText;

    /**
     * The root and llBackground are both LinearLayouts, so the first argument must be the root and
     * the second the child found by the llBackground id.
     */
    private CustomItemPopupBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivIcon = imageView;
        this.llBackground = linearLayout2;
        this.tvText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomItemPopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomItemPopupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and attaching through addView means the result is always the inflated
        // item, not the parent. Passing attachToParent true with a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.custom_item_popup, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CustomItemPopupBinding bind(@NonNull View view) {
        // id moves forward with each lookup, so if ivIcon and llBackground resolve but tvText does
        // not, the message names tvText.
        int id = R.id.ivIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.llBackground;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.tvText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new CustomItemPopupBinding((LinearLayout) view, imageView, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
