/*
 * Binds the views of the horario_subject_item layout into one object whose RelativeLayout root
 * also serves as rlSubject. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind. bind checks idView,
 * ivSelected and tvSubject in that order and throws on the first one missing, so a returned
 * binding never holds a null field.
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

public final class HorarioSubjectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View idView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout rlSubject;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private so that instances only come from bind, which has already checked every argument.
   */
  private HorarioSubjectItemBinding(@NonNull RelativeLayout rootView, @NonNull View idView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout rlSubject,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.idView = idView;
    this.ivSelected = ivSelected;
    this.rlSubject = rlSubject;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorarioSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorarioSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent instead of the inflated view,
    // while the parent still supplies layout params; when attachToParent is true, parent must be
    // non-null or the addView call throws.
    View root = inflater.inflate(R.layout.horario_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorarioSubjectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The root itself carries this id, so it is cast rather than searched for; a root that is
      // not a RelativeLayout throws ClassCastException here, before tvSubject is looked up.
      RelativeLayout rlSubject = (RelativeLayout) rootView;

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new HorarioSubjectItemBinding((RelativeLayout) rootView, idView, ivSelected, rlSubject,
          tvSubject);
    }
    // id still holds the last id tried, e.g. R.id.tvSubject when only that view is absent, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
