/*
 * Binds the groupie_item_tree_synchro_class layout, finding a CheckBox, an arrow image and a size
 * label below its ConstraintLayout root. inflate builds the tree, optionally adds it to a parent,
 * and passes the root to bind. bind checks each lookup against null in turn and builds the binding
 * only when all three are present; otherwise it throws a NullPointerException naming the first
 * missing id.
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
 * Holds the views of groupie_item_tree_synchro_class, looked up once in bind.
 * No instance exists with any field null.
 */
public final class GroupieItemTreeSynchroClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox. If the view under this id is of another class, the lookup in bind fails
   * with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final CheckBox groupieItemTreeSynchroClassCheckTitle;

  @NonNull
  public final ImageView groupieItemTreeSynchroClassImgArrow;

  @NonNull
  public final TextView groupieItemTreeSynchroClassLabelResourceSize;

  private GroupieItemTreeSynchroClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox groupieItemTreeSynchroClassCheckTitle,
      @NonNull ImageView groupieItemTreeSynchroClassImgArrow,
      @NonNull TextView groupieItemTreeSynchroClassLabelResourceSize) {
    this.rootView = rootView;
    this.groupieItemTreeSynchroClassCheckTitle = groupieItemTreeSynchroClassCheckTitle;
    this.groupieItemTreeSynchroClassImgArrow = groupieItemTreeSynchroClassImgArrow;
    this.groupieItemTreeSynchroClassLabelResourceSize = groupieItemTreeSynchroClassLabelResourceSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemTreeSynchroClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemTreeSynchroClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is left to the next step, so that root is
    // returned here and passed to bind.
    View root = inflater.inflate(R.layout.groupie_item_tree_synchro_class, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemTreeSynchroClassBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    missingId: {
      // The CheckBox is searched first, then the arrow, then the size label. With several missing,
      // the message names the first of these.
      id = R.id.groupie_item_tree_synchro_class__check__title;
      CheckBox groupieItemTreeSynchroClassCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroClassCheckTitle == null) {
        break missingId;
      }

      id = R.id.groupie_item_tree_synchro_class__img__arrow;
      ImageView groupieItemTreeSynchroClassImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroClassImgArrow == null) {
        break missingId;
      }

      id = R.id.groupie_item_tree_synchro_class__label__resource_size;
      TextView groupieItemTreeSynchroClassLabelResourceSize = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroClassLabelResourceSize == null) {
        break missingId;
      }

      // Runs only once every lookup has returned a view. The root must be a ConstraintLayout or
      // this cast throws.
      return new GroupieItemTreeSynchroClassBinding((ConstraintLayout) rootView,
          groupieItemTreeSynchroClassCheckTitle,
          groupieItemTreeSynchroClassImgArrow,
          groupieItemTreeSynchroClassLabelResourceSize);
    }
    // The full resource name, such as package:id/groupie_item_tree_synchro_class__img__arrow, goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
