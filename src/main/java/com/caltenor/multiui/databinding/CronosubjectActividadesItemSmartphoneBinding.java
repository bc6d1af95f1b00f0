/*
 * Wraps cronosubject_actividades_item_smartphone, whose RelativeLayout root contains an
 * AppCompatCheckBox, a LinearLayout and a title TextView. inflate hands the inflated root to bind.
 * bind finds the three children below it in that order and builds the binding only when all exist,
 * otherwise it throws with the name of the first missing one.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class CronosubjectActividadesItemSmartphoneBinding implements ViewBinding {
    @NonNull
    public final AppCompatCheckBox ivSelectedSubjectSmartPhone;
    @NonNull
    public final LinearLayout llFilterSmartPhone;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitleSubjectSmartPhone;

    private CronosubjectActividadesItemSmartphoneBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.ivSelectedSubjectSmartPhone = appCompatCheckBox;
        this.llFilterSmartPhone = linearLayout;
        this.tvTitleSubjectSmartPhone = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CronosubjectActividadesItemSmartphoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CronosubjectActividadesItemSmartphoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the binding's root as the
        // inflated RelativeLayout. A caller passing attachToParent true must also pass a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.cronosubject_actividades_item_smartphone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CronosubjectActividadesItemSmartphoneBinding bind(@NonNull View view) {
        int id = R.id.ivSelectedSubjectSmartPhone;
        // The cast requires the view with this id to be an AppCompatCheckBox or a subclass. Any
        // other widget type makes bind throw a ClassCastException rather than the missing-view
        // error.
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        if (appCompatCheckBox != null) {
            id = R.id.llFilterSmartPhone;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.tvTitleSubjectSmartPhone;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new CronosubjectActividadesItemSmartphoneBinding((RelativeLayout) view, appCompatCheckBox, linearLayout, textView);
                }
            }
        }
        // Reached from any failed lookup, with id holding that lookup's id; for example, it holds
        // llFilterSmartPhone when the checkbox exists but the LinearLayout does not.
        // getResourceName then turns that id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
