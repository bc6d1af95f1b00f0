/*
 * Binds the kinder main screen, whose root is a DrawerLayout, to typed references for a nested app
 * bar binding and several video playback views. Both inflate methods build
 * R.layout.activity_main_kinder and pass its root to bind. bind casts the root, checks each
 * required child by id in order, and wraps the app bar view in its own KinderAppBarMainBinding. It
 * throws an error naming the first id it cannot find.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.views.mediaplayer.MediaController;
import com.caltenor.multiui.commons.views.mediaplayer.VideoView;

public final class ActivityMainKinderBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root: bind casts rootView and stores it here as well.
   */
  @NonNull
  public final DrawerLayout drMainMenu;

  /**
   * A nested binding object, not a View. The app bar's own views are reached through it.
   */
  @NonNull
  public final KinderAppBarMainBinding lyMainKinder;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final RelativeLayout relativeVideo;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  private ActivityMainKinderBinding(@NonNull final DrawerLayout rootView,
      @NonNull final DrawerLayout drMainMenu, @NonNull final KinderAppBarMainBinding lyMainKinder,
      @NonNull final MediaController mediaController,
      @NonNull final RelativeLayout relativeVideo, @NonNull final FrameLayout videoLayout,
      @NonNull final VideoView videoView) {
    this.rootView = rootView;
    this.drMainMenu = drMainMenu;
    this.lyMainKinder = lyMainKinder;
    this.mediaController = mediaController;
    this.relativeVideo = relativeVideo;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainKinderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainKinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the DrawerLayout. Attaching, when asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_kinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainKinderBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a DrawerLayout fails with ClassCastException
      // before any missing child can be reported.
      DrawerLayout rootView1 = (DrawerLayout) rootView;
      id = R.id.lyMainKinder;
      // Found as a plain View because it is handed to KinderAppBarMainBinding.bind instead of
      // being stored directly.
      View lyMainKinder1 = ViewBindings.findChildViewById(rootView, id);
      if (lyMainKinder1 == null) {
        break missingId;
      }
      // The nested bind runs before the video views are checked, so its result comes before
      // theirs.
      KinderAppBarMainBinding lyMainKinder = KinderAppBarMainBinding.bind(lyMainKinder1);

      id = R.id.media_controller;
      MediaController mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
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

      // The root appears twice: once as rootView and once, through rootView1, as drMainMenu.
      return new ActivityMainKinderBinding((DrawerLayout) rootView, rootView1, lyMainKinder,
          mediaController, relativeVideo, videoLayout, videoView);
    }
    // Reached only through a break, with id holding the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
