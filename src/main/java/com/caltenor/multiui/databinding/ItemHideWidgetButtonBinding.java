/*
 * Wraps item_hide_widget_button, whose root is itself an ImageButton. getRoot and the single
 * public field refer to the same object. Both inflate overloads end in bind, which performs no id
 * lookup and only checks and casts the root.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltenor.multiui.R;

public final class ItemHideWidgetButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton itemHideWidgetButtonBtnHideWidgetButton;

  private ItemHideWidgetButtonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton itemHideWidgetButtonBtnHideWidgetButton) {
    this.rootView = rootView;
    this.itemHideWidgetButtonBtnHideWidgetButton = itemHideWidgetButtonBtnHideWidgetButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHideWidgetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHideWidgetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hide_widget_button, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails in addView with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHideWidgetButtonBinding bind(@NonNull View rootView) {
    // No lookup runs here that would fail on a null root, so null is rejected explicitly with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself. A root of any type other than ImageButton throws
    // ClassCastException at this cast.
    ImageButton itemHideWidgetButtonBtnHideWidgetButton = (ImageButton) rootView;

    return new ItemHideWidgetButtonBinding((ImageButton) rootView,
        itemHideWidgetButtonBtnHideWidgetButton);
  }
}
