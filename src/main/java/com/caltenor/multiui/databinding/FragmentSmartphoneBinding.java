/*
 * Binds the fragment_smartphone layout, rooted at a ConstraintLayout, to typed fields for
 * twenty-one views: two containers, three Group helpers, nine images, six labels and a
 * RecyclerView. Both inflate methods inflate the layout without attaching it, add it to the parent
 * if asked, and then call bind. bind looks up each view by id in field order and leaves the
 * labeled block at the first one missing, throwing a NullPointerException that names it. Only a
 * complete set reaches the private constructor, together with the root cast to ConstraintLayout.
 * Every field is final and assigned once, so an instance keeps the views it was bound to.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Only bind can create instances, because the constructor is private. It does so only after all
 * twenty-one lookups have returned a view.
 */
public final class FragmentSmartphoneBinding implements ViewBinding {
  /**
   * The root is the view passed to bind. It is not among the looked-up fields and is reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout smartphoneContainerCameraOptions;

  @NonNull
  public final ConstraintLayout smartphoneContainerHeader;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to the views it references. It is
   * bound by id like any other view, so a layout without it fails bind just as a missing image
   * would.
   */
  @NonNull
  public final Group smartphoneGroupAr;

  @NonNull
  public final Group smartphoneGroupCamera;

  @NonNull
  public final Group smartphoneGroupQr;

  /**
   * The nine images and six labels that follow are held exactly as found. This class sets no
   * listeners, text or drawables on them.
   */
  @NonNull
  public final ImageView smartphoneImgAr;

  @NonNull
  public final ImageView smartphoneImgCamera;

  @NonNull
  public final ImageView smartphoneImgClasses;

  @NonNull
  public final ImageView smartphoneImgFrame;

  @NonNull
  public final ImageView smartphoneImgLinks;

  @NonNull
  public final ImageView smartphoneImgLogout;

  @NonNull
  public final ImageView smartphoneImgProfile;

  @NonNull
  public final ImageView smartphoneImgQr;

  @NonNull
  public final ImageView smartphoneImgSettings;

  @NonNull
  public final TextView smartphoneLabelAr;

  @NonNull
  public final TextView smartphoneLabelCamera;

  @NonNull
  public final TextView smartphoneLabelClasses;

  @NonNull
  public final TextView smartphoneLabelLinks;

  @NonNull
  public final TextView smartphoneLabelQr;

  @NonNull
  public final TextView smartphoneLabelUsername;

  /**
   * This is the last lookup in bind. The view is stored like the others, and no adapter or layout
   * manager is set on it here.
   */
  @NonNull
  public final RecyclerView smartphoneRecyclerViewClasses;

  /**
   * Parameters come in the same order as the fields and as the lookups in bind. Each is stored
   * without checks, relying on bind having already rejected any null view.
   */
  private FragmentSmartphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout smartphoneContainerCameraOptions,
      @NonNull ConstraintLayout smartphoneContainerHeader, @NonNull Group smartphoneGroupAr,
      @NonNull Group smartphoneGroupCamera, @NonNull Group smartphoneGroupQr,
      @NonNull ImageView smartphoneImgAr, @NonNull ImageView smartphoneImgCamera,
      @NonNull ImageView smartphoneImgClasses, @NonNull ImageView smartphoneImgFrame,
      @NonNull ImageView smartphoneImgLinks, @NonNull ImageView smartphoneImgLogout,
      @NonNull ImageView smartphoneImgProfile, @NonNull ImageView smartphoneImgQr,
      @NonNull ImageView smartphoneImgSettings, @NonNull TextView smartphoneLabelAr,
      @NonNull TextView smartphoneLabelCamera, @NonNull TextView smartphoneLabelClasses,
      @NonNull TextView smartphoneLabelLinks, @NonNull TextView smartphoneLabelQr,
      @NonNull TextView smartphoneLabelUsername,
      @NonNull RecyclerView smartphoneRecyclerViewClasses) {
    this.rootView = rootView;
    this.smartphoneContainerCameraOptions = smartphoneContainerCameraOptions;
    this.smartphoneContainerHeader = smartphoneContainerHeader;
    this.smartphoneGroupAr = smartphoneGroupAr;
    this.smartphoneGroupCamera = smartphoneGroupCamera;
    this.smartphoneGroupQr = smartphoneGroupQr;
    this.smartphoneImgAr = smartphoneImgAr;
    this.smartphoneImgCamera = smartphoneImgCamera;
    this.smartphoneImgClasses = smartphoneImgClasses;
    this.smartphoneImgFrame = smartphoneImgFrame;
    this.smartphoneImgLinks = smartphoneImgLinks;
    this.smartphoneImgLogout = smartphoneImgLogout;
    this.smartphoneImgProfile = smartphoneImgProfile;
    this.smartphoneImgQr = smartphoneImgQr;
    this.smartphoneImgSettings = smartphoneImgSettings;
    this.smartphoneLabelAr = smartphoneLabelAr;
    this.smartphoneLabelCamera = smartphoneLabelCamera;
    this.smartphoneLabelClasses = smartphoneLabelClasses;
    this.smartphoneLabelLinks = smartphoneLabelLinks;
    this.smartphoneLabelQr = smartphoneLabelQr;
    this.smartphoneLabelUsername = smartphoneLabelUsername;
    this.smartphoneRecyclerViewClasses = smartphoneRecyclerViewClasses;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This shortcut passes a null parent and never attaches, so the root gets no layout params from
   * any container.
   */
  @NonNull
  public static FragmentSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. With true, the view is added by addView below,
    // so parent must then be non-null. With false, a parent may still supply layout params.
    View root = inflater.inflate(R.layout.fragment_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartphoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run from the camera options container down to the recycler view, and only the
    // first missing view in that order is reported. For example, if smartphone__img__frame and
    // smartphone__label__qr are both absent, id stops at the frame image and the qr label is never
    // checked.
    missingId: {
      id = R.id.smartphone__container__camera_options;
      ConstraintLayout smartphoneContainerCameraOptions = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneContainerCameraOptions == null) {
        break missingId;
      }

      id = R.id.smartphone__container__header;
      ConstraintLayout smartphoneContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneContainerHeader == null) {
        break missingId;
      }

      id = R.id.smartphone__group__ar;
      Group smartphoneGroupAr = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneGroupAr == null) {
        break missingId;
      }

      id = R.id.smartphone__group__camera;
      Group smartphoneGroupCamera = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneGroupCamera == null) {
        break missingId;
      }

      id = R.id.smartphone__group__qr;
      Group smartphoneGroupQr = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneGroupQr == null) {
        break missingId;
      }

      id = R.id.smartphone__img__ar;
      ImageView smartphoneImgAr = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneImgAr == null) {
        break missingId;
      }

      id = R.id.smartphone__img__camera;
      ImageView smartphoneImgCamera = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneImgCamera == null) {
        break missingId;
      }

      id = R.id.smartphone__img__classes;
      ImageView smartphoneImgClasses = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneImgClasses == null) {
        break missingId;
      }

      id = R.id.smartphone__img__frame;
      ImageView smartphoneImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneImgFrame == null) {
        break missingId;
      }

      id = R.id.smartphone__img__links;
      ImageView smartphoneImgLinks = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneImgLinks == null) {
        break missingId;
      }

      id = R.id.smartphone__img__logout;
      ImageView smartphoneImgLogout = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneImgLogout == null) {
        break missingId;
      }

      id = R.id.smartphone__img__profile;
      ImageView smartphoneImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneImgProfile == null) {
        break missingId;
      }

      id = R.id.smartphone__img__qr;
      ImageView smartphoneImgQr = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneImgQr == null) {
        break missingId;
      }

      id = R.id.smartphone__img__settings;
      ImageView smartphoneImgSettings = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneImgSettings == null) {
        break missingId;
      }

      id = R.id.smartphone__label__ar;
      TextView smartphoneLabelAr = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneLabelAr == null) {
        break missingId;
      }

      id = R.id.smartphone__label__camera;
      TextView smartphoneLabelCamera = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneLabelCamera == null) {
        break missingId;
      }

      id = R.id.smartphone__label__classes;
      TextView smartphoneLabelClasses = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneLabelClasses == null) {
        break missingId;
      }

      id = R.id.smartphone__label__links;
      TextView smartphoneLabelLinks = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneLabelLinks == null) {
        break missingId;
      }

      id = R.id.smartphone__label__qr;
      TextView smartphoneLabelQr = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneLabelQr == null) {
        break missingId;
      }

      id = R.id.smartphone__label__username;
      TextView smartphoneLabelUsername = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneLabelUsername == null) {
        break missingId;
      }

      id = R.id.smartphone__recycler_view__classes;
      RecyclerView smartphoneRecyclerViewClasses = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneRecyclerViewClasses == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every lookup. A root of another type therefore
      // passes all twenty-one checks and then fails here with ClassCastException.
      return new FragmentSmartphoneBinding((ConstraintLayout) rootView,
          smartphoneContainerCameraOptions, smartphoneContainerHeader, smartphoneGroupAr,
          smartphoneGroupCamera, smartphoneGroupQr, smartphoneImgAr, smartphoneImgCamera,
          smartphoneImgClasses, smartphoneImgFrame, smartphoneImgLinks, smartphoneImgLogout,
          smartphoneImgProfile, smartphoneImgQr, smartphoneImgSettings, smartphoneLabelAr,
          smartphoneLabelCamera, smartphoneLabelClasses, smartphoneLabelLinks, smartphoneLabelQr,
          smartphoneLabelUsername, smartphoneRecyclerViewClasses);
    }
    // getResourceName gives the full resource name for the failing id, in package:type/entry form.
    // The message appends that name after its fixed text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
