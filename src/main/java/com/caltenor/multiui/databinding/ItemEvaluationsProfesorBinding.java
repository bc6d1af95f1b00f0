/*
 * Gives typed access to item_evaluations_profesor: two ImageViews, a RecyclerView and two
 * TextViews. The root ConstraintLayout is exposed twice, through getRoot and as lContent. Both
 * inflate overloads lead to bind, which looks up the children by id in declaration order and
 * throws, naming the first id not found, if any is absent.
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

public final class ItemEvaluationsProfesorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpandButton;

  @NonNull
  public final ImageView ivNumber;

  /**
   * lContent is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout lContent;

  @NonNull
  public final RecyclerView rvChilldren;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemEvaluationsProfesorBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemEvaluationsProfesorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationsProfesorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluations_profesor, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The layout is inflated unattached
      // first, so root stays the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationsProfesorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because the search stops at the first missing view, if both ivExpandButton and tvTitle are
    // absent, the message names ivExpandButton only.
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

      // This is the root, not a lookup, so it can never be missing and sets no id. A root that is
      // not a ConstraintLayout throws ClassCastException here, after ivExpandButton and ivNumber
      // are found but before the remaining lookups.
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

      // rootView and lContent are passed as the same reference.
      return new ItemEvaluationsProfesorBinding((ConstraintLayout) rootView, ivExpandButton,
          ivNumber, lContent, rvChilldren, tvNumber, tvTitle);
    }
    // Only a break reaches this point. id is then the resource that findChildViewById returned
    // null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
