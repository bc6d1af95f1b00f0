/*
 * Wraps the groupie_item_project_footer layout, whose root view is also the only view the binding
 * exposes. inflate creates that view and bind wraps it without any child lookup.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltenor.multiui.R;

public final class GroupieItemProjectFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final View groupieItemProjectFooterViewFooter;

  private GroupieItemProjectFooterBinding(@NonNull View rootView,
      @NonNull View groupieItemProjectFooterViewFooter) {
    this.rootView = rootView;
    this.groupieItemProjectFooterViewFooter = groupieItemProjectFooterViewFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupieItemProjectFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupieItemProjectFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groupie_item_project_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupieItemProjectFooterBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this explicit check is what keeps a null from being
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View groupieItemProjectFooterViewFooter = rootView;

    return new GroupieItemProjectFooterBinding(rootView, groupieItemProjectFooterViewFooter);
  }
}
