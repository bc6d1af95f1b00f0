/*
 * Binds the widget_progress_view layout: its ConstraintLayout root, which is also exposed as
 * lyParentWidgetProgress, plus a ProgressBar, a FlexboxLayout, a RecyclerView, three TextViews and
 * an ImageView. Both inflate overloads call bind. bind casts the root first and then looks up the
 * seven child ids in order, throwing a NullPointerException named for the first one that is
 * missing. When all are found, it passes them to the private constructor.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.caltenor.multiui.R;

public final class WidgetProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView and getRoot, because bind takes it from the root itself
   * instead of looking up a child id.
   */
  @NonNull
  public final ConstraintLayout lyParentWidgetProgress;

  @NonNull
  public final ProgressBar pbProgressWidget;

  @NonNull
  public final FlexboxLayout rlContentClass;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView textViewCalProgress;

  @NonNull
  public final TextView tvNoneProgress;

  @NonNull
  public final TextView tvTitleProgress;

  @NonNull
  public final ImageView view;

  private WidgetProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyParentWidgetProgress, @NonNull ProgressBar pbProgressWidget,
      @NonNull FlexboxLayout rlContentClass, @NonNull RecyclerView rvProgress,
      @NonNull TextView textViewCalProgress, @NonNull TextView tvNoneProgress,
      @NonNull TextView tvTitleProgress, @NonNull ImageView view) {
    this.rootView = rootView;
    this.lyParentWidgetProgress = lyParentWidgetProgress;
    this.pbProgressWidget = pbProgressWidget;
    this.rlContentClass = rlContentClass;
    this.rvProgress = rvProgress;
    this.textViewCalProgress = textViewCalProgress;
    this.tvNoneProgress = tvNoneProgress;
    this.tvTitleProgress = tvTitleProgress;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout's own root; the
    // addView below does the attaching, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.widget_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException before any child is checked.
      ConstraintLayout lyParentWidgetProgress = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it on the missing view; for example,
      // with pbProgressWidget found and rlContentClass absent, the message names
      // R.id.rlContentClass.
      id = R.id.pbProgressWidget;
      ProgressBar pbProgressWidget = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressWidget == null) {
        break missingId;
      }

      id = R.id.rlContentClass;
      FlexboxLayout rlContentClass = ViewBindings.findChildViewById(rootView, id);
      if (rlContentClass == null) {
        break missingId;
      }

      id = R.id.rvProgress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.textViewCalProgress;
      TextView textViewCalProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalProgress == null) {
        break missingId;
      }

      id = R.id.tvNoneProgress;
      TextView tvNoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneProgress == null) {
        break missingId;
      }

      id = R.id.tvTitleProgress;
      TextView tvTitleProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProgress == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside lyParentWidgetProgress, so both fields refer
      // to the same view.
      return new WidgetProgressViewBinding((ConstraintLayout) rootView, lyParentWidgetProgress,
          pbProgressWidget, rlContentClass, rvProgress, textViewCalProgress, tvNoneProgress,
          tvTitleProgress, view);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
