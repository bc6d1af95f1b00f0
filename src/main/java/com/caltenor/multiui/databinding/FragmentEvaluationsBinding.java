/*
 * Holds the views of one layout under a ConstraintLayout root: a CardView, a LinearLayout, a
 * ListView, a RecyclerView and a TextView. inflate creates the view tree and passes its root to
 * bind. bind resolves the five children by ID in a fixed order and returns a holder only when all
 * are present. The first missing one ends the lookup with a NullPointerException naming it.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentEvaluationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvEvaluaciones;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ListView lvEvaluaciones;

  @NonNull
  public final RecyclerView rlEvaluations;

  @NonNull
  public final TextView tvNotEvaluations;

  /**
   * Private, so bind is the only caller, and every field it receives has already been checked for
   * null.
   */
  private FragmentEvaluationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvEvaluaciones, @NonNull LinearLayout llEmpty,
      @NonNull ListView lvEvaluaciones, @NonNull RecyclerView rlEvaluations,
      @NonNull TextView tvNotEvaluations) {
    this.rootView = rootView;
    this.cvEvaluaciones = cvEvaluaciones;
    this.llEmpty = llEmpty;
    this.lvEvaluaciones = lvEvaluaciones;
    this.rlEvaluations = rlEvaluations;
    this.tvNotEvaluations = tvNotEvaluations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root carries no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes layout parameters at this point. Attaching is a separate
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_evaluations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in the order below and stop at the first null. With a missing ListView, for
    // instance, the RecyclerView and TextView are not searched, and id keeps the ListView's ID for
    // the message.
    missingId: {
      id = R.id.cvEvaluaciones;
      CardView cvEvaluaciones = ViewBindings.findChildViewById(rootView, id);
      if (cvEvaluaciones == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lvEvaluaciones;
      ListView lvEvaluaciones = ViewBindings.findChildViewById(rootView, id);
      if (lvEvaluaciones == null) {
        break missingId;
      }

      id = R.id.rlEvaluations;
      RecyclerView rlEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluations == null) {
        break missingId;
      }

      id = R.id.tvNotEvaluations;
      TextView tvNotEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEvaluations == null) {
        break missingId;
      }

      return new FragmentEvaluationsBinding((ConstraintLayout) rootView, cvEvaluaciones, llEmpty,
          lvEvaluaciones, rlEvaluations, tvNotEvaluations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
