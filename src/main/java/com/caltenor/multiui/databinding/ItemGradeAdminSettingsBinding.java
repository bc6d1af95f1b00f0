/*
 * Gives typed access to item_grade_admin_settings: a ConstraintLayout root holding a CheckBox and
 * a separator typed only as View. Both inflate overloads build the tree and pass it to bind. bind
 * looks up the two children in order and returns the holder, or throws, naming the first missing
 * id.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemGradeAdminSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemGradeAdminSettingsCheckBoxSelectSync;

  @NonNull
  public final View itemGradeAdminSettingsViewSeparator;

  private ItemGradeAdminSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemGradeAdminSettingsCheckBoxSelectSync,
      @NonNull View itemGradeAdminSettingsViewSeparator) {
    this.rootView = rootView;
    this.itemGradeAdminSettingsCheckBoxSelectSync = itemGradeAdminSettingsCheckBoxSelectSync;
    this.itemGradeAdminSettingsViewSeparator = itemGradeAdminSettingsViewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeAdminSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeAdminSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. The later
    // addView call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grade_admin_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeAdminSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_grade_admin_settings__check_box__select_sync;
      // The result is cast to CheckBox, so a view with this id of another type throws
      // ClassCastException instead of breaking.
      CheckBox itemGradeAdminSettingsCheckBoxSelectSync = ViewBindings.findChildViewById(rootView, id);
      if (itemGradeAdminSettingsCheckBoxSelectSync == null) {
        break missingId;
      }

      id = R.id.item_grade_admin_settings__view__separator;
      // The separator is typed as plain View, so any view carrying this id satisfies the lookup.
      // Only its absence breaks out.
      View itemGradeAdminSettingsViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemGradeAdminSettingsViewSeparator == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemGradeAdminSettingsBinding((ConstraintLayout) rootView,
          itemGradeAdminSettingsCheckBoxSelectSync, itemGradeAdminSettingsViewSeparator);
    }
    // Only a break reaches this point. For example, if only the separator is missing, id is
    // R.id.item_grade_admin_settings__view__separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
