/*
 * Gives typed access to the item_dialog_frag_trace_backup layout: a ConstraintLayout root, one
 * ImageView and nine TextViews, held in final fields so callers do not repeat id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every child by id in a
 * fixed order and either builds the holder or throws, naming the first id it could not find. The
 * holder keeps no other state, so each inflated tree needs its own instance, created through bind.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Each public field is a child found under the root; getRoot returns the root itself, which is
 * never looked up by id.
 */
public final class ItemDialogFragTraceBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSharePeripherals;

  @NonNull
  public final TextView txtCountryPeripheralType;

  @NonNull
  public final TextView txtCountryPeripheralTypeTitle;

  @NonNull
  public final TextView txtDatePeripheralType;

  @NonNull
  public final TextView txtDatePeripheralTypeTitle;

  @NonNull
  public final TextView txtNamePeripheralType;

  @NonNull
  public final TextView txtNamePeripheralTypeTitle;

  @NonNull
  public final TextView txtTitlePeripheralType;

  @NonNull
  public final TextView txtVersionPeripheralType;

  @NonNull
  public final TextView txtVersionPeripheralTypeTitle;

  private ItemDialogFragTraceBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSharePeripherals, @NonNull TextView txtCountryPeripheralType,
      @NonNull TextView txtCountryPeripheralTypeTitle, @NonNull TextView txtDatePeripheralType,
      @NonNull TextView txtDatePeripheralTypeTitle, @NonNull TextView txtNamePeripheralType,
      @NonNull TextView txtNamePeripheralTypeTitle, @NonNull TextView txtTitlePeripheralType,
      @NonNull TextView txtVersionPeripheralType,
      @NonNull TextView txtVersionPeripheralTypeTitle) {
    this.rootView = rootView;
    this.imageSharePeripherals = imageSharePeripherals;
    this.txtCountryPeripheralType = txtCountryPeripheralType;
    this.txtCountryPeripheralTypeTitle = txtCountryPeripheralTypeTitle;
    this.txtDatePeripheralType = txtDatePeripheralType;
    this.txtDatePeripheralTypeTitle = txtDatePeripheralTypeTitle;
    this.txtNamePeripheralType = txtNamePeripheralType;
    this.txtNamePeripheralTypeTitle = txtNamePeripheralTypeTitle;
    this.txtTitlePeripheralType = txtTitlePeripheralType;
    this.txtVersionPeripheralType = txtVersionPeripheralType;
    this.txtVersionPeripheralTypeTitle = txtVersionPeripheralTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogFragTraceBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFragTraceBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for it, but attachToRoot stays
    // false. With true, the inflater would return the parent rather than this layout's root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_dialog_frag_trace_backup, parent, false);
    // If attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFragTraceBackupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup stores its id in id before searching, so after a break id holds the failing
    // one. For example, if txtDate_peripheral_type is absent, the first three lookups succeed, and
    // the break leaves id at R.id.txtDate_peripheral_type, which the exception then reports.
    missingId: {
      id = R.id.image_share_peripherals;
      // findChildViewById returns null when no descendant carries the id. The search stops at the
      // first null, so later views are never checked.
      ImageView imageSharePeripherals = ViewBindings.findChildViewById(rootView, id);
      if (imageSharePeripherals == null) {
        break missingId;
      }

      id = R.id.txtCountry_peripheral_type;
      TextView txtCountryPeripheralType = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryPeripheralType == null) {
        break missingId;
      }

      id = R.id.txtCountry_peripheral_type_title;
      TextView txtCountryPeripheralTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryPeripheralTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtDate_peripheral_type;
      TextView txtDatePeripheralType = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePeripheralType == null) {
        break missingId;
      }

      id = R.id.txtDate_peripheral_type_title;
      TextView txtDatePeripheralTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePeripheralTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtName_peripheral_type;
      TextView txtNamePeripheralType = ViewBindings.findChildViewById(rootView, id);
      if (txtNamePeripheralType == null) {
        break missingId;
      }

      id = R.id.txtName_peripheral_type_title;
      TextView txtNamePeripheralTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNamePeripheralTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle_peripheral_type;
      TextView txtTitlePeripheralType = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePeripheralType == null) {
        break missingId;
      }

      id = R.id.txtVersion_peripheral_type;
      TextView txtVersionPeripheralType = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionPeripheralType == null) {
        break missingId;
      }

      id = R.id.txtVersion_peripheral_type_title;
      TextView txtVersionPeripheralTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionPeripheralTypeTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemDialogFragTraceBackupBinding((ConstraintLayout) rootView, imageSharePeripherals,
          txtCountryPeripheralType, txtCountryPeripheralTypeTitle, txtDatePeripheralType,
          txtDatePeripheralTypeTitle, txtNamePeripheralType, txtNamePeripheralTypeTitle,
          txtTitlePeripheralType, txtVersionPeripheralType, txtVersionPeripheralTypeTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
