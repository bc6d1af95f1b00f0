/*
 * Binds item_collection_folder_guide, a ConstraintLayout row with a child-indicator image, a
 * folder image and a collection-name label. The inflate overloads inflate the layout without
 * attaching, optionally add it to a parent, and call bind. bind searches for the three ids in that
 * order and throws for the first one not found, so a returned binding has no null fields. The root
 * has no public field and is reached only through getRoot.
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

public final class ItemCollectionFolderGuideBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout when it builds the object, so this never holds another
   * layout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCollectionFolderGuideImgChildIndicatorIcon;

  @NonNull
  public final ImageView itemCollectionFolderGuideImgFolderIcon;

  @NonNull
  public final TextView itemCollectionFolderGuideLabelCollectionName;

  /**
   * Private so that every instance passes through bind's checks.
   */
  private ItemCollectionFolderGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCollectionFolderGuideImgChildIndicatorIcon,
      @NonNull ImageView itemCollectionFolderGuideImgFolderIcon,
      @NonNull TextView itemCollectionFolderGuideLabelCollectionName) {
    this.rootView = rootView;
    this.itemCollectionFolderGuideImgChildIndicatorIcon = itemCollectionFolderGuideImgChildIndicatorIcon;
    this.itemCollectionFolderGuideImgFolderIcon = itemCollectionFolderGuideImgFolderIcon;
    this.itemCollectionFolderGuideLabelCollectionName = itemCollectionFolderGuideLabelCollectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionFolderGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionFolderGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the row, not parent, is returned; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection_folder_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionFolderGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first check: if this view and later ones are all missing, only this id is reported.
      id = R.id.item_collection_folder_guide__img__child_indicator_icon;
      ImageView itemCollectionFolderGuideImgChildIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionFolderGuideImgChildIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.item_collection_folder_guide__img__folder_icon;
      ImageView itemCollectionFolderGuideImgFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionFolderGuideImgFolderIcon == null) {
        break missingId;
      }

      id = R.id.item_collection_folder_guide__label__collection_name;
      TextView itemCollectionFolderGuideLabelCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionFolderGuideLabelCollectionName == null) {
        break missingId;
      }

      // The root cast happens here, after all three lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemCollectionFolderGuideBinding((ConstraintLayout) rootView,
          itemCollectionFolderGuideImgChildIndicatorIcon, itemCollectionFolderGuideImgFolderIcon,
          itemCollectionFolderGuideLabelCollectionName);
    }
    // getResourceName yields a package:type/entry string that concat appends to the message; an id
    // unknown to the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
