/*
 * Wraps item_edit_button, whose root is itself a Button, so getRoot and the one public field
 * return the same object. Both inflate overloads end in bind, which does no id lookup and only
 * casts the root.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltenor.multiui.R;

public final class ItemEditButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button dashboardProfesorFragmentNewButtonEditMode;

  private ItemEditButtonBinding(@NonNull Button rootView,
      @NonNull Button dashboardProfesorFragmentNewButtonEditMode) {
    this.rootView = rootView;
    this.dashboardProfesorFragmentNewButtonEditMode = dashboardProfesorFragmentNewButtonEditMode;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditButtonBinding bind(@NonNull View rootView) {
    // No lookup runs here that would fail on a null root, so the null check is explicit. It throws
    // a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself. A root of any type other than Button throws ClassCastException
    // here.
    Button dashboardProfesorFragmentNewButtonEditMode = (Button) rootView;

    return new ItemEditButtonBinding((Button) rootView, dashboardProfesorFragmentNewButtonEditMode
        );
  }
}
