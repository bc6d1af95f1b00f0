/*
 * Binds the horario_event_dialog layout, a LinearLayout root whose sixteen child views become
 * public final fields: two Buttons, an EditText, an ImageView, two LinearLayouts, two
 * RelativeLayouts and eight TextViews. Either inflate overload inflates the layout and hands the
 * root to bind, and bind can also be called on a tree built elsewhere. bind looks the sixteen
 * views up one at a time and stops at the first missing one, throwing a NullPointerException that
 * names its id. A binding that is returned therefore has every field set.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class HorarioEventDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, exposed only through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAceptar;

  @NonNull
  public final Button btnBorrar;

  @NonNull
  public final EditText etPopup;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llBotones;

  @NonNull
  public final LinearLayout llContenido;

  @NonNull
  public final RelativeLayout rlHoraFin;

  @NonNull
  public final RelativeLayout rlHoraInicio;

  @NonNull
  public final TextView tvContenido;

  @NonNull
  public final TextView tvHoraFin;

  @NonNull
  public final TextView tvHoraInicio;

  @NonNull
  public final TextView tvNombreClase;

  @NonNull
  public final TextView tvNombreMateria;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public final TextView txtHoraFin;

  @NonNull
  public final TextView txtHoraInicio;

  /**
   * Private, and takes all sixteen views in the same order bind finds them. Adding or removing a
   * view means changing this signature, the matching field and the single constructor call in bind
   * together.
   */
  private HorarioEventDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btAceptar,
      @NonNull Button btnBorrar, @NonNull EditText etPopup, @NonNull ImageView ivArrowRight,
      @NonNull LinearLayout llBotones, @NonNull LinearLayout llContenido,
      @NonNull RelativeLayout rlHoraFin, @NonNull RelativeLayout rlHoraInicio,
      @NonNull TextView tvContenido, @NonNull TextView tvHoraFin, @NonNull TextView tvHoraInicio,
      @NonNull TextView tvNombreClase, @NonNull TextView tvNombreMateria,
      @NonNull TextView tvTitulo, @NonNull TextView txtHoraFin, @NonNull TextView txtHoraInicio) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.btnBorrar = btnBorrar;
    this.etPopup = etPopup;
    this.ivArrowRight = ivArrowRight;
    this.llBotones = llBotones;
    this.llContenido = llContenido;
    this.rlHoraFin = rlHoraFin;
    this.rlHoraInicio = rlHoraInicio;
    this.tvContenido = tvContenido;
    this.tvHoraFin = tvHoraFin;
    this.tvHoraInicio = tvHoraInicio;
    this.tvNombreClase = tvNombreClase;
    this.tvNombreMateria = tvNombreMateria;
    this.tvTitulo = tvTitulo;
    this.txtHoraFin = txtHoraFin;
    this.txtHoraInicio = txtHoraInicio;
  }

  /**
   * Returns the root LinearLayout. When the binding came from inflate(inflater), the root has no
   * parent, so the caller must place it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorarioEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so bind always receives the layout's own root,
   * not the parent. With attachToParent true, the root is then added via addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static HorarioEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horario_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorarioEventDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id names the
    // view that was not found. For example, if only txtHoraInicio is absent, fifteen lookups pass,
    // the sixteenth breaks, and the message names txtHoraInicio.
    missingId: {
      id = R.id.btAceptar;
      Button btAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btAceptar == null) {
        break missingId;
      }

      id = R.id.btnBorrar;
      Button btnBorrar = ViewBindings.findChildViewById(rootView, id);
      if (btnBorrar == null) {
        break missingId;
      }

      id = R.id.etPopup;
      EditText etPopup = ViewBindings.findChildViewById(rootView, id);
      if (etPopup == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.llBotones;
      LinearLayout llBotones = ViewBindings.findChildViewById(rootView, id);
      if (llBotones == null) {
        break missingId;
      }

      id = R.id.llContenido;
      LinearLayout llContenido = ViewBindings.findChildViewById(rootView, id);
      if (llContenido == null) {
        break missingId;
      }

      id = R.id.rlHoraFin;
      RelativeLayout rlHoraFin = ViewBindings.findChildViewById(rootView, id);
      if (rlHoraFin == null) {
        break missingId;
      }

      id = R.id.rlHoraInicio;
      RelativeLayout rlHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (rlHoraInicio == null) {
        break missingId;
      }

      id = R.id.tvContenido;
      TextView tvContenido = ViewBindings.findChildViewById(rootView, id);
      if (tvContenido == null) {
        break missingId;
      }

      id = R.id.tvHoraFin;
      TextView tvHoraFin = ViewBindings.findChildViewById(rootView, id);
      if (tvHoraFin == null) {
        break missingId;
      }

      id = R.id.tvHoraInicio;
      TextView tvHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (tvHoraInicio == null) {
        break missingId;
      }

      id = R.id.tvNombreClase;
      TextView tvNombreClase = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreClase == null) {
        break missingId;
      }

      id = R.id.tvNombreMateria;
      TextView tvNombreMateria = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreMateria == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.txtHoraFin;
      TextView txtHoraFin = ViewBindings.findChildViewById(rootView, id);
      if (txtHoraFin == null) {
        break missingId;
      }

      id = R.id.txtHoraInicio;
      TextView txtHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (txtHoraInicio == null) {
        break missingId;
      }

      // Only reached when all sixteen views were found; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new HorarioEventDialogBinding((LinearLayout) rootView, btAceptar, btnBorrar, etPopup,
          ivArrowRight, llBotones, llContenido, rlHoraFin, rlHoraInicio, tvContenido, tvHoraFin,
          tvHoraInicio, tvNombreClase, tvNombreMateria, tvTitulo, txtHoraFin, txtHoraInicio);
    }
    // getResourceName resolves the failed id against the root's resources, giving a name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
