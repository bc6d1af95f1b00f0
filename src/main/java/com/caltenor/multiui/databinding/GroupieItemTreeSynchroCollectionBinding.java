/*
 * Binds the groupie_item_tree_synchro_collection layout to a CheckBox, an arrow image and a size
 * label found below its ConstraintLayout root. inflate builds the tree and, when asked, adds it to
 * the given parent before handing the root to bind. bind builds the binding only after all three
 * lookups return a view. Otherwise it throws a NullPointerException naming the id of the first
 * view not found.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of groupie_item_tree_synchro_collection, looked up once in bind.
 * No instance exists with any field null.
 */
public final class GroupieItemTreeSynchroCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view under this id is not a CheckBox, bind fails with ClassCastException at the lookup,
   * not with the missing-view error.
   */
  @NonNull
  public final CheckBox groupieItemTreeSynchroCollectionCheckTitle;

  @NonNull
  public final ImageView groupieItemTreeSynchroCollectionImgArrow;

  @NonNull
  public final TextView groupieItemTreeSynchroCollectionLabelResourceSize;

  private GroupieItemTreeSynchroCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox groupieItemTreeSynchroCollectionCheckTitle,
      @NonNull ImageView groupieItemTreeSynchroCollectionImgArrow,
      @NonNull TextView groupieItemTreeSynchroCollectionLabelResourceSize) {
    this.rootView = rootView;
    this.groupieItemTreeSynchroCollectionCheckTitle = groupieItemTreeSynchroCollectionCheckTitle;
    this.groupieItemTreeSynchroCollectionImgArrow = groupieItemTreeSynchroCollectionImgArrow;
    this.groupieItemTreeSynchroCollectionLabelResourceSize = groupieItemTreeSynchroCollectionLabelResourceSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemTreeSynchroCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemTreeSynchroCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only so the root gets layout params built from it. Attaching is always
    // off here, so that the root itself comes back for bind.
    View root = inflater.inflate(R.layout.groupie_item_tree_synchro_collection, parent, false);
    // This branch requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemTreeSynchroCollectionBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    missingId: {
      // The lookup order is check box, arrow, size label. When more than one view is missing, the
      // message names the earliest in this order.
      id = R.id.groupie_item_tree_synchro_collection__check__title;
      CheckBox groupieItemTreeSynchroCollectionCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroCollectionCheckTitle == null) {
        break missingId;
      }

      id = R.id.groupie_item_tree_synchro_collection__img__arrow;
      ImageView groupieItemTreeSynchroCollectionImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroCollectionImgArrow == null) {
        break missingId;
      }

      id = R.id.groupie_item_tree_synchro_collection__label__resource_size;
      TextView groupieItemTreeSynchroCollectionLabelResourceSize = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroCollectionLabelResourceSize == null) {
        break missingId;
      }

      // The root is cast only after all three views were found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new GroupieItemTreeSynchroCollectionBinding((ConstraintLayout) rootView,
          groupieItemTreeSynchroCollectionCheckTitle,
          groupieItemTreeSynchroCollectionImgArrow,
          groupieItemTreeSynchroCollectionLabelResourceSize);
    }
    // Resolves the failing id to a name such as
    // package:id/groupie_item_tree_synchro_collection__label__resource_size for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
