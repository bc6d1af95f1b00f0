/*
 * Binds the dialog_evaluaciones_detail layout to a typed holder with direct fields for its
 * RecyclerView list, close image, two linear layouts, three nested relative layouts and five text
 * views. The inflate overloads build the tree and pass it to bind, which looks up all twelve views
 * by ID in a fixed order. The first missing view stops the lookup and raises an exception naming
 * it, so a returned binding always has every field set. Fields are final and point into one view
 * tree, so a fresh tree needs a fresh binding.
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

public final class DialogEvaluacionesDetailBinding implements ViewBinding {
  /**
   * Private root of the tree, handed out only by getRoot; bind casts the root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogEvaluacionesDetailListGradesList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTablaCabecera;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlTablaEvaluaciones;

  @NonNull
  public final RelativeLayout rlTittle;

  @NonNull
  public final TextView tvAlumno;

  @NonNull
  public final TextView tvClase;

  @NonNull
  public final TextView tvComentarios;

  @NonNull
  public final TextView tvEvaluacion;

  @NonNull
  public final TextView tvNota;

  private DialogEvaluacionesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogEvaluacionesDetailListGradesList, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTablaCabecera, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlTablaEvaluaciones,
      @NonNull RelativeLayout rlTittle, @NonNull TextView tvAlumno, @NonNull TextView tvClase,
      @NonNull TextView tvComentarios, @NonNull TextView tvEvaluacion, @NonNull TextView tvNota) {
    this.rootView = rootView;
    this.dialogEvaluacionesDetailListGradesList = dialogEvaluacionesDetailListGradesList;
    this.ivClose = ivClose;
    this.llTablaCabecera = llTablaCabecera;
    this.llTitle = llTitle;
    this.rlBody = rlBody;
    this.rlTablaEvaluaciones = rlTablaEvaluaciones;
    this.rlTittle = rlTittle;
    this.tvAlumno = tvAlumno;
    this.tvClase = tvClase;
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
  public static DialogEvaluacionesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluacionesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below runs only on request and
    // expects a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_evaluaciones_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluacionesDetailBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the code after the block can report which view was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw; for example, if
    // tvClase is absent, the eight earlier lookups succeed, id stays R.id.tvClase, and the message
    // carries that resource name.
    missingId: {
      id = R.id.dialog_evaluaciones_detail__list__grades_list;
      RecyclerView dialogEvaluacionesDetailListGradesList = ViewBindings.findChildViewById(rootView, id);
      if (dialogEvaluacionesDetailListGradesList == null) {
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

      id = R.id.rlBody;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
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

      id = R.id.tvClase;
      TextView tvClase = ViewBindings.findChildViewById(rootView, id);
      if (tvClase == null) {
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

      // Only reached once all twelve lookups found their views; the root must be a RelativeLayout
      // or the cast throws.
      return new DialogEvaluacionesDetailBinding((RelativeLayout) rootView,
          dialogEvaluacionesDetailListGradesList, ivClose, llTablaCabecera, llTitle, rlBody,
          rlTablaEvaluaciones, rlTittle, tvAlumno, tvClase, tvComentarios, tvEvaluacion, tvNota);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
