/*
 * Gives typed access to item_list_edit_visibility: a ConstraintLayout root holding a name TextView
 * and a SwitchCompat. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up the label and then the switch, returning the holder or throwing with the first id it could
 * not find. Because the fields are final and set once, a new holder must be made through bind for
 * each inflated row.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemListEditVisibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemListEditVisibilityLabelWidgetName;

  @NonNull
  public final SwitchCompat itemListEditVisibilitySwitchVisibilityButton;

  private ItemListEditVisibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemListEditVisibilityLabelWidgetName,
      @NonNull SwitchCompat itemListEditVisibilitySwitchVisibilityButton) {
    this.rootView = rootView;
    this.itemListEditVisibilityLabelWidgetName = itemListEditVisibilityLabelWidgetName;
    this.itemListEditVisibilitySwitchVisibilityButton = itemListEditVisibilitySwitchVisibilityButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEditVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEditVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached at this step, so the returned root is the layout's own top view.
    // Attaching afterward, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_edit_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEditVisibilityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching. For example, if the label exists but the switch does
    // not, the break leaves id at R.id.item_list_edit_visibility__switch__visibility_button.
    missingId: {
      id = R.id.item_list_edit_visibility__label__widget_name;
      TextView itemListEditVisibilityLabelWidgetName = ViewBindings.findChildViewById(rootView, id);
      if (itemListEditVisibilityLabelWidgetName == null) {
        break missingId;
      }

      id = R.id.item_list_edit_visibility__switch__visibility_button;
      // The found view is cast to SwitchCompat. A plain framework Switch or any other type with
      // this id throws ClassCastException rather than reaching the missing-view error.
      SwitchCompat itemListEditVisibilitySwitchVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (itemListEditVisibilitySwitchVisibilityButton == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemListEditVisibilityBinding((ConstraintLayout) rootView,
          itemListEditVisibilityLabelWidgetName, itemListEditVisibilitySwitchVisibilityButton);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
