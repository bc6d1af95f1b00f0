/*
 * Wraps the groupie_item_tree_synchro_project layout's views in one object. Either inflate
 * overload creates the layout's root and passes it to bind. A caller that already holds an
 * inflated row calls bind directly. bind looks up the check box and then the size label under the
 * root, and builds the instance around the root only when both are found.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of groupie_item_tree_synchro_project, looked up once in bind.
 * No instance exists with any field null.
 */
public final class GroupieItemTreeSynchroProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox groupieItemTreeSynchroProjectCheckTitle;

  @NonNull
  public final TextView groupieItemTreeSynchroProjectLabelResourceSize;

  private GroupieItemTreeSynchroProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox groupieItemTreeSynchroProjectCheckTitle,
      @NonNull TextView groupieItemTreeSynchroProjectLabelResourceSize) {
    this.rootView = rootView;
    this.groupieItemTreeSynchroProjectCheckTitle = groupieItemTreeSynchroProjectCheckTitle;
    this.groupieItemTreeSynchroProjectLabelResourceSize = groupieItemTreeSynchroProjectLabelResourceSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemTreeSynchroProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemTreeSynchroProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching happens below,
    // because inflating with attach true would return the parent, and bind would then search and
    // cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.groupie_item_tree_synchro_project, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemTreeSynchroProjectBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    missingId: {
      id = R.id.groupie_item_tree_synchro_project__check__title;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and gives null when the id is absent.
      CheckBox groupieItemTreeSynchroProjectCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroProjectCheckTitle == null) {
        break missingId;
      }

      id = R.id.groupie_item_tree_synchro_project__label__resource_size;
      TextView groupieItemTreeSynchroProjectLabelResourceSize = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroProjectLabelResourceSize == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root makes this cast throw
      // ClassCastException.
      return new GroupieItemTreeSynchroProjectBinding((ConstraintLayout) rootView,
          groupieItemTreeSynchroProjectCheckTitle,
          groupieItemTreeSynchroProjectLabelResourceSize);
    }
    // Reached only by a break; getResourceName turns id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
