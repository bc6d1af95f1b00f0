/*
 * Keeps typed references to the ivMarco, ivPicture and tvNameStudent views of the
 * item_widget_student layout. Callers create an instance through inflate, which inflates that
 * layout and then delegates to bind, or call bind on an existing root. Construction happens only
 * in bind, after all three lookups succeed, so the public fields are never null.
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

public final class ItemWidgetStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarco;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvNameStudent;

  private ItemWidgetStudentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMarco,
      @NonNull ImageView ivPicture, @NonNull TextView tvNameStudent) {
    this.rootView = rootView;
    this.ivMarco = ivMarco;
    this.ivPicture = ivPicture;
    this.tvNameStudent = tvNameStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and attaching
    // happens below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it set to the first missing child in the
    // order ivMarco, ivPicture, tvNameStudent.
    missingId: {
      id = R.id.ivMarco;
      ImageView ivMarco = ViewBindings.findChildViewById(rootView, id);
      if (ivMarco == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvNameStudent;
      TextView tvNameStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStudent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, matching the type getRoot
      // returns.
      return new ItemWidgetStudentBinding((ConstraintLayout) rootView, ivMarco, ivPicture,
          tvNameStudent);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
