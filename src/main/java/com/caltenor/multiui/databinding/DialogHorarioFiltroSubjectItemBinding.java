/*
 * Binds the dialog_horario_filtro_subject_item layout, a RelativeLayout root, to its required
 * children idView, ivSelected and tvSubject. It follows the same inflate-then-bind path as the
 * other item bindings. The result is an instance whose fields are all set, or a
 * NullPointerException for the first child that could not be found.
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

public final class DialogHorarioFiltroSubjectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View idView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvSubject;

  private DialogHorarioFiltroSubjectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View idView, @NonNull ImageView ivSelected, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.idView = idView;
    this.ivSelected = ivSelected;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHorarioFiltroSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not generate layout params for the root. They are set only
    // when the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHorarioFiltroSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_horario_filtro_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHorarioFiltroSubjectItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups search the root's descendants, not the root itself, in the fixed order idView,
    // ivSelected, tvSubject. The first one that returns null ends the search.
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

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new DialogHorarioFiltroSubjectItemBinding((RelativeLayout) rootView, idView,
          ivSelected, tvSubject);
    }
    // This is reached only through a break, at which point id holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
