/*
 * Binds class_item_row, a ConstraintLayout row, to three children found by id, and exposes the
 * root a second time as classItemRowContainerParent. Callers get an instance from inflate, which
 * inflates and then calls bind, or from bind on an existing tree. bind either fills every field or
 * throws naming the first missing id.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ClassItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. This field is public, while rootView itself is reached through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout classItemRowContainerParent;

  @NonNull
  public final ImageView classItemRowImgClassIcon;

  @NonNull
  public final ImageView classItemRowImgIconBackground;

  @NonNull
  public final TextView classItemRowLabelClassName;

  private ClassItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout classItemRowContainerParent,
      @NonNull ImageView classItemRowImgClassIcon,
      @NonNull ImageView classItemRowImgIconBackground,
      @NonNull TextView classItemRowLabelClassName) {
    this.rootView = rootView;
    this.classItemRowContainerParent = classItemRowContainerParent;
    this.classItemRowImgClassIcon = classItemRowImgClassIcon;
    this.classItemRowImgIconBackground = classItemRowImgIconBackground;
    this.classItemRowLabelClassName = classItemRowLabelClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. parent only shapes the root's layout params
    // and addView does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.class_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and sets no id. A root of another type throws
      // ClassCastException even when all its children are present.
      ConstraintLayout classItemRowContainerParent = (ConstraintLayout) rootView;

      id = R.id.class_item_row__img__class_icon;
      ImageView classItemRowImgClassIcon = ViewBindings.findChildViewById(rootView, id);
      if (classItemRowImgClassIcon == null) {
        break missingId;
      }

      id = R.id.class_item_row__img__icon_background;
      ImageView classItemRowImgIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (classItemRowImgIconBackground == null) {
        break missingId;
      }

      id = R.id.class_item_row__label__class_name;
      TextView classItemRowLabelClassName = ViewBindings.findChildViewById(rootView, id);
      if (classItemRowLabelClassName == null) {
        break missingId;
      }

      return new ClassItemRowBinding((ConstraintLayout) rootView, classItemRowContainerParent,
          classItemRowImgClassIcon, classItemRowImgIconBackground, classItemRowLabelClassName);
    }
    // Reached only by break. id then holds the first id whose lookup returned null, in the order
    // class icon, icon background, class name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
