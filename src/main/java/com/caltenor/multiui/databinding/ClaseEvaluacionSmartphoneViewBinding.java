/*
 * Wraps one inflated clase_evaluacion_smartphone_view layout. It holds typed references to eight
 * of its child views plus its RelativeLayout root. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * each child up by id once, so callers reach the views through the final fields without any more
 * findViewById calls. If any child is missing, bind throws instead of returning a partly filled
 * binding.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Every field is set once in the private constructor and never reassigned. The references
 * therefore stay tied to the root given to bind for the whole life of the binding.
 */
public final class ClaseEvaluacionSmartphoneViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpandButton;

  @NonNull
  public final LinearLayout llActividades;

  @NonNull
  public final RelativeLayout rlActividadHeader;

  @NonNull
  public final RelativeLayout rlSinActividades;

  @NonNull
  public final ScrollView svActivitySmartPhoneView;

  @NonNull
  public final TextView tvActividadTitle;

  @NonNull
  public final TextView tvNotEvaluations;

  @NonNull
  public final TextView tvTaskNumbers;

  private ClaseEvaluacionSmartphoneViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExpandButton, @NonNull LinearLayout llActividades,
      @NonNull RelativeLayout rlActividadHeader, @NonNull RelativeLayout rlSinActividades,
      @NonNull ScrollView svActivitySmartPhoneView, @NonNull TextView tvActividadTitle,
      @NonNull TextView tvNotEvaluations, @NonNull TextView tvTaskNumbers) {
    this.rootView = rootView;
    this.ivExpandButton = ivExpandButton;
    this.llActividades = llActividades;
    this.rlActividadHeader = rlActividadHeader;
    this.rlSinActividades = rlSinActividades;
    this.svActivitySmartPhoneView = svActivitySmartPhoneView;
    this.tvActividadTitle = tvActividadTitle;
    this.tvNotEvaluations = tvNotEvaluations;
    this.tvTaskNumbers = tvTaskNumbers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ClaseEvaluacionSmartphoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaseEvaluacionSmartphoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever attachToParent says. The parent is still
    // passed so the root gets layout params built from it, and the addView below does the
    // attaching. When attachToParent is true the parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.clase_evaluacion_smartphone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaseEvaluacionSmartphoneViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so on leaving the block it still holds the id of the first view that was not
    // found.
    missingId: {
      id = R.id.ivExpandButton;
      ImageView ivExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandButton == null) {
        break missingId;
      }

      id = R.id.llActividades;
      LinearLayout llActividades = ViewBindings.findChildViewById(rootView, id);
      if (llActividades == null) {
        break missingId;
      }

      id = R.id.rlActividadHeader;
      RelativeLayout rlActividadHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlActividadHeader == null) {
        break missingId;
      }

      id = R.id.rlSinActividades;
      RelativeLayout rlSinActividades = ViewBindings.findChildViewById(rootView, id);
      if (rlSinActividades == null) {
        break missingId;
      }

      id = R.id.svActivitySmartPhoneView;
      ScrollView svActivitySmartPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (svActivitySmartPhoneView == null) {
        break missingId;
      }

      id = R.id.tvActividadTitle;
      TextView tvActividadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActividadTitle == null) {
        break missingId;
      }

      id = R.id.tvNotEvaluations;
      TextView tvNotEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEvaluations == null) {
        break missingId;
      }

      id = R.id.tvTaskNumbers;
      TextView tvTaskNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumbers == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The RelativeLayout cast comes after them, so
      // a missing child is reported before a wrong root type, which would throw ClassCastException
      // here.
      return new ClaseEvaluacionSmartphoneViewBinding((RelativeLayout) rootView, ivExpandButton,
          llActividades, rlActividadHeader, rlSinActividades, svActivitySmartPhoneView,
          tvActividadTitle, tvNotEvaluations, tvTaskNumbers);
    }
    // Turns the numeric id into its full resource name, so the exception message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
