/*
 * Wraps the smartphone_common_header layout in one object with typed, non-null references to its
 * views. The layout's RelativeLayout root holds a help button, a back image, an inner
 * RelativeLayout and a title text. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by ID and throws if any is absent. Callers then reach the views
 * through the public fields and attach getRoot() to the screen.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class SmartphoneCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitleHeader;

  private SmartphoneCommonHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnHelp, @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartphoneCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartphoneCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, so bind always
    // receives the header itself; parent still supplies layout params, attaching is done by hand
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.smartphone_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartphoneCommonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first missing ID; if
    // btnHelp is found but ivBack is not, the message ends with <package>:id/ivBack.
    missingId: {
      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, the type getRoot returns.
      return new SmartphoneCommonHeaderBinding((RelativeLayout) rootView, btnHelp, ivBack, rlHeader,
          tvTitleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
