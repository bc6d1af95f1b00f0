/*
 * Binds the main app-bar layout, which holds two included layouts: a content layout and a teacher
 * toolbar. Each include is exposed as its own nested binding instead of a plain view. bind finds
 * each included root by id and passes it to that layout's own bind. The app-bar binding is
 * assembled only when both includes are found.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding built from the included content view, so its children are reached
   * through this object's fields.
   */
  @NonNull
  public final ContentMainBinding appBarMainIncludeContent;

  @NonNull
  public final LayoutToolbarTeacherBinding appBarMainIncludeToolbar;

  private AppBarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentMainBinding appBarMainIncludeContent,
      @NonNull LayoutToolbarTeacherBinding appBarMainIncludeToolbar) {
    this.rootView = rootView;
    this.appBarMainIncludeContent = appBarMainIncludeContent;
    this.appBarMainIncludeToolbar = appBarMainIncludeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below is the only place attaching
    // happens.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_main__include__content;
      View appBarMainIncludeContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainIncludeContent == null) {
        break missingId;
      }
      // The content include is bound before the toolbar is searched, so any exception from
      // ContentMainBinding.bind stops this method before the toolbar check.
      ContentMainBinding binding_appBarMainIncludeContent = ContentMainBinding.bind(appBarMainIncludeContent);

      id = R.id.app_bar_main__include__toolbar;
      View appBarMainIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainIncludeToolbar == null) {
        break missingId;
      }
      // The toolbar include goes through the same two steps: find the view by id, then build its
      // nested binding from that view.
      LayoutToolbarTeacherBinding binding_appBarMainIncludeToolbar = LayoutToolbarTeacherBinding.bind(appBarMainIncludeToolbar);

      return new AppBarMainBinding((ConstraintLayout) rootView, binding_appBarMainIncludeContent,
          binding_appBarMainIncludeToolbar);
    }
    // Only an include that cannot be found by id reaches this exception. Errors inside a nested
    // bind are thrown from that bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
