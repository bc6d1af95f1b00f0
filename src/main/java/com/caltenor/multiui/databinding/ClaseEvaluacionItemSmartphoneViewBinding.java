/*
 * Wraps one clase_evaluacion_item_smartphone_view tree, a LinearLayout root, exposing eight plain
 * views plus a nested binding for the evaluation_comments view. inflate builds the tree and hands
 * it to bind. bind finds each id in field order and stops at the first missing one with an
 * exception naming it. Unlike the other lookups, evaluation_comments is found as a plain View and
 * then wrapped by EvaluationCommentsLayoutBinding.bind, so callers reach the views under it
 * through evaluationComments rather than through fields here.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Holds the views of clase_evaluacion_item_smartphone_view, looked up once in bind.
 * No instance exists with any field null.
 */
public final class ClaseEvaluacionItemSmartphoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a binding rather than a view, so the views under evaluation_comments are reached
   * through this object's own members.
   */
  @NonNull
  public final EvaluationCommentsLayoutBinding evaluationComments;

  @NonNull
  public final LinearLayout llElement;

  @NonNull
  public final RelativeLayout rlFila;

  @NonNull
  public final TextView tvClaseValue;

  @NonNull
  public final TextView tvMateriaValue;

  @NonNull
  public final TextView tvNotaValue;

  @NonNull
  public final TextView tvPeriodoValue;

  @NonNull
  public final TextView tvTipoValue;

  @NonNull
  public final TextView tvTituloValue;

  private ClaseEvaluacionItemSmartphoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull EvaluationCommentsLayoutBinding evaluationComments,
      @NonNull LinearLayout llElement,
      @NonNull RelativeLayout rlFila,
      @NonNull TextView tvClaseValue,
      @NonNull TextView tvMateriaValue,
      @NonNull TextView tvNotaValue,
      @NonNull TextView tvPeriodoValue,
      @NonNull TextView tvTipoValue,
      @NonNull TextView tvTituloValue) {
    this.rootView = rootView;
    this.evaluationComments = evaluationComments;
    this.llElement = llElement;
    this.rlFila = rlFila;
    this.tvClaseValue = tvClaseValue;
    this.tvMateriaValue = tvMateriaValue;
    this.tvNotaValue = tvNotaValue;
    this.tvPeriodoValue = tvPeriodoValue;
    this.tvTipoValue = tvTipoValue;
    this.tvTituloValue = tvTituloValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaseEvaluacionItemSmartphoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are dropped and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaseEvaluacionItemSmartphoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; adding happens below so that bind gets the item's own
    // root instead of parent.
    View root = inflater.inflate(R.layout.clase_evaluacion_item_smartphone_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaseEvaluacionItemSmartphoneViewBinding bind(@NonNull View rootView) {
    // id names the first missing view when the block is left.
    int id;
    // evaluation_comments is checked first, and its nested binding is built before llElement and
    // the rest are looked up. If a later id is missing, that nested binding is discarded when this
    // method throws.
    missingId: {
      id = R.id.evaluation_comments;
      // Found as a plain View because it is only passed on as the root for the nested bind, not
      // stored directly.
      View evaluationComments = ViewBindings.findChildViewById(rootView, id);
      if (evaluationComments == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind propagates straight out of this method; it
      // does not go through the missingId path below.
      EvaluationCommentsLayoutBinding binding_evaluationComments =
          EvaluationCommentsLayoutBinding.bind(evaluationComments);

      id = R.id.llElement;
      LinearLayout llElement = ViewBindings.findChildViewById(rootView, id);
      if (llElement == null) {
        break missingId;
      }

      id = R.id.rlFila;
      RelativeLayout rlFila = ViewBindings.findChildViewById(rootView, id);
      if (rlFila == null) {
        break missingId;
      }

      id = R.id.tvClaseValue;
      TextView tvClaseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClaseValue == null) {
        break missingId;
      }

      id = R.id.tvMateriaValue;
      TextView tvMateriaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMateriaValue == null) {
        break missingId;
      }

      id = R.id.tvNotaValue;
      TextView tvNotaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotaValue == null) {
        break missingId;
      }

      id = R.id.tvPeriodoValue;
      TextView tvPeriodoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodoValue == null) {
        break missingId;
      }

      id = R.id.tvTipoValue;
      TextView tvTipoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoValue == null) {
        break missingId;
      }

      id = R.id.tvTituloValue;
      TextView tvTituloValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ClaseEvaluacionItemSmartphoneViewBinding((LinearLayout) rootView,
          binding_evaluationComments,
          llElement,
          rlFila,
          tvClaseValue,
          tvMateriaValue,
          tvNotaValue,
          tvPeriodoValue,
          tvTipoValue,
          tvTituloValue);
    }
    // Resolves the failing id, which may be evaluation_comments or any later one, to its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
