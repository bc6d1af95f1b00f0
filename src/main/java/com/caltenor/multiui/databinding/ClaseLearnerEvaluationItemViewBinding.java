/*
 * Binds one clase_learner_evaluation_item_view layout to three TextView children found by id. Its
 * LinearLayout root is also exposed as llFila. The inflate overloads build the view tree and hand
 * it to bind, which checks each child in order and throws when one is missing.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ClaseLearnerEvaluationItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFila;

  @NonNull
  public final TextView tvAlumnoValue;

  @NonNull
  public final TextView tvComentarioValue;

  @NonNull
  public final TextView tvNotaValue;

  private ClaseLearnerEvaluationItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFila, @NonNull TextView tvAlumnoValue,
      @NonNull TextView tvComentarioValue, @NonNull TextView tvNotaValue) {
    this.rootView = rootView;
    this.llFila = llFila;
    this.tvAlumnoValue = tvAlumnoValue;
    this.tvComentarioValue = tvComentarioValue;
    this.tvNotaValue = tvNotaValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaseLearnerEvaluationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaseLearnerEvaluationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only supplies layout params. The addView
    // below attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.clase_learner_evaluation_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaseLearnerEvaluationItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before the missing-view check. It sets no id, so it can never produce
      // the missing-id error.
      LinearLayout llFila = (LinearLayout) rootView;

      id = R.id.tvAlumnoValue;
      TextView tvAlumnoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlumnoValue == null) {
        break missingId;
      }

      id = R.id.tvComentarioValue;
      TextView tvComentarioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvComentarioValue == null) {
        break missingId;
      }

      id = R.id.tvNotaValue;
      TextView tvNotaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotaValue == null) {
        break missingId;
      }

      return new ClaseLearnerEvaluationItemViewBinding((LinearLayout) rootView, llFila,
          tvAlumnoValue, tvComentarioValue, tvNotaValue);
    }
    // id still holds the id of the first of the three TextViews that was not found, because each
    // lookup sets id before it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
