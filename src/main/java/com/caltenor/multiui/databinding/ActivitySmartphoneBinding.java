/*
 * Binds the smartphone activity layout, whose root is a CustomDrawerLayout, and exposes typed
 * references to its floating button, fragment containers, media controller and video views.
 * inflate builds the view tree and passes it to bind. bind can also be called on a tree that
 * already exists. bind looks up every child id in a fixed order and builds the binding only when
 * all of them are found; otherwise it throws.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.views.mediaplayer.MediaController;
import com.caltenor.multiui.commons.views.mediaplayer.VideoView;
import com.caltenor.multiui.views.common.views.CustomDrawerLayout;

public final class ActivitySmartphoneBinding implements ViewBinding {
  /**
   * This is the root of the tree. bind passes the same object as drMainMenuSmartphone, so both
   * fields point to one view.
   */
  @NonNull
  private final CustomDrawerLayout rootView;

  @NonNull
  public final CustomDrawerLayout drMainMenuSmartphone;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final FragmentContainerView menuSettingsFragment;

  @NonNull
  public final RelativeLayout relativeVideo;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivitySmartphoneBinding(@NonNull CustomDrawerLayout rootView,
      @NonNull CustomDrawerLayout drMainMenuSmartphone, @NonNull FloatingActionButton floatingActionButton,
      @NonNull FrameLayout fragmentContainer, @NonNull MediaController mediaController,
      @NonNull FragmentContainerView menuSettingsFragment, @NonNull RelativeLayout relativeVideo,
      @NonNull FrameLayout videoLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.drMainMenuSmartphone = drMainMenuSmartphone;
    this.floatingActionButton = floatingActionButton;
    this.fragmentContainer = fragmentContainer;
    this.mediaController = mediaController;
    this.menuSettingsFragment = menuSettingsFragment;
    this.relativeVideo = relativeVideo;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CustomDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by the addView below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartphoneBinding bind(@NonNull View rootView) {
    // The layout's root is the drawer itself, so it is cast instead of looked up. A root of any
    // other type throws a ClassCastException here, before any id is checked.
    CustomDrawerLayout drMainMenuSmartphone = (CustomDrawerLayout) rootView;
    int id;
    // Each step stores its id before searching. A break out of this labeled block therefore leaves
    // id holding the first missing view in this order, and the views after it are never searched.
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.media_controller;
      MediaController mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.menuSettingsFragment;
      FragmentContainerView menuSettingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsFragment == null) {
        break missingId;
      }

      id = R.id.relative_video;
      RelativeLayout relativeVideo = ViewBindings.findChildViewById(rootView, id);
      if (relativeVideo == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivitySmartphoneBinding((CustomDrawerLayout) rootView, drMainMenuSmartphone,
          floatingActionButton, fragmentContainer, mediaController, menuSettingsFragment,
          relativeVideo, videoLayout, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. Only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
