/*
 * Binds the kinder_cronoclass_menu_item layout, a ConstraintLayout root holding a Button and a
 * TextView. The inflate methods inflate the layout and call bind, which finds both children by id
 * and returns a binding only when both exist. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class KinderCronoclassMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ivCronoClassButtonState;

  @NonNull
  public final TextView tvNameCronoClass;

  private KinderCronoclassMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ivCronoClassButtonState, @NonNull TextView tvNameCronoClass) {
    this.rootView = rootView;
    this.ivCronoClassButtonState = ivCronoClassButtonState;
    this.tvNameCronoClass = tvNameCronoClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KinderCronoclassMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KinderCronoclassMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.kinder_cronoclass_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KinderCronoclassMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivCronoClassButtonState is looked up first, so if both views are missing, only its id is
    // reported.
    missingId: {
      id = R.id.ivCronoClassButtonState;
      // The lookup is typed as Button, so a view with this id of another type would fail a cast
      // rather than come back null.
      Button ivCronoClassButtonState = ViewBindings.findChildViewById(rootView, id);
      if (ivCronoClassButtonState == null) {
        break missingId;
      }

      id = R.id.tvNameCronoClass;
      TextView tvNameCronoClass = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCronoClass == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new KinderCronoclassMenuItemBinding((ConstraintLayout) rootView,
          ivCronoClassButtonState, tvNameCronoClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
