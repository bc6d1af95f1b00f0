/*
 * Binds the dialog_item_selection_item layout, a RelativeLayout root with two required children,
 * idView and tvItem. bind checks both by ID and throws NullPointerException naming the first one
 * missing. As a result, a layout change that removes or renames either ID fails as soon as bind
 * runs.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogItemSelectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View idView;

  @NonNull
  public final TextView tvItem;

  private DialogItemSelectionItemBinding(@NonNull RelativeLayout rootView, @NonNull View idView,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.idView = idView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root. addView below attaches it
    // only on request, and only to a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, the message names idView whenever it is missing, even if tvItem is missing
    // too; otherwise it names tvItem.
    missingId: {
      id = R.id.idView;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new DialogItemSelectionItemBinding((RelativeLayout) rootView, idView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
