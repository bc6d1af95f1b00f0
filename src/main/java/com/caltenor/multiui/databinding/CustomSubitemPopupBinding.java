/*
 * Binds custom_subitem_popup, whose root is itself a TextView, so the binding holds that single
 * view twice.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltenor.multiui.R;

public final class CustomSubitemPopupBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvText;

    private CustomSubitemPopupBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomSubitemPopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomSubitemPopupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // As in the other bindings, attachment goes through addView, so viewGroup must be non-null
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.custom_subitem_popup, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CustomSubitemPopupBinding bind(@NonNull View view) {
        // No child lookup happens: rootView and tvText both receive the same TextView object. A
        // root of any other type fails the cast with a ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            return new CustomSubitemPopupBinding(textView, textView);
        }
        // Only reached for a null view, so the message names the missing root rather than a
        // resource id.
        throw new NullPointerException("rootView");
    }
}
