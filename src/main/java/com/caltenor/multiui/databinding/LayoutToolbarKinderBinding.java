/*
 * Binds the layout_toolbar_kinder layout to typed references for its ConstraintLayout root and
 * eleven required children. Callers either call inflate, which builds the tree and can attach it
 * to a parent, or call bind on an existing tree; both paths end in bind. bind resolves every ID in
 * a fixed order before the private constructor runs. All fields are final, so a binding stays tied
 * to the tree it was built from. A child missing from that tree stops construction with a
 * NullPointerException that names its resource.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class LayoutToolbarKinderBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the bound view to that type; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentBuscador;

  @NonNull
  public final ImageView ivToolbarLogo;

  @NonNull
  public final ConstraintLayout layoutToolbarKinderContainerLogout;

  @NonNull
  public final ConstraintLayout layoutToolbarKinderContainerSettings;

  @NonNull
  public final Button layoutToolbarKinderImgLogoutBackground;

  @NonNull
  public final ImageView layoutToolbarKinderImgLogoutIcon;

  @NonNull
  public final Button layoutToolbarKinderImgSettingsBackground;

  @NonNull
  public final ImageView layoutToolbarKinderImgSettingsIcon;

  /**
   * Declared as a plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View llLineOptionTopMain;

  @NonNull
  public final LinearLayout llSelectorTop;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutToolbarKinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentBuscador, @NonNull ImageView ivToolbarLogo,
      @NonNull ConstraintLayout layoutToolbarKinderContainerLogout,
      @NonNull ConstraintLayout layoutToolbarKinderContainerSettings,
      @NonNull Button layoutToolbarKinderImgLogoutBackground,
      @NonNull ImageView layoutToolbarKinderImgLogoutIcon,
      @NonNull Button layoutToolbarKinderImgSettingsBackground,
      @NonNull ImageView layoutToolbarKinderImgSettingsIcon, @NonNull View llLineOptionTopMain,
      @NonNull LinearLayout llSelectorTop, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.fragmentBuscador = fragmentBuscador;
    this.ivToolbarLogo = ivToolbarLogo;
    this.layoutToolbarKinderContainerLogout = layoutToolbarKinderContainerLogout;
    this.layoutToolbarKinderContainerSettings = layoutToolbarKinderContainerSettings;
    this.layoutToolbarKinderImgLogoutBackground = layoutToolbarKinderImgLogoutBackground;
    this.layoutToolbarKinderImgLogoutIcon = layoutToolbarKinderImgLogoutIcon;
    this.layoutToolbarKinderImgSettingsBackground = layoutToolbarKinderImgSettingsBackground;
    this.layoutToolbarKinderImgSettingsIcon = layoutToolbarKinderImgSettingsIcon;
    this.llLineOptionTopMain = llLineOptionTopMain;
    this.llSelectorTop = llSelectorTop;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarKinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarKinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever the caller asked, so inflate returns the new root rather than the
    // parent. The addView below does the attaching, and it fails when parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_kinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when attaching was requested the returned binding wraps a view
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarKinderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block holds the only success path. Each failed lookup breaks out with id still
    // set to the ID being searched, so the code after the block reports the first missing view in
    // this order.
    missingId: {
      id = R.id.fragmentBuscador;
      // The generic result is assigned to FragmentContainerView, so a view of an unrelated class
      // under this ID throws ClassCastException on this line.
      FragmentContainerView fragmentBuscador = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBuscador == null) {
        break missingId;
      }

      id = R.id.ivToolbarLogo;
      ImageView ivToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLogo == null) {
        break missingId;
      }

      // Resource names with double underscores map to camel-case fields; for example,
      // layout_toolbar_kinder__container__logout becomes layoutToolbarKinderContainerLogout.
      id = R.id.layout_toolbar_kinder__container__logout;
      ConstraintLayout layoutToolbarKinderContainerLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderContainerLogout == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__container__settings;
      ConstraintLayout layoutToolbarKinderContainerSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderContainerSettings == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__logout_background;
      Button layoutToolbarKinderImgLogoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgLogoutBackground == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__logout_icon;
      ImageView layoutToolbarKinderImgLogoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgLogoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__settings_background;
      Button layoutToolbarKinderImgSettingsBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgSettingsBackground == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__settings_icon;
      ImageView layoutToolbarKinderImgSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgSettingsIcon == null) {
        break missingId;
      }

      id = R.id.llLineOptionTopMain;
      View llLineOptionTopMain = ViewBindings.findChildViewById(rootView, id);
      if (llLineOptionTopMain == null) {
        break missingId;
      }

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

      // The root itself is cast, not looked up, so a layout whose top view is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutToolbarKinderBinding((ConstraintLayout) rootView, fragmentBuscador,
          ivToolbarLogo, layoutToolbarKinderContainerLogout, layoutToolbarKinderContainerSettings,
          layoutToolbarKinderImgLogoutBackground, layoutToolbarKinderImgLogoutIcon,
          layoutToolbarKinderImgSettingsBackground, layoutToolbarKinderImgSettingsIcon,
          llLineOptionTopMain, llSelectorTop, tvToolbarTitle);
    }
    // getResourceName yields the package-qualified name of the ID, and the message carries it so
    // the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
