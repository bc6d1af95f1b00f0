/*
 * Binds the dialog_evaluaciones_detail_smartphone layout to a typed holder with fields for its
 * RecyclerView list, close image, two linear layouts, two relative layouts and four text views. It
 * matches the larger detail binding except that it has no rlBody and no tvClase, so code reading
 * those fields cannot use this class. Inflation goes through bind, which checks all ten views in
 * order and throws on the first absent one rather than returning a partial binding.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogEvaluacionesDetailSmartphoneBinding implements ViewBinding {
  /**
   * Private root view returned by getRoot; bind requires the layout's root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogEvaluacionesDetailSmartphoneListGradesList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTablaCabecera;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlTablaEvaluaciones;

  @NonNull
  public final RelativeLayout rlTittle;

  @NonNull
  public final TextView tvAlumno;

  @NonNull
  public final TextView tvComentarios;

  @NonNull
  public final TextView tvEvaluacion;

  @NonNull
  public final TextView tvNota;

  private DialogEvaluacionesDetailSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogEvaluacionesDetailSmartphoneListGradesList,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTablaCabecera,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlTablaEvaluaciones,
      @NonNull RelativeLayout rlTittle, @NonNull TextView tvAlumno,
      @NonNull TextView tvComentarios, @NonNull TextView tvEvaluacion, @NonNull TextView tvNota) {
    this.rootView = rootView;
    this.dialogEvaluacionesDetailSmartphoneListGradesList = dialogEvaluacionesDetailSmartphoneListGradesList;
    this.ivClose = ivClose;
    this.llTablaCabecera = llTablaCabecera;
    this.llTitle = llTitle;
    this.rlTablaEvaluaciones = rlTablaEvaluaciones;
    this.rlTittle = rlTittle;
    this.tvAlumno = tvAlumno;
    this.tvComentarios = tvComentarios;
    this.tvEvaluacion = tvEvaluacion;
    this.tvNota = tvNota;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluacionesDetailSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluacionesDetailSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_evaluaciones_detail_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluacionesDetailSmartphoneBinding bind(@NonNull View rootView) {
    // Last ID looked up, still set when a break leaves the block, so the error points to the
    // missing view.
    int id;
    // Each failed lookup breaks to the throw below; for instance, with rlTittle absent, five views
    // resolve first, id equals R.id.rlTittle, and the message names that resource.
    missingId: {
      id = R.id.dialog_evaluaciones_detail_smartphone__list__grades_list;
      RecyclerView dialogEvaluacionesDetailSmartphoneListGradesList = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluacionesDetailSmartphoneListGradesList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTablaCabecera;
      LinearLayout llTablaCabecera = ViewBindings.findChildViewById(rootView, id);
      if (llTablaCabecera == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlTablaEvaluaciones;
      RelativeLayout rlTablaEvaluaciones = ViewBindings.findChildViewById(rootView, id);
      if (rlTablaEvaluaciones == null) {
        break missingId;
      }

      id = R.id.rlTittle;
      RelativeLayout rlTittle = ViewBindings.findChildViewById(rootView, id);
      if (rlTittle == null) {
        break missingId;
      }

      id = R.id.tvAlumno;
      TextView tvAlumno = ViewBindings.findChildViewById(rootView, id);
      if (tvAlumno == null) {
        break missingId;
      }

      id = R.id.tvComentarios;
      TextView tvComentarios = ViewBindings.findChildViewById(rootView, id);
      if (tvComentarios == null) {
        break missingId;
      }

      id = R.id.tvEvaluacion;
      TextView tvEvaluacion = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluacion == null) {
        break missingId;
      }

      id = R.id.tvNota;
      TextView tvNota = ViewBindings.findChildViewById(rootView, id);
      if (tvNota == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast fails with ClassCastException if the root is some
      // other view type.
      return new DialogEvaluacionesDetailSmartphoneBinding((RelativeLayout) rootView,
          dialogEvaluacionesDetailSmartphoneListGradesList, ivClose, llTablaCabecera, llTitle,
          rlTablaEvaluaciones, rlTittle, tvAlumno, tvComentarios, tvEvaluacion, tvNota);
    }
    // Converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
