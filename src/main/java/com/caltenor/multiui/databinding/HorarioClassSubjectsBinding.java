/*
 * Binds the horario_class_subjects layout: a RelativeLayout root plus an ImageView, a
 * RecyclerView, a ConstraintLayout and a TextView, each found by id. Both inflate overloads end in
 * bind. bind builds the binding only when all four views are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class HorarioClassSubjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpandButton;

  /**
   * Typed as a RecyclerView. Nothing here sets an adapter or layout manager on it, so the caller
   * must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView llSubjectRecursos;

  @NonNull
  public final ConstraintLayout rlSubjectHeader;

  @NonNull
  public final TextView tvSubjectTitle;

  private HorarioClassSubjectsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExpandButton, @NonNull RecyclerView llSubjectRecursos,
      @NonNull ConstraintLayout rlSubjectHeader, @NonNull TextView tvSubjectTitle) {
    this.rootView = rootView;
    this.ivExpandButton = ivExpandButton;
    this.llSubjectRecursos = llSubjectRecursos;
    this.rlSubjectHeader = rlSubjectHeader;
    this.tvSubjectTitle = tvSubjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorarioClassSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorarioClassSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. If attaching is asked for, it happens through parent.addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.horario_class_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorarioClassSubjectsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order ivExpandButton, llSubjectRecursos, rlSubjectHeader, tvSubjectTitle,
    // and the first one that returns null breaks out with id set to it. For example, with
    // rlSubjectHeader and tvSubjectTitle both absent, the error names rlSubjectHeader.
    missingId: {
      id = R.id.ivExpandButton;
      ImageView ivExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandButton == null) {
        break missingId;
      }

      id = R.id.llSubjectRecursos;
      RecyclerView llSubjectRecursos = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectRecursos == null) {
        break missingId;
      }

      id = R.id.rlSubjectHeader;
      ConstraintLayout rlSubjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSubjectHeader == null) {
        break missingId;
      }

      id = R.id.tvSubjectTitle;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      return new HorarioClassSubjectsBinding((RelativeLayout) rootView, ivExpandButton,
          llSubjectRecursos, rlSubjectHeader, tvSubjectTitle);
    }
    // The block exits without returning only through a break, so id always holds the id whose
    // lookup failed when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
