/*
 * Gives typed access to the views of the dialog_projects_detail_smartphone layout, with a
 * RelativeLayout as its root. Both inflate overloads end in bind, which finds all eighteen
 * required children in field order and passes them to the private constructor. If any one is
 * absent, bind throws with that view's resource name instead of returning a partly filled object.
 * After construction, every public field refers to a view inside the tree returned by getRoot.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogProjectsDetailSmartphoneBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot so the RelativeLayout type reaches callers without
   * a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once by the constructor from a lookup that bind has already
   * checked against null.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCamposFila1;

  @NonNull
  public final LinearLayout llCamposFila2;

  @NonNull
  public final LinearLayout llDescripcion;

  @NonNull
  public final LinearLayout llEspectativas;

  @NonNull
  public final LinearLayout llObjetivos;

  @NonNull
  public final LinearLayout llProyectosCampos;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlProyectoSinInfo;

  @NonNull
  public final RelativeLayout rlTittle;

  @NonNull
  public final ScrollView svBody;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvDescripcionValue;

  @NonNull
  public final TextView tvEspectativas;

  @NonNull
  public final TextView tvEspectativasValue;

  @NonNull
  public final TextView tvObjetivos;

  @NonNull
  public final TextView tvObjetivosValue;

  @NonNull
  public final TextView tvProyecto;

  /**
   * Reachable only from bind. Adding or reordering a parameter means changing the argument list in
   * bind's final call to match.
   */
  private DialogProjectsDetailSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCamposFila1,
      @NonNull LinearLayout llCamposFila2, @NonNull LinearLayout llDescripcion,
      @NonNull LinearLayout llEspectativas, @NonNull LinearLayout llObjetivos,
      @NonNull LinearLayout llProyectosCampos, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlProyectoSinInfo, @NonNull RelativeLayout rlTittle,
      @NonNull ScrollView svBody, @NonNull TextView tvDescripcion,
      @NonNull TextView tvDescripcionValue, @NonNull TextView tvEspectativas,
      @NonNull TextView tvEspectativasValue, @NonNull TextView tvObjetivos,
      @NonNull TextView tvObjetivosValue, @NonNull TextView tvProyecto) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCamposFila1 = llCamposFila1;
    this.llCamposFila2 = llCamposFila2;
    this.llDescripcion = llDescripcion;
    this.llEspectativas = llEspectativas;
    this.llObjetivos = llObjetivos;
    this.llProyectosCampos = llProyectosCampos;
    this.rlBody = rlBody;
    this.rlProyectoSinInfo = rlProyectoSinInfo;
    this.rlTittle = rlTittle;
    this.svBody = svBody;
    this.tvDescripcion = tvDescripcion;
    this.tvDescripcionValue = tvDescripcionValue;
    this.tvEspectativas = tvEspectativas;
    this.tvEspectativasValue = tvEspectativasValue;
    this.tvObjetivos = tvObjetivos;
    this.tvObjetivosValue = tvObjetivosValue;
    this.tvProyecto = tvProyecto;
  }

  /**
   * The same root object is returned on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static DialogProjectsDetailSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectsDetailSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when asked to attach, so the returned view is the layout's
    // own root that bind expects.
    View root = inflater.inflate(R.layout.dialog_projects_detail_smartphone, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectsDetailSmartphoneBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, if
    // tvEspectativas is absent, the thirteen earlier lookups succeed, id still holds
    // R.id.tvEspectativas, and the thrown message names it.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCamposFila1;
      LinearLayout llCamposFila1 = ViewBindings.findChildViewById(rootView, id);
      if (llCamposFila1 == null) {
        break missingId;
      }

      id = R.id.llCamposFila2;
      LinearLayout llCamposFila2 = ViewBindings.findChildViewById(rootView, id);
      if (llCamposFila2 == null) {
        break missingId;
      }

      id = R.id.llDescripcion;
      LinearLayout llDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (llDescripcion == null) {
        break missingId;
      }

      id = R.id.llEspectativas;
      LinearLayout llEspectativas = ViewBindings.findChildViewById(rootView, id);
      if (llEspectativas == null) {
        break missingId;
      }

      id = R.id.llObjetivos;
      LinearLayout llObjetivos = ViewBindings.findChildViewById(rootView, id);
      if (llObjetivos == null) {
        break missingId;
      }

      id = R.id.llProyectosCampos;
      LinearLayout llProyectosCampos = ViewBindings.findChildViewById(rootView, id);
      if (llProyectosCampos == null) {
        break missingId;
      }

      id = R.id.rlBody;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rlProyectoSinInfo;
      RelativeLayout rlProyectoSinInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlProyectoSinInfo == null) {
        break missingId;
      }

      id = R.id.rlTittle;
      RelativeLayout rlTittle = ViewBindings.findChildViewById(rootView, id);
      if (rlTittle == null) {
        break missingId;
      }

      id = R.id.svBody;
      ScrollView svBody = ViewBindings.findChildViewById(rootView, id);
      if (svBody == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvDescripcionValue;
      TextView tvDescripcionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcionValue == null) {
        break missingId;
      }

      id = R.id.tvEspectativas;
      TextView tvEspectativas = ViewBindings.findChildViewById(rootView, id);
      if (tvEspectativas == null) {
        break missingId;
      }

      id = R.id.tvEspectativasValue;
      TextView tvEspectativasValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEspectativasValue == null) {
        break missingId;
      }

      id = R.id.tvObjetivos;
      TextView tvObjetivos = ViewBindings.findChildViewById(rootView, id);
      if (tvObjetivos == null) {
        break missingId;
      }

      id = R.id.tvObjetivosValue;
      TextView tvObjetivosValue = ViewBindings.findChildViewById(rootView, id);
      if (tvObjetivosValue == null) {
        break missingId;
      }

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups found a view. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogProjectsDetailSmartphoneBinding((RelativeLayout) rootView, ivClose,
          llCamposFila1, llCamposFila2, llDescripcion, llEspectativas, llObjetivos,
          llProyectosCampos, rlBody, rlProyectoSinInfo, rlTittle, svBody, tvDescripcion,
          tvDescripcionValue, tvEspectativas, tvEspectativasValue, tvObjetivos, tvObjetivosValue,
          tvProyecto);
    }
    // Converts the integer id into its resource name so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
