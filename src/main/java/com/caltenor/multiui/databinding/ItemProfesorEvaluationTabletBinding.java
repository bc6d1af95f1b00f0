/*
 * Binds the item_profesor_evaluation_tablet layout, a CardView root whose children include a
 * nested layout with its own binding type. inflate produces the tree and passes it to bind, and
 * bind may also be given a tree inflated elsewhere. bind resolves each child by ID in turn and
 * hands the nested layout to EvaluationCommentsLayoutBinding.bind. It constructs the instance only
 * when every lookup succeeds; otherwise it throws with the name of the first missing ID.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemProfesorEvaluationTabletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView, filled by casting the root.
   */
  @NonNull
  public final CardView cvContentCard;

  /**
   * Holds a binding object, not a view: it wraps the child found under evaluation_comments and
   * gives access to that layout's own views.
   */
  @NonNull
  public final EvaluationCommentsLayoutBinding evaluationComments;

  @NonNull
  public final ImageView ivClase;

  @NonNull
  public final ImageView ivMateria;

  @NonNull
  public final ImageView ivPeriod;

  @NonNull
  public final ImageView ivTpe;

  @NonNull
  public final View lContentTitle;

  @NonNull
  public final TextView tvClaseValue;

  @NonNull
  public final TextView tvMateriaValue;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPeriodValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeValue;

  private ItemProfesorEvaluationTabletBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContent, @NonNull CardView cvContentCard,
      @NonNull EvaluationCommentsLayoutBinding evaluationComments, @NonNull ImageView ivClase,
      @NonNull ImageView ivMateria, @NonNull ImageView ivPeriod, @NonNull ImageView ivTpe,
      @NonNull View lContentTitle, @NonNull TextView tvClaseValue, @NonNull TextView tvMateriaValue,
      @NonNull TextView tvNote, @NonNull TextView tvPeriodValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.cvContentCard = cvContentCard;
    this.evaluationComments = evaluationComments;
    this.ivClase = ivClase;
    this.ivMateria = ivMateria;
    this.ivPeriod = ivPeriod;
    this.ivTpe = ivTpe;
    this.lContentTitle = lContentTitle;
    this.tvClaseValue = tvClaseValue;
    this.tvMateriaValue = tvMateriaValue;
    this.tvNote = tvNote;
    this.tvPeriodValue = tvPeriodValue;
    this.tvTitle = tvTitle;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfesorEvaluationTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfesorEvaluationTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so parent only supplies layout params; addView
    // below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profesor_evaluation_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfesorEvaluationTabletBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order with id set before each one, so a break leaves id naming the
    // first view not found.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Cast instead of searched, because findChildViewById looks only below the root; a root that
      // is not a CardView throws ClassCastException.
      CardView cvContentCard = (CardView) rootView;

      id = R.id.evaluation_comments;
      // Looked up as a plain View because it is the root of the nested layout; only after that is
      // it wrapped in a binding.
      View evaluationComments = ViewBindings.findChildViewById(rootView, id);
      if (evaluationComments == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always gets a real view; anything it throws
      // leaves this bind unchanged, since nothing here catches it.
      EvaluationCommentsLayoutBinding binding_evaluationComments = EvaluationCommentsLayoutBinding.bind(evaluationComments);

      id = R.id.ivClase;
      ImageView ivClase = ViewBindings.findChildViewById(rootView, id);
      if (ivClase == null) {
        break missingId;
      }

      id = R.id.ivMateria;
      ImageView ivMateria = ViewBindings.findChildViewById(rootView, id);
      if (ivMateria == null) {
        break missingId;
      }

      id = R.id.ivPeriod;
      ImageView ivPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriod == null) {
        break missingId;
      }

      id = R.id.ivTpe;
      ImageView ivTpe = ViewBindings.findChildViewById(rootView, id);
      if (ivTpe == null) {
        break missingId;
      }

      id = R.id.lContentTitle;
      View lContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (lContentTitle == null) {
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

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPeriodValue;
      TextView tvPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeValue;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      return new ItemProfesorEvaluationTabletBinding((CardView) rootView, clContent, cvContentCard,
          binding_evaluationComments, ivClase, ivMateria, ivPeriod, ivTpe, lContentTitle,
          tvClaseValue, tvMateriaValue, tvNote, tvPeriodValue, tvTitle, tvTypeValue);
    }
    // Reached only through a break: with tvNote missing, for example, id is R.id.tvNote and the
    // message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
