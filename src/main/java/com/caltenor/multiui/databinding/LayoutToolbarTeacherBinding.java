/*
 * Binds the layout_toolbar_teacher layout to typed references, including a nested binding for an
 * included sub-layout. inflate builds the tree and, when asked, attaches it to a parent by hand;
 * both inflate overloads finish in bind. bind resolves ten child IDs in a fixed order and passes
 * the included view to FragmentUserTopBinding.bind. It builds the binding only when every lookup
 * succeeds; otherwise it throws with the name of the first absent ID.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class LayoutToolbarTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMenuLeft;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final ImageView imViewIconLogOut;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Button ivMenuLogOut;

  @NonNull
  public final ImageView ivToolbarLogo;

  /**
   * Holds a binding object rather than a view: bind wraps the included view with
   * FragmentUserTopBinding.bind, and callers reach the included layout through that object.
   */
  @NonNull
  public final FragmentUserTopBinding layoutToolbarTeacherIncludeUserAndType;

  @NonNull
  public final LinearLayout llSelectorTop;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutToolbarTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMenuLeft, @NonNull Button buttonSettings,
      @NonNull ImageView imViewIconLogOut, @NonNull ImageView imageView2,
      @NonNull ImageView ivIcon, @NonNull Button ivMenuLogOut, @NonNull ImageView ivToolbarLogo,
      @NonNull FragmentUserTopBinding layoutToolbarTeacherIncludeUserAndType,
      @NonNull LinearLayout llSelectorTop, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.buttonMenuLeft = buttonMenuLeft;
    this.buttonSettings = buttonSettings;
    this.imViewIconLogOut = imViewIconLogOut;
    this.imageView2 = imageView2;
    this.ivIcon = ivIcon;
    this.ivMenuLogOut = ivMenuLogOut;
    this.ivToolbarLogo = ivToolbarLogo;
    this.layoutToolbarTeacherIncludeUserAndType = layoutToolbarTeacherIncludeUserAndType;
    this.llSelectorTop = llSelectorTop;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches, so the returned view is the new root. Attaching, if requested, is
    // the addView below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.layout_toolbar_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it holding the ID of the first absent
    // view in this order.
    missingId: {
      id = R.id.buttonMenuLeft;
      Button buttonMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuLeft == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      Button buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.imViewIconLogOut;
      ImageView imViewIconLogOut = ViewBindings.findChildViewById(rootView, id);
      if (imViewIconLogOut == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMenuLogOut;
      Button ivMenuLogOut = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuLogOut == null) {
        break missingId;
      }

      id = R.id.ivToolbarLogo;
      ImageView ivToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLogo == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_teacher__include__user_and_type;
      // Fetched as a plain View and checked for null like the other lookups before being wrapped.
      View layoutToolbarTeacherIncludeUserAndType = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarTeacherIncludeUserAndType == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null. Any exception it throws
      // leaves this method directly and bypasses the missing-ID message below.
      FragmentUserTopBinding binding_layoutToolbarTeacherIncludeUserAndType = FragmentUserTopBinding.bind(layoutToolbarTeacherIncludeUserAndType);

      id = R.id.llSelectorTop;
      LinearLayout llSelectorTop = ViewBindings.findChildViewById(rootView, id);
      if (llSelectorTop == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The constructor receives the nested binding,
      // not the raw included view.
      return new LayoutToolbarTeacherBinding((ConstraintLayout) rootView, buttonMenuLeft,
          buttonSettings, imViewIconLogOut, imageView2, ivIcon, ivMenuLogOut, ivToolbarLogo,
          binding_layoutToolbarTeacherIncludeUserAndType, llSelectorTop, tvToolbarTitle);
    }
    // Turns id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
