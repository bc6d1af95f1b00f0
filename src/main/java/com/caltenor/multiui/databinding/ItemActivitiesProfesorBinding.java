/*
 * Binds the item_activities_profesor layout, whose ConstraintLayout root also serves as lContent
 * and holds two images, a number label, a title label and a nested RecyclerView. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up ivExpandButton, ivNumber,
 * rvChilldren, tvNumber and tvTitle in that order and throws on the first one missing, so every
 * field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemActivitiesProfesorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpandButton;

  @NonNull
  public final ImageView ivNumber;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout lContent;

  /**
   * A RecyclerView nested inside the row; bind only finds it, so a caller must give it a layout
   * manager and an adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView rvChilldren;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemActivitiesProfesorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExpandButton, @NonNull ImageView ivNumber,
      @NonNull ConstraintLayout lContent, @NonNull RecyclerView rvChilldren,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExpandButton = ivExpandButton;
    this.ivNumber = ivNumber;
    this.lContent = lContent;
    this.rvChilldren = rvChilldren;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesProfesorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesProfesorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; attachment
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activities_profesor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesProfesorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivExpandButton;
      ImageView ivExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandButton == null) {
        break missingId;
      }

      id = R.id.ivNumber;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      // The root carries this id, so it is cast instead of looked up; a root that is not a
      // ConstraintLayout fails here with ClassCastException before rvChilldren is checked.
      ConstraintLayout lContent = (ConstraintLayout) rootView;

      id = R.id.rvChilldren;
      RecyclerView rvChilldren = ViewBindings.findChildViewById(rootView, id);
      if (rvChilldren == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView goes in both as the root and, through lContent, as a field, so both refer to the
      // same view.
      return new ItemActivitiesProfesorBinding((ConstraintLayout) rootView, ivExpandButton, ivNumber,
          lContent, rvChilldren, tvNumber, tvTitle);
    }
    // Example: if tvNumber and tvTitle are both missing, id is R.id.tvNumber at the break, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
