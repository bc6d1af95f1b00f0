/*
 * Binds the kinder_app_bar_main layout: a back button, its group and image, plus two included
 * layouts that get their own binding objects. bind looks up the three plain views, then finds each
 * include's root and passes it to that layout's own bind, so a failure can come from this class or
 * from a nested one. Callers reach the included content and toolbar views through
 * kinderAppBarMainIncludeContent and kinderAppBarMainIncludeToolbar rather than through views of
 * their own.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class KinderAppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button kinderAppBarMainBtnBack;

  @NonNull
  public final Group kinderAppBarMainGroupButtonBack;

  @NonNull
  public final ImageView kinderAppBarMainImgBack;

  /**
   * A full binding of the included content layout, built by KinderContentMainBinding.bind on the
   * include's root, not a plain view.
   */
  @NonNull
  public final KinderContentMainBinding kinderAppBarMainIncludeContent;

  /**
   * Likewise built by LayoutToolbarKinderBinding.bind on the toolbar include's root.
   */
  @NonNull
  public final LayoutToolbarKinderBinding kinderAppBarMainIncludeToolbar;

  private KinderAppBarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button kinderAppBarMainBtnBack, @NonNull Group kinderAppBarMainGroupButtonBack,
      @NonNull ImageView kinderAppBarMainImgBack,
      @NonNull KinderContentMainBinding kinderAppBarMainIncludeContent,
      @NonNull LayoutToolbarKinderBinding kinderAppBarMainIncludeToolbar) {
    this.rootView = rootView;
    this.kinderAppBarMainBtnBack = kinderAppBarMainBtnBack;
    this.kinderAppBarMainGroupButtonBack = kinderAppBarMainGroupButtonBack;
    this.kinderAppBarMainImgBack = kinderAppBarMainImgBack;
    this.kinderAppBarMainIncludeContent = kinderAppBarMainIncludeContent;
    this.kinderAppBarMainIncludeToolbar = kinderAppBarMainIncludeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KinderAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KinderAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.kinder_app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KinderAppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in order: button, group, image, content include, toolbar include. id holds the
    // current one, so a break reports the first that is absent.
    missingId: {
      id = R.id.kinder_app_bar_main__btn__back;
      Button kinderAppBarMainBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (kinderAppBarMainBtnBack == null) {
        break missingId;
      }

      id = R.id.kinder_app_bar_main__group__button_back;
      Group kinderAppBarMainGroupButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (kinderAppBarMainGroupButtonBack == null) {
        break missingId;
      }

      id = R.id.kinder_app_bar_main__img__back;
      ImageView kinderAppBarMainImgBack = ViewBindings.findChildViewById(rootView, id);
      if (kinderAppBarMainImgBack == null) {
        break missingId;
      }

      id = R.id.kinder_app_bar_main__include__content;
      // Fetched as a plain View because only its root is needed here; the typed children come from
      // the nested bind.
      View kinderAppBarMainIncludeContent = ViewBindings.findChildViewById(rootView, id);
      if (kinderAppBarMainIncludeContent == null) {
        break missingId;
      }
      // A nested bind throws its own NullPointerException for a missing child inside the included
      // layout. That happens before the toolbar include is checked, so a broken content layout
      // hides a missing toolbar.
      KinderContentMainBinding binding_kinderAppBarMainIncludeContent = KinderContentMainBinding.bind(kinderAppBarMainIncludeContent);

      id = R.id.kinder_app_bar_main__include__toolbar;
      View kinderAppBarMainIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kinderAppBarMainIncludeToolbar == null) {
        break missingId;
      }
      LayoutToolbarKinderBinding binding_kinderAppBarMainIncludeToolbar = LayoutToolbarKinderBinding.bind(kinderAppBarMainIncludeToolbar);

      // The cast assumes the layout root is a ConstraintLayout, the type getRoot returns.
      return new KinderAppBarMainBinding((ConstraintLayout) rootView, kinderAppBarMainBtnBack,
          kinderAppBarMainGroupButtonBack, kinderAppBarMainImgBack,
          binding_kinderAppBarMainIncludeContent, binding_kinderAppBarMainIncludeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
