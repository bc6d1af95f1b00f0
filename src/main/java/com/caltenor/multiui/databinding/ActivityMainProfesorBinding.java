/*
 * Binds the profesor main screen, whose root is a DrawerLayout, to typed references for a nested
 * AppBarMainBinding and the video playback views. Both inflate methods build
 * R.layout.activity_main_profesor and pass the root to bind. bind first finds and binds the app
 * bar, then takes the drawer by casting the root, then checks the video views in a fixed order. It
 * throws an error naming the first required id that is missing.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.views.mediaplayer.MediaController;
import com.caltenor.multiui.commons.views.mediaplayer.VideoView;

public final class ActivityMainProfesorBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding built from the view with id appBarMain, not the view itself.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * Same object as the root DrawerLayout, taken by cast in bind.
   */
  @NonNull
  public final DrawerLayout drMainMenu;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final RelativeLayout relativeVideo;

  /**
   * Typed as RelativeLayout, so bind throws ClassCastException if the view with id video_layout is
   * of an unrelated class.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  private ActivityMainProfesorBinding(@NonNull final DrawerLayout rootView,
      @NonNull final AppBarMainBinding appBarMain, @NonNull final DrawerLayout drMainMenu,
      @NonNull final MediaController mediaController, @NonNull final RelativeLayout relativeVideo,
      @NonNull final RelativeLayout videoLayout, @NonNull final VideoView videoView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drMainMenu = drMainMenu;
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
  public static ActivityMainProfesorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainProfesorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the DrawerLayout itself. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main_profesor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainProfesorBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The app bar is checked and bound first, so a missing appBarMain is reported before the
      // root's type is checked by the cast below.
      id = R.id.appBarMain;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // drMainMenu is the root itself, taken by cast, so it can never be missing.
      DrawerLayout rootView1 = (DrawerLayout) rootView;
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
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, app bar binding, then the same root again
      // as drMainMenu.
      return new ActivityMainProfesorBinding((DrawerLayout) rootView, binding_appBarMain,
          rootView1, mediaController, relativeVideo, videoLayout, videoView);
    }
    // Reached only through a break. The numeric id becomes its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
