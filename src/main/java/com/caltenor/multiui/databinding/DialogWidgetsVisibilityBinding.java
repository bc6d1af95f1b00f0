/*
 * Turns the dialog_widgets_visibility layout into one object holding typed references to its
 * header container, information RecyclerView, accept label and header title. Both inflate
 * overloads end in bind, which resolves all four children once and only then calls the private
 * constructor, so every instance has each field filled. Callers keep the instance and read its
 * final fields instead of repeating lookups, and getRoot gives the top-level ConstraintLayout.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogWidgetsVisibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogWidgetsVisibilityContainerHeader;

  @NonNull
  public final RecyclerView dialogWidgetsVisibilityContainerInformation;

  @NonNull
  public final TextView dialogWidgetsVisibilityLabelAccept;

  @NonNull
  public final TextView dialogWidgetsVisibilityLabelHeaderTitle;

  private DialogWidgetsVisibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogWidgetsVisibilityContainerHeader,
      @NonNull RecyclerView dialogWidgetsVisibilityContainerInformation,
      @NonNull TextView dialogWidgetsVisibilityLabelAccept,
      @NonNull TextView dialogWidgetsVisibilityLabelHeaderTitle) {
    this.rootView = rootView;
    this.dialogWidgetsVisibilityContainerHeader = dialogWidgetsVisibilityContainerHeader;
    this.dialogWidgetsVisibilityContainerInformation = dialogWidgetsVisibilityContainerInformation;
    this.dialogWidgetsVisibilityLabelAccept = dialogWidgetsVisibilityLabelAccept;
    this.dialogWidgetsVisibilityLabelHeaderTitle = dialogWidgetsVisibilityLabelHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWidgetsVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root's own layout_ attributes
    // have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWidgetsVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when attachToParent is false so the root gets layout params from it,
    // while attachToRoot stays false so this call returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_widgets_visibility, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWidgetsVisibilityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup and leaves the block at the first null, so the error
    // names the earliest missing view in the order header, information, accept, header title.
    missingId: {
      id = R.id.dialog_widgets_visibility__container__header;
      ConstraintLayout dialogWidgetsVisibilityContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogWidgetsVisibilityContainerHeader == null) {
        break missingId;
      }

      id = R.id.dialog_widgets_visibility__container__information;
      RecyclerView dialogWidgetsVisibilityContainerInformation = ViewBindings.findChildViewById(rootView, id);
      if (dialogWidgetsVisibilityContainerInformation == null) {
        break missingId;
      }

      id = R.id.dialog_widgets_visibility__label__accept;
      TextView dialogWidgetsVisibilityLabelAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogWidgetsVisibilityLabelAccept == null) {
        break missingId;
      }

      id = R.id.dialog_widgets_visibility__label__header_title;
      TextView dialogWidgetsVisibilityLabelHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWidgetsVisibilityLabelHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new DialogWidgetsVisibilityBinding((ConstraintLayout) rootView,
          dialogWidgetsVisibilityContainerHeader, dialogWidgetsVisibilityContainerInformation,
          dialogWidgetsVisibilityLabelAccept, dialogWidgetsVisibilityLabelHeaderTitle);
    }
    // Turns the numeric id into its full resource name so the message shows the id as written in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
