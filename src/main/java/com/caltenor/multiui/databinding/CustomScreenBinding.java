/*
 * Binds custom_screen, a FrameLayout root with an error_console LinearLayout and two FrameLayouts,
 * fullscreen_custom_content and main_content. inflate defers to bind, which looks the three up in
 * that order. It returns a binding only when all three are present and throws otherwise.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class CustomScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout errorConsole;
    @NonNull
    public final FrameLayout fullscreenCustomContent;
    @NonNull
    public final FrameLayout mainContent;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Three of the parameters are FrameLayouts, so argument order alone decides which one becomes
     * the root, which fullscreenCustomContent and which mainContent.
     */
    private CustomScreenBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3) {
        this.rootView = frameLayout;
        this.errorConsole = linearLayout;
        this.fullscreenCustomContent = frameLayout2;
        this.mainContent = frameLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is done by addView after inflating rather than by the inflater, so the
        // binding wraps the inflated root. A null viewGroup with attachToParent true throws.
        View inflate = layoutInflater.inflate(R.layout.custom_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CustomScreenBinding bind(@NonNull View view) {
        // id is advanced before each lookup so the failure path can name the missing view. For
        // example, with error_console found and fullscreen_custom_content absent, the message
        // names fullscreen_custom_content and main_content is skipped.
        int id = R.id.error_console;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.fullscreen_custom_content;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.main_content;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout2 != null) {
                    return new CustomScreenBinding((FrameLayout) view, linearLayout, frameLayout, frameLayout2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
