/*
 * Binds the item_profesor_activities_tablet layout: a CardView root with a content
 * ConstraintLayout, a title View, five ImageViews and seven TextViews. inflate always passes the
 * new tree to bind, and bind is also the entry point for a view inflated elsewhere. bind resolves
 * fourteen children one at a time and constructs the binding only when all of them are found.
 * Otherwise it throws with the name of the first missing ID, so code holding an instance can use
 * every field without null checks.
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

public final class ItemProfesorActivitiesTabletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child of the card that is found by ID, unlike cvContentCard, which is the card itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView and the value returned by getRoot().
   */
  @NonNull
  public final CardView cvContentCard;

  @NonNull
  public final TextView itemProfesorActivitiesTabletLabelNewActivity;

  @NonNull
  public final ImageView ivCalendaarTitle;

  @NonNull
  public final ImageView ivClase;

  @NonNull
  public final ImageView ivMateria;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final ImageView ivTpe;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts any view
   * type under this ID.
   */
  @NonNull
  public final View lContentTitle;

  @NonNull
  public final TextView tvClaseValue;

  @NonNull
  public final TextView tvDateDeivery;

  @NonNull
  public final TextView tvMateriaValue;

  @NonNull
  public final TextView tvResourceValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Private, so instances come only from bind, which makes sure all sixteen arguments are
   * non-null.
   */
  private ItemProfesorActivitiesTabletBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContent, @NonNull CardView cvContentCard,
      @NonNull TextView itemProfesorActivitiesTabletLabelNewActivity,
      @NonNull ImageView ivCalendaarTitle, @NonNull ImageView ivClase, @NonNull ImageView ivMateria,
      @NonNull ImageView ivResource, @NonNull ImageView ivTpe, @NonNull View lContentTitle,
      @NonNull TextView tvClaseValue, @NonNull TextView tvDateDeivery,
      @NonNull TextView tvMateriaValue, @NonNull TextView tvResourceValue,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.cvContentCard = cvContentCard;
    this.itemProfesorActivitiesTabletLabelNewActivity = itemProfesorActivitiesTabletLabelNewActivity;
    this.ivCalendaarTitle = ivCalendaarTitle;
    this.ivClase = ivClase;
    this.ivMateria = ivMateria;
    this.ivResource = ivResource;
    this.ivTpe = ivTpe;
    this.lContentTitle = lContentTitle;
    this.tvClaseValue = tvClaseValue;
    this.tvDateDeivery = tvDateDeivery;
    this.tvMateriaValue = tvMateriaValue;
    this.tvResourceValue = tvResourceValue;
    this.tvTitle = tvTitle;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and never attaches.
   */
  @NonNull
  public static ItemProfesorActivitiesTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfesorActivitiesTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only supplies layout params. The
    // explicit addView below attaches when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profesor_activities_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfesorActivitiesTabletBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Each lookup assigns id before searching, so a break leaves id set to the view not found, and
    // the views already found are discarded.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root is taken by cast because the child search never returns the root itself; a root
      // that is not a CardView throws ClassCastException instead of the NullPointerException
      // below.
      CardView cvContentCard = (CardView) rootView;

      id = R.id.item_profesor_activities_tablet__label__new_activity;
      TextView itemProfesorActivitiesTabletLabelNewActivity = ViewBindings.findChildViewById(rootView, id);
      if (itemProfesorActivitiesTabletLabelNewActivity == null) {
        break missingId;
      }

      id = R.id.ivCalendaarTitle;
      ImageView ivCalendaarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendaarTitle == null) {
        break missingId;
      }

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

      id = R.id.ivResource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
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

      id = R.id.tvDateDeivery;
      TextView tvDateDeivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDeivery == null) {
        break missingId;
      }

      id = R.id.tvMateriaValue;
      TextView tvMateriaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMateriaValue == null) {
        break missingId;
      }

      id = R.id.tvResourceValue;
      TextView tvResourceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceValue == null) {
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

      return new ItemProfesorActivitiesTabletBinding((CardView) rootView, clContent, cvContentCard,
          itemProfesorActivitiesTabletLabelNewActivity, ivCalendaarTitle, ivClase, ivMateria,
          ivResource, ivTpe, lContentTitle, tvClaseValue, tvDateDeivery, tvMateriaValue,
          tvResourceValue, tvTitle, tvTypeValue);
    }
    // Example: if ivResource is missing, the lookups stop there and the message names the
    // ivResource ID, even if later views such as tvTitle are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
