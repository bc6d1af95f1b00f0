/*
 * Wraps the dialog_delete_user_layout view tree in a typed holder whose final fields point at its
 * two buttons, password field, title container and two text views. Both inflate overloads end in
 * bind, and bind can also take a tree inflated elsewhere; it resolves every required view once and
 * fails fast if any is absent, so a built instance never holds a null field.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogDeleteUserLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; typed as RelativeLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAceptar;

  @NonNull
  public final Button btCancelar;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTittle;

  private DialogDeleteUserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btAceptar,
      @NonNull Button btCancelar, @NonNull EditText etPassword, @NonNull LinearLayout llTitle,
      @NonNull TextView tvMessage, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.btCancelar = btCancelar;
    this.etPassword = etPassword;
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
  public static DialogDeleteUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent here only supplies layout params;
    // attaching happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteUserLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the first view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor; for example,
    // with etPassword absent, id still equals R.id.etPassword and the exception message ends with
    // that resource's name.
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

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogDeleteUserLayoutBinding((RelativeLayout) rootView, btAceptar, btCancelar,
          etPassword, llTitle, tvMessage, tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
