/*
 * Binds class_dashboard_row, a RelativeLayout row, to its background image, picture image and
 * title label, each found by id. Both inflate overloads build the row and delegate to bind. bind
 * returns a binding only when all three children are present, and otherwise throws with the
 * resource name of the missing id.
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

public final class ClassDashboardRowBinding implements ViewBinding {
  /**
   * The row's root; only getRoot exposes it, and it is the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView classDashboardRowImgBackground;

  @NonNull
  public final ImageView classDashboardRowImgPicture;

  @NonNull
  public final TextView classDashboardRowLabelTitle;

  private ClassDashboardRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView classDashboardRowImgBackground,
      @NonNull ImageView classDashboardRowImgPicture,
      @NonNull TextView classDashboardRowLabelTitle) {
    this.rootView = rootView;
    this.classDashboardRowImgBackground = classDashboardRowImgBackground;
    this.classDashboardRowImgPicture = classDashboardRowImgPicture;
    this.classDashboardRowLabelTitle = classDashboardRowLabelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDashboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassDashboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, and the parent only supplies layout params. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.class_dashboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDashboardRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order background, picture, title. The first null stops the block and
    // leaves id set to that view's id.
    missingId: {
      id = R.id.class_dashboard_row__img__background;
      ImageView classDashboardRowImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (classDashboardRowImgBackground == null) {
        break missingId;
      }

      id = R.id.class_dashboard_row__img__picture;
      ImageView classDashboardRowImgPicture = ViewBindings.findChildViewById(rootView, id);
      if (classDashboardRowImgPicture == null) {
        break missingId;
      }

      id = R.id.class_dashboard_row__label__title;
      TextView classDashboardRowLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (classDashboardRowLabelTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups. A root of the wrong type
      // that is also missing a child therefore reports the missing child instead of a
      // ClassCastException.
      return new ClassDashboardRowBinding((RelativeLayout) rootView, classDashboardRowImgBackground,
          classDashboardRowImgPicture, classDashboardRowLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
