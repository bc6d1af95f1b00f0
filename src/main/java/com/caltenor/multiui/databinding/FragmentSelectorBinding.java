/*
 * Binds the fragment_selector layout, whose root is a LinearLayout, to typed fields for its expand
 * arrow image and its class name label. Both inflate methods end in bind. bind treats the root
 * itself as the container field, then looks up the two child views and throws, naming the first
 * one that is missing.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class FragmentSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout fragmentSelectorContainerClassSelectorContainer;

  @NonNull
  public final ImageView fragmentSelectorImgExpandArrow;

  @NonNull
  public final TextView fragmentSelectorLabelClassName;

  @NonNull
  private final LinearLayout rootView;

  private FragmentSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSelectorContainerClassSelectorContainer,
      @NonNull ImageView fragmentSelectorImgExpandArrow,
      @NonNull TextView fragmentSelectorLabelClassName) {
    this.rootView = rootView;
    this.fragmentSelectorContainerClassSelectorContainer = fragmentSelectorContainerClassSelectorContainer;
    this.fragmentSelectorImgExpandArrow = fragmentSelectorImgExpandArrow;
    this.fragmentSelectorLabelClassName = fragmentSelectorLabelClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root view itself rather than a child found by id, so this field and
      // getRoot return the same object. The cast runs before any lookup, so a root of another type
      // fails with ClassCastException before either id is checked.
      LinearLayout fragmentSelectorContainerClassSelectorContainer = (LinearLayout) rootView;
      id = R.id.fragment_selector__img__expand_arrow;
      ImageView fragmentSelectorImgExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectorImgExpandArrow == null) {
        break missingId;
      }

      id = R.id.fragment_selector__label__class_name;
      TextView fragmentSelectorLabelClassName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectorLabelClassName == null) {
        break missingId;
      }

      return new FragmentSelectorBinding((LinearLayout) rootView,
          fragmentSelectorContainerClassSelectorContainer, fragmentSelectorImgExpandArrow,
          fragmentSelectorLabelClassName);
    }
    // id holds whichever lookup failed. For example, if the arrow is present but the label is not,
    // the message names fragment_selector__label__class_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
