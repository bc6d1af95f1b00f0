/*
 * Inflates the menu_summary layout, whose root LinearLayout is itself the only bound view, so
 * llContentItems and getRoot refer to the same object. bind performs no child lookup. It cannot
 * fail for a missing id, only for a null root or one that is not a LinearLayout.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltenor.multiui.R;

public final class MenuSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentItems;

  private MenuSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentItems) {
    this.rootView = rootView;
    this.llContentItems = llContentItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSummaryBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, so a null root is rejected here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llContentItems = (LinearLayout) rootView;

    return new MenuSummaryBinding((LinearLayout) rootView, llContentItems);
  }
}
