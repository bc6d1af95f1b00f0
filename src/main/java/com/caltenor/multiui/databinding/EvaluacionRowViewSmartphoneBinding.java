/*
 * Binds the evaluacion_row_view_smartphone layout, a LinearLayout row with three text views for
 * the student, the comments and the grade. inflate builds the tree and bind collects the row's
 * children, so a returned binding has all three text fields set. The root is exposed both through
 * getRoot and as llFila, which are the same object.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class EvaluacionRowViewSmartphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind takes it straight from the root, so it is always identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout llFila;

  @NonNull
  public final TextView tvAlumnoValue;

  @NonNull
  public final TextView tvComentariosValue;

  @NonNull
  public final TextView tvNotaValue;

  private EvaluacionRowViewSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFila, @NonNull TextView tvAlumnoValue,
      @NonNull TextView tvComentariosValue, @NonNull TextView tvNotaValue) {
    this.rootView = rootView;
    this.llFila = llFila;
    this.tvAlumnoValue = tvAlumnoValue;
    this.tvComentariosValue = tvComentariosValue;
    this.tvNotaValue = tvNotaValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluacionRowViewSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluacionRowViewSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated row is returned even when a parent is supplied;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.evaluacion_row_view_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluacionRowViewSmartphoneBinding bind(@NonNull View rootView) {
    // Casting the root directly means a layout whose root is not a LinearLayout fails with
    // ClassCastException before any child is checked.
    LinearLayout llFila = (LinearLayout) rootView;

    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run alumno, comentarios, nota; if several are absent, the first in that order is the
    // one reported.
    missingId: {
      id = R.id.tvAlumnoValue;
      TextView tvAlumnoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlumnoValue == null) {
        break missingId;
      }

      id = R.id.tvComentariosValue;
      TextView tvComentariosValue = ViewBindings.findChildViewById(rootView, id);
      if (tvComentariosValue == null) {
        break missingId;
      }

      id = R.id.tvNotaValue;
      TextView tvNotaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotaValue == null) {
        break missingId;
      }

      // Reached only after all three text views were found, so the constructor never gets a null.
      return new EvaluacionRowViewSmartphoneBinding((LinearLayout) rootView, llFila, tvAlumnoValue,
          tvComentariosValue, tvNotaValue);
    }
    // The resource name is only resolved on the failure path, so a successful bind does no
    // Resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
