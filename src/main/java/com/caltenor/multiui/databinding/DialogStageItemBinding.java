/*
 * Binds the dialog_stage_item layout. inflate builds the tree, and bind finds idView, ivSelected
 * and tvNivel beneath the RelativeLayout root, failing with the first id that is absent. Instances
 * come only from bind, so all three fields are non-null once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogStageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only the View methods unless they cast.
   */
  @NonNull
  public final View idView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvNivel;

  private DialogStageItemBinding(@NonNull RelativeLayout rootView, @NonNull View idView,
      @NonNull ImageView ivSelected, @NonNull TextView tvNivel) {
    this.rootView = rootView;
    this.idView = idView;
    this.ivSelected = ivSelected;
    this.tvNivel = tvNivel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_stage_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first one found
      // absent, from idView then ivSelected then tvNivel, is named in the exception.
      id = R.id.idView;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvNivel;
      TextView tvNivel = ViewBindings.findChildViewById(rootView, id);
      if (tvNivel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new DialogStageItemBinding((RelativeLayout) rootView, idView, ivSelected, tvNivel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with idView and ivSelected found, a missing tvNivel yields a message ending in
    // id/tvNivel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
