/*
 * Binds the groupie_item_resource_empty_space layout, whose root is a FrameLayout holding one
 * required TextView. inflate builds the tree and hands its root to bind. bind looks the label up
 * by id and either returns the binding or throws a NullPointerException naming the id it could not
 * find.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of groupie_item_resource_empty_space, looked up once in bind.
 * No instance exists with any field null.
 */
public final class GroupieItemResourceEmptySpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind finds this label under the id groupie_item_project_header__label__empty_resources, so the
   * layout must carry exactly that id.
   */
  @NonNull
  public final TextView groupieItemProjectHeaderLabelEmptyResources;

  private GroupieItemResourceEmptySpaceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView groupieItemProjectHeaderLabelEmptyResources) {
    this.rootView = rootView;
    this.groupieItemProjectHeaderLabelEmptyResources = groupieItemProjectHeaderLabelEmptyResources;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemResourceEmptySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemResourceEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. With attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.groupie_item_resource_empty_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemResourceEmptySpaceBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    missingId: {
      // With a single lookup, any failure reports this id.
      id = R.id.groupie_item_project_header__label__empty_resources;
      TextView groupieItemProjectHeaderLabelEmptyResources = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemProjectHeaderLabelEmptyResources == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the label was found. Any other root class
      // throws ClassCastException.
      return new GroupieItemResourceEmptySpaceBinding((FrameLayout) rootView,
          groupieItemProjectHeaderLabelEmptyResources);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
