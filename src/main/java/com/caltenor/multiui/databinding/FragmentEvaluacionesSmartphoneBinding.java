/*
 * Holds the views of one layout with a RelativeLayout root: a ScrollView, a LinearLayout, a nested
 * RelativeLayout and a TextView. bind finds the four by ID in a fixed order and builds the holder
 * only if every one exists; otherwise it throws naming the first one missing. inflate creates the
 * layout and passes its root to bind.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Instances are immutable: the root and the four children are final and assigned once in the
 * private constructor.
 */
public final class FragmentEvaluacionesSmartphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEvaluaciones;

  @NonNull
  public final RelativeLayout rlSinEvaluaciones;

  @NonNull
  public final ScrollView svEvaluaciones;

  @NonNull
  public final TextView tvNotEvalutions;

  private FragmentEvaluacionesSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEvaluaciones, @NonNull RelativeLayout rlSinEvaluaciones,
      @NonNull ScrollView svEvaluaciones, @NonNull TextView tvNotEvalutions) {
    this.rootView = rootView;
    this.llEvaluaciones = llEvaluaciones;
    this.rlSinEvaluaciones = rlSinEvaluaciones;
    this.svEvaluaciones = svEvaluaciones;
    this.tvNotEvalutions = tvNotEvalutions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluacionesSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluacionesSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind casts. Any
    // attaching happens through addView after inflation.
    View root = inflater.inflate(R.layout.fragment_evaluaciones_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluacionesSmartphoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If, say, the ScrollView lookup returns null, control breaks here with id set to
    // svEvaluaciones, and the TextView is never looked up.
    missingId: {
      id = R.id.llEvaluaciones;
      LinearLayout llEvaluaciones = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluaciones == null) {
        break missingId;
      }

      id = R.id.rlSinEvaluaciones;
      RelativeLayout rlSinEvaluaciones = ViewBindings.findChildViewById(rootView, id);
      if (rlSinEvaluaciones == null) {
        break missingId;
      }

      id = R.id.svEvaluaciones;
      ScrollView svEvaluaciones = ViewBindings.findChildViewById(rootView, id);
      if (svEvaluaciones == null) {
        break missingId;
      }

      id = R.id.tvNotEvalutions;
      TextView tvNotEvalutions = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEvalutions == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentEvaluacionesSmartphoneBinding((RelativeLayout) rootView, llEvaluaciones,
          rlSinEvaluaciones, svEvaluaciones, tvNotEvalutions);
    }
    // getResourceName yields a package:type/entry name, so when the TextView is absent the message
    // ends in id/tvNotEvalutions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
