/*
 * Binds the groupie_item_tree_synchro_subcollection layout, a ConstraintLayout root holding a
 * CheckBox and a TextView, to one object with typed fields. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child by id and either builds the object or
 * throws, naming the first id it could not find. A caller that already holds an inflated root can
 * call bind directly.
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

public final class GroupieItemTreeSynchroSubcollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox groupieItemTreeSynchroSubcollectionCheckTitle;

  @NonNull
  public final TextView groupieItemTreeSynchroSubcollectionLabelResourceSize;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after both
   * children were found; the public fields are therefore never null.
   */
  private GroupieItemTreeSynchroSubcollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox groupieItemTreeSynchroSubcollectionCheckTitle,
      @NonNull TextView groupieItemTreeSynchroSubcollectionLabelResourceSize) {
    this.rootView = rootView;
    this.groupieItemTreeSynchroSubcollectionCheckTitle = groupieItemTreeSynchroSubcollectionCheckTitle;
    this.groupieItemTreeSynchroSubcollectionLabelResourceSize = groupieItemTreeSynchroSubcollectionLabelResourceSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemTreeSynchroSubcollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemTreeSynchroSubcollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // while still returning the layout's own root rather than parent, which is the view bind
    // expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.groupie_item_tree_synchro_subcollection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemTreeSynchroSubcollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupie_item_tree_synchro_subcollection__check__title;
      CheckBox groupieItemTreeSynchroSubcollectionCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroSubcollectionCheckTitle == null) {
        break missingId;
      }

      id = R.id.groupie_item_tree_synchro_subcollection__label__resource_size;
      TextView groupieItemTreeSynchroSubcollectionLabelResourceSize = ViewBindings.findChildViewById(rootView, id);
      if (groupieItemTreeSynchroSubcollectionLabelResourceSize == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type fails here
      // with ClassCastException instead of the missing-view exception.
      return new GroupieItemTreeSynchroSubcollectionBinding((ConstraintLayout) rootView,
          groupieItemTreeSynchroSubcollectionCheckTitle,
          groupieItemTreeSynchroSubcollectionLabelResourceSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
