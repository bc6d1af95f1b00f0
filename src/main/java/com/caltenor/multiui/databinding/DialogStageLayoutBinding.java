/*
 * Binds the dialog_stage_layout resource, a RelativeLayout root containing an accept button, a
 * plain view, a title row, a title text and a RecyclerView. inflate always yields the layout's own
 * root and passes it to bind. bind resolves the five children by id in a fixed order and either
 * builds the binding or throws, naming the first missing id. Nothing here sets the RecyclerView's
 * adapter or layout manager; it is only located.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogStageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAceptar;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View idView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView messageDialogTitle;

  @NonNull
  public final RecyclerView rvNiveles;

  private DialogStageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btAceptar,
      @NonNull View idView, @NonNull LinearLayout llTitle, @NonNull TextView messageDialogTitle,
      @NonNull RecyclerView rvNiveles) {
    this.rootView = rootView;
    this.btAceptar = btAceptar;
    this.idView = idView;
    this.llTitle = llTitle;
    this.messageDialogTitle = messageDialogTitle;
    this.rvNiveles = rvNiveles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that the returned view is this layout's root; returning the parent
    // would make bind search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_stage_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStageLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order here decides which id is reported when more than one view is absent: btAceptar
      // first, rvNiveles last.
      id = R.id.btAceptar;
      Button btAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btAceptar == null) {
        break missingId;
      }

      id = R.id.idView;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The resource id is written with underscores while the field is messageDialogTitle, so an
      // error message shows message_dialog_title, not the field name.
      id = R.id.message_dialog_title;
      TextView messageDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogTitle == null) {
        break missingId;
      }

      id = R.id.rvNiveles;
      RecyclerView rvNiveles = ViewBindings.findChildViewById(rootView, id);
      if (rvNiveles == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new DialogStageLayoutBinding((RelativeLayout) rootView, btAceptar, idView, llTitle,
          messageDialogTitle, rvNiveles);
    }
    // For example, if the first four views are found but rvNiveles is absent, id still holds
    // R.id.rvNiveles and the message ends with id/rvNiveles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
