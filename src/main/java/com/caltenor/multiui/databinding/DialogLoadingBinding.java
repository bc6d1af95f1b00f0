/*
 * Binds the dialog_loading layout, whose root is a ConstraintLayout, to a Guideline and two
 * TextViews. inflate builds the tree and bind resolves the three children. bind returns an
 * instance only when every child is present; otherwise it throws NullPointerException naming the
 * first missing ID. The Guideline is held like any other view, so removing it from the layout
 * makes bind fail.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View subclass, so bind finds it by ID in the tree like the two labels.
   */
  @NonNull
  public final Guideline dialogLoadingGuidelineFromBottomAnimation;

  @NonNull
  public final TextView dialogLoadingLabelSubtitle;

  @NonNull
  public final TextView dialogLoadingLabelTitle;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline dialogLoadingGuidelineFromBottomAnimation,
      @NonNull TextView dialogLoadingLabelSubtitle, @NonNull TextView dialogLoadingLabelTitle) {
    this.rootView = rootView;
    this.dialogLoadingGuidelineFromBottomAnimation = dialogLoadingGuidelineFromBottomAnimation;
    this.dialogLoadingLabelSubtitle = dialogLoadingLabelSubtitle;
    this.dialogLoadingLabelTitle = dialogLoadingLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root. The root is added
    // to the parent separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run guideline first, then subtitle, then title. The first null result breaks out
    // of the block with id set to that ID.
    missingId: {
      id = R.id.dialog_loading__guideline__from_bottom_animation;
      Guideline dialogLoadingGuidelineFromBottomAnimation = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingGuidelineFromBottomAnimation == null) {
        break missingId;
      }

      id = R.id.dialog_loading__label__subtitle;
      TextView dialogLoadingLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_loading__label__title;
      TextView dialogLoadingLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingLabelTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogLoadingBinding((ConstraintLayout) rootView,
          dialogLoadingGuidelineFromBottomAnimation, dialogLoadingLabelSubtitle,
          dialogLoadingLabelTitle);
    }
    // This runs only after a break, when id holds the ID of the missing child, which
    // getResourceName turns into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
