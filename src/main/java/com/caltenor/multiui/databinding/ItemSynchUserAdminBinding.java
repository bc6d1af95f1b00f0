/*
 * Keeps typed references to the views of the item_synch_user_admin layout so callers reach them
 * through fields instead of repeated id lookups. Both inflate methods end in bind, and bind can
 * also take a root that was inflated elsewhere. bind builds the object only after every child is
 * found, so each public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemSynchUserAdminBinding implements ViewBinding {
  /**
   * The inflated top-level view; clContent refers to this same object, because bind takes it from
   * the root instead of searching for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvLastSynch;

  @NonNull
  public final TextView tvNameUser;

  private ItemSynchUserAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Guideline guideline3, @NonNull ImageView ivUser,
      @NonNull TextView tvLastSynch, @NonNull TextView tvNameUser) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.guideline3 = guideline3;
    this.ivUser = ivUser;
    this.tvLastSynch = tvLastSynch;
    this.tvNameUser = tvNameUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynchUserAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynchUserAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachment is left to the next
    // lines; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_synch_user_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynchUserAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding the first view that was not found, and the lines after the block report
    // it.
    missingId: {
      // No search for clContent: it is the root itself, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvLastSynch;
      TextView tvLastSynch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSynch == null) {
        break missingId;
      }

      id = R.id.tvNameUser;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      return new ItemSynchUserAdminBinding((ConstraintLayout) rootView, clContent, guideline3,
          ivUser, tvLastSynch, tvNameUser);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the
    // NullPointerException names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
