/*
 * Binds the horario_dayweek layout, a RelativeLayout root with an ImageView and a TextView. The
 * inflate overloads inflate the layout and delegate to bind. bind fails with a
 * NullPointerException naming the missing id instead of returning a binding with null fields.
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

public final class HorarioDayweekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvDay;

  private HorarioDayweekBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackground,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorarioDayweekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorarioDayweekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.horario_dayweek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorarioDayweekBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Reached once both lookups succeed; the root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new HorarioDayweekBinding((RelativeLayout) rootView, ivBackground, tvDay);
    }
    // With both views absent, the message names ivBackground, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
