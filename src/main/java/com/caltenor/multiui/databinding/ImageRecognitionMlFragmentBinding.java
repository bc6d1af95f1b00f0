/*
 * Binds the views of the image_recognition_ml_fragment layout: a ScrollView holding a camera
 * preview in a card, frame and background images, info, warning and downloading-model labels, a
 * progress bar and a constraint Group, plus an optional floating button and an optional camera
 * info label. inflate inflates the layout and hands its root to bind, which looks up each id in a
 * fixed order and stops at the first required view that is missing. The two optional views are
 * stored even when absent. The resulting object's non-null fields can be used directly, while the
 * two nullable ones need a check at each use.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caltenor.multiui.R;

public final class ImageRecognitionMlFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set only after bind has cast the inflated root to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView imageRecognitionMlFragmentContainerCamera;

  /**
   * Null when the loaded layout has no view with this id; bind does not stop for it, so every use
   * must check for null first.
   */
  @Nullable
  public final FloatingActionButton imageRecognitionMlFragmentFloatingButtonMoreInfo;

  /**
   * A ConstraintLayout Group, a helper that applies visibility to the views it references in the
   * layout, found by id like the other views.
   */
  @NonNull
  public final Group imageRecognitionMlFragmentGroupDownloadingModel;

  @NonNull
  public final ImageView imageRecognitionMlFragmentImgCameraFrame;

  @NonNull
  public final ImageView imageRecognitionMlFragmentImgInfoLabelBackground;

  @NonNull
  public final ImageView imageRecognitionMlFragmentImgStarsFrame;

  @NonNull
  public final TextView imageRecognitionMlFragmentLabelDownloadingModel;

  @NonNull
  public final TextView imageRecognitionMlFragmentLabelInfo;

  /**
   * Nullable like the floating button: bind stores whatever the lookup returns, null included.
   */
  @Nullable
  public final TextView imageRecognitionMlFragmentLabelTextCameraInfo;

  @NonNull
  public final TextView imageRecognitionMlFragmentLabelWarning;

  /**
   * The CameraX view that shows the camera preview; it is required, so a layout without it makes
   * bind throw.
   */
  @NonNull
  public final PreviewView imageRecognitionMlFragmentPreviewViewCamera;

  @NonNull
  public final ProgressBar imageRecognitionMlFragmentProgressDownloadingModel;

  /**
   * Private; only bind calls it, after confirming that every non-null argument was found.
   */
  private ImageRecognitionMlFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CardView imageRecognitionMlFragmentContainerCamera,
      @Nullable FloatingActionButton imageRecognitionMlFragmentFloatingButtonMoreInfo,
      @NonNull Group imageRecognitionMlFragmentGroupDownloadingModel,
      @NonNull ImageView imageRecognitionMlFragmentImgCameraFrame,
      @NonNull ImageView imageRecognitionMlFragmentImgInfoLabelBackground,
      @NonNull ImageView imageRecognitionMlFragmentImgStarsFrame,
      @NonNull TextView imageRecognitionMlFragmentLabelDownloadingModel,
      @NonNull TextView imageRecognitionMlFragmentLabelInfo,
      @Nullable TextView imageRecognitionMlFragmentLabelTextCameraInfo,
      @NonNull TextView imageRecognitionMlFragmentLabelWarning,
      @NonNull PreviewView imageRecognitionMlFragmentPreviewViewCamera,
      @NonNull ProgressBar imageRecognitionMlFragmentProgressDownloadingModel) {
    this.rootView = rootView;
    this.imageRecognitionMlFragmentContainerCamera = imageRecognitionMlFragmentContainerCamera;
    this.imageRecognitionMlFragmentFloatingButtonMoreInfo = imageRecognitionMlFragmentFloatingButtonMoreInfo;
    this.imageRecognitionMlFragmentGroupDownloadingModel = imageRecognitionMlFragmentGroupDownloadingModel;
    this.imageRecognitionMlFragmentImgCameraFrame = imageRecognitionMlFragmentImgCameraFrame;
    this.imageRecognitionMlFragmentImgInfoLabelBackground = imageRecognitionMlFragmentImgInfoLabelBackground;
    this.imageRecognitionMlFragmentImgStarsFrame = imageRecognitionMlFragmentImgStarsFrame;
    this.imageRecognitionMlFragmentLabelDownloadingModel = imageRecognitionMlFragmentLabelDownloadingModel;
    this.imageRecognitionMlFragmentLabelInfo = imageRecognitionMlFragmentLabelInfo;
    this.imageRecognitionMlFragmentLabelTextCameraInfo = imageRecognitionMlFragmentLabelTextCameraInfo;
    this.imageRecognitionMlFragmentLabelWarning = imageRecognitionMlFragmentLabelWarning;
    this.imageRecognitionMlFragmentPreviewViewCamera = imageRecognitionMlFragmentPreviewViewCamera;
    this.imageRecognitionMlFragmentProgressDownloadingModel = imageRecognitionMlFragmentProgressDownloadingModel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecognitionMlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRecognitionMlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated ScrollView, not the parent, comes
    // back; it is added by hand below when asked. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.image_recognition_ml_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added above stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ImageRecognitionMlFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_recognition_ml_fragment__container__camera;
      CardView imageRecognitionMlFragmentContainerCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentContainerCamera == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants.
      id = R.id.image_recognition_ml_fragment__floating_button__more_info;
      // No break follows this lookup: a missing button just leaves this null, and the binding is
      // still built.
      FloatingActionButton imageRecognitionMlFragmentFloatingButtonMoreInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_recognition_ml_fragment__group__downloading_model;
      // The Group is required like an ordinary view; a layout without it ends bind here with its
      // id.
      Group imageRecognitionMlFragmentGroupDownloadingModel = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentGroupDownloadingModel == null) {
        break missingId;
      }

      id = R.id.image_recognition_ml_fragment__img__camera_frame;
      ImageView imageRecognitionMlFragmentImgCameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentImgCameraFrame == null) {
        break missingId;
      }

      id = R.id.image_recognition_ml_fragment__img__info_label_background;
      ImageView imageRecognitionMlFragmentImgInfoLabelBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentImgInfoLabelBackground == null) {
        break missingId;
      }

      id = R.id.image_recognition_ml_fragment__img__stars_frame;
      ImageView imageRecognitionMlFragmentImgStarsFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentImgStarsFrame == null) {
        break missingId;
      }

      id = R.id.image_recognition_ml_fragment__label__downloading_model;
      TextView imageRecognitionMlFragmentLabelDownloadingModel = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentLabelDownloadingModel == null) {
        break missingId;
      }

      id = R.id.image_recognition_ml_fragment__label__info;
      TextView imageRecognitionMlFragmentLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentLabelInfo == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants.
      id = R.id.image_recognition_ml_fragment__label__text_camera_info;
      // Same as the floating button: the lookup result is kept as it is, null or not.
      TextView imageRecognitionMlFragmentLabelTextCameraInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_recognition_ml_fragment__label__warning;
      TextView imageRecognitionMlFragmentLabelWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentLabelWarning == null) {
        break missingId;
      }

      id = R.id.image_recognition_ml_fragment__preview_view__camera;
      PreviewView imageRecognitionMlFragmentPreviewViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentPreviewViewCamera == null) {
        break missingId;
      }

      id = R.id.image_recognition_ml_fragment__progress__downloading_model;
      ProgressBar imageRecognitionMlFragmentProgressDownloadingModel = ViewBindings.findChildViewById(rootView, id);
      if (imageRecognitionMlFragmentProgressDownloadingModel == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all lookups, so a root of another type passes every
      // check and then throws ClassCastException here.
      return new ImageRecognitionMlFragmentBinding((ScrollView) rootView,
          imageRecognitionMlFragmentContainerCamera, imageRecognitionMlFragmentFloatingButtonMoreInfo,
          imageRecognitionMlFragmentGroupDownloadingModel, imageRecognitionMlFragmentImgCameraFrame,
          imageRecognitionMlFragmentImgInfoLabelBackground, imageRecognitionMlFragmentImgStarsFrame,
          imageRecognitionMlFragmentLabelDownloadingModel, imageRecognitionMlFragmentLabelInfo,
          imageRecognitionMlFragmentLabelTextCameraInfo, imageRecognitionMlFragmentLabelWarning,
          imageRecognitionMlFragmentPreviewViewCamera,
          imageRecognitionMlFragmentProgressDownloadingModel);
    }
    // Reached only through a break, so id is the required id whose lookup returned null; the
    // optional ids never end here because they have no break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, e.g. one ending in
    // id/image_recognition_ml_fragment__label__warning when the warning label is the first
    // required view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
