/*
 * Inflates the menu_teacher layout and binds its two CustomItemPopup children, itemStudent and
 * itemTeacher, under a LinearLayout root. Callers get an instance from either inflate overload, or
 * from bind on a view that is already inflated. In every case bind checks that both children exist
 * before anything is constructed.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.tablet.common.webviews.links.CustomItemPopup;

public final class MenuTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemPopup itemStudent;

  @NonNull
  public final CustomItemPopup itemTeacher;

  private MenuTeacherBinding(@NonNull LinearLayout rootView, @NonNull CustomItemPopup itemStudent,
      @NonNull CustomItemPopup itemTeacher) {
    this.rootView = rootView;
    this.itemStudent = itemStudent;
    this.itemTeacher = itemTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTeacherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so itemStudent is reported when both children are absent.
    // Breaking out skips the constructor and leads to the exception below.
    missingId: {
      id = R.id.itemStudent;
      CustomItemPopup itemStudent = ViewBindings.findChildViewById(rootView, id);
      if (itemStudent == null) {
        break missingId;
      }

      id = R.id.itemTeacher;
      CustomItemPopup itemTeacher = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacher == null) {
        break missingId;
      }

      return new MenuTeacherBinding((LinearLayout) rootView, itemStudent, itemTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning an instance
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
