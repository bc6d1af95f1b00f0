/*
 * Wraps the groupie_item_ciclo layout, whose root is a LinearLayout, and exposes its arrow
 * ImageView and title TextView as typed fields. inflate builds the tree and calls bind, which
 * looks both children up by ID and throws a NullPointerException naming the first one missing.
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

public final class GroupieItemCicloBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupieItemCicloImgArrow;

  @NonNull
  public final TextView groupieItemCicloLabelTitle;

  private GroupieItemCicloBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupieItemCicloImgArrow, @NonNull TextView groupieItemCicloLabelTitle) {
    this.rootView = rootView;
    this.groupieItemCicloImgArrow = groupieItemCicloImgArrow;
    this.groupieItemCicloLabelTitle = groupieItemCicloLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemCicloBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemCicloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated LinearLayout rather than parent;
    // attachToParent true with a null parent makes addView below throw.
    View root = inflater.inflate(R.layout.groupie_item_ciclo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemCicloBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // The arrow is looked up first, so if both children are missing the error names only the
    // arrow.
    missingId: {
      id = R.id.groupie_item_ciclo__img__arrow;
      ImageView groupieItemCicloImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemCicloImgArrow == null) {
        break missingId;
      }

      id = R.id.groupie_item_ciclo__label__title;
      TextView groupieItemCicloLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemCicloLabelTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new GroupieItemCicloBinding((LinearLayout) rootView, groupieItemCicloImgArrow,
          groupieItemCicloLabelTitle);
    }
    // A missing title label gives a message ending in id/groupie_item_ciclo__label__title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
