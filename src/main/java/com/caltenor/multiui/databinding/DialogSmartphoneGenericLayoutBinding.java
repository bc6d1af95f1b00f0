/*
 * Binds the views of the dialog_smartphone_generic_layout resource to typed fields. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by id
 * and hands all of them to the private constructor. Because bind is the only path to the
 * constructor, every instance holds a non-null reference to each of its five views, and a layout
 * that lacks one fails at bind time instead of at first use.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogSmartphoneGenericLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAceptar;

  @NonNull
  public final Button btCancelar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTittle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is assigned once and is
   * never null.
   */
  private DialogSmartphoneGenericLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAceptar, @NonNull Button btCancelar, @NonNull LinearLayout llTitle,
      @NonNull TextView tvMessage, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.btCancelar = btCancelar;
    this.llTitle = llTitle;
    this.tvMessage = tvMessage;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmartphoneGenericLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartphoneGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout's own root, which bind
    // needs, and not the parent. Parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_smartphone_generic_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartphoneGenericLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btAceptar;
      Button btAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btAceptar == null) {
        break missingId;
      }

      id = R.id.btCancelar;
      Button btCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelar == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogSmartphoneGenericLayoutBinding((RelativeLayout) rootView, btAceptar,
          btCancelar, llTitle, tvMessage, tvTittle);
    }
    // This is reached only through a break, so id holds the first lookup that returned null. For
    // example, with btAceptar found and btCancelar absent, the message ends with the resource name
    // for btCancelar, in the form package:id/btCancelar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
