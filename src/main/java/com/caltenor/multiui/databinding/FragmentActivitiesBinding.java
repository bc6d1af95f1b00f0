/*
 * Binds fragment_activities, a ConstraintLayout that holds a CardView, an empty-state LinearLayout
 * and label, and both a ListView and a RecyclerView for activities. The inflate overloads create
 * the tree and call bind, which resolves the five children in order and throws a
 * NullPointerException naming the first missing id. Only after every lookup succeeds does the
 * private constructor run, so every field of a returned binding is a view inside getRoot's tree.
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

public final class FragmentActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvActividades;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Exists alongside rlActivities; both are required by bind, so the layout must contain each even
   * if only one is shown.
   */
  @NonNull
  public final ListView lvActividades;

  /**
   * Despite the rl prefix this is a RecyclerView, as the lookup's typed assignment enforces.
   */
  @NonNull
  public final RecyclerView rlActivities;

  @NonNull
  public final TextView tvNotActivities;

  private FragmentActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvActividades, @NonNull LinearLayout llEmpty, @NonNull ListView lvActividades,
      @NonNull RecyclerView rlActivities, @NonNull TextView tvNotActivities) {
    this.rootView = rootView;
    this.cvActividades = cvActividades;
    this.llEmpty = llEmpty;
    this.lvActividades = lvActividades;
    this.rlActivities = rlActivities;
    this.tvNotActivities = tvNotActivities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, since attachToRoot is false; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookup order is card, empty container, ListView, RecyclerView, label; the first null in that
    // order decides which id the error names.
    missingId: {
      id = R.id.cvActividades;
      CardView cvActividades = ViewBindings.findChildViewById(rootView, id);
      if (cvActividades == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lvActividades;
      ListView lvActividades = ViewBindings.findChildViewById(rootView, id);
      if (lvActividades == null) {
        break missingId;
      }

      id = R.id.rlActivities;
      RecyclerView rlActivities = ViewBindings.findChildViewById(rootView, id);
      if (rlActivities == null) {
        break missingId;
      }

      id = R.id.tvNotActivities;
      TextView tvNotActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvNotActivities == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type surfaces as
      // ClassCastException here.
      return new FragmentActivitiesBinding((ConstraintLayout) rootView, cvActividades, llEmpty,
          lvActividades, rlActivities, tvNotActivities);
    }
    // getResourceName gives the full name of the id that failed, which is clearer in a crash log
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
