/*
 * Binds the RelativeLayout inflated from R.layout.fragment_qr_reader to nine descendant views:
 * five container layouts, an ImageView, a TextView, a ProgressBar and a WebView. Control always
 * flows from inflate to bind to the private constructor. bind performs all nine lookups before any
 * instance exists, so a caller holding a binding can use every field without null checks. A
 * missing id aborts bind with a NullPointerException naming the first absent view in lookup order,
 * and a view of an unexpected class aborts it with a ClassCastException.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentQrReaderBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor and returns the object passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentQrReaderContainerLabelCenter;

  @NonNull
  public final RelativeLayout fragmentQrReaderContainerReturnQr;

  @NonNull
  public final RelativeLayout fragmentQrReaderContainerVisualArea;

  @NonNull
  public final FrameLayout fragmentQrReaderContainerVisualAreaFrame;

  @NonNull
  public final RelativeLayout fragmentQrReaderContainerWebview;

  @NonNull
  public final ImageView fragmentQrReaderImgFrame;

  @NonNull
  public final TextView fragmentQrReaderLabelInfoLabel;

  @NonNull
  public final ProgressBar fragmentQrReaderProgressIndicatorMainProgressBar;

  @NonNull
  public final WebView fragmentQrReaderWebviewContentWebview;

  /**
   * Parameter order matches the order in which bind looks the views up, and bind passes them
   * positionally. Reordering either side silently swaps same-typed fields such as the four
   * RelativeLayout containers.
   */
  private FragmentQrReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentQrReaderContainerLabelCenter,
      @NonNull RelativeLayout fragmentQrReaderContainerReturnQr,
      @NonNull RelativeLayout fragmentQrReaderContainerVisualArea,
      @NonNull FrameLayout fragmentQrReaderContainerVisualAreaFrame,
      @NonNull RelativeLayout fragmentQrReaderContainerWebview,
      @NonNull ImageView fragmentQrReaderImgFrame,
      @NonNull TextView fragmentQrReaderLabelInfoLabel,
      @NonNull ProgressBar fragmentQrReaderProgressIndicatorMainProgressBar,
      @NonNull WebView fragmentQrReaderWebviewContentWebview) {
    this.rootView = rootView;
    this.fragmentQrReaderContainerLabelCenter = fragmentQrReaderContainerLabelCenter;
    this.fragmentQrReaderContainerReturnQr = fragmentQrReaderContainerReturnQr;
    this.fragmentQrReaderContainerVisualArea = fragmentQrReaderContainerVisualArea;
    this.fragmentQrReaderContainerVisualAreaFrame = fragmentQrReaderContainerVisualAreaFrame;
    this.fragmentQrReaderContainerWebview = fragmentQrReaderContainerWebview;
    this.fragmentQrReaderImgFrame = fragmentQrReaderImgFrame;
    this.fragmentQrReaderLabelInfoLabel = fragmentQrReaderLabelInfoLabel;
    this.fragmentQrReaderProgressIndicatorMainProgressBar = fragmentQrReaderProgressIndicatorMainProgressBar;
    this.fragmentQrReaderWebviewContentWebview = fragmentQrReaderWebviewContentWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and does not attach, so the root's XML layout
   * params are ignored until it is added to a container.
   */
  @NonNull
  public static FragmentQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the root itself
    // rather than parent, which bind needs; addView then attaches it.
    View root = inflater.inflate(R.layout.fragment_qr_reader, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrReaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Nine lookups follow in the order of the constructor parameters. If, say, both the label
      // container and the WebView are absent, only fragment_qr_reader__container__label_center is
      // reported, because the first break ends the block.
      id = R.id.fragment_qr_reader__container__label_center;
      RelativeLayout fragmentQrReaderContainerLabelCenter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQrReaderContainerLabelCenter == null) {
        break missingId;
      }

      id = R.id.fragment_qr_reader__container__return_qr;
      RelativeLayout fragmentQrReaderContainerReturnQr = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQrReaderContainerReturnQr == null) {
        break missingId;
      }

      id = R.id.fragment_qr_reader__container__visual_area;
      RelativeLayout fragmentQrReaderContainerVisualArea = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQrReaderContainerVisualArea == null) {
        break missingId;
      }

      id = R.id.fragment_qr_reader__container__visual_area_frame;
      FrameLayout fragmentQrReaderContainerVisualAreaFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQrReaderContainerVisualAreaFrame == null) {
        break missingId;
      }

      id = R.id.fragment_qr_reader__container__webview;
      RelativeLayout fragmentQrReaderContainerWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQrReaderContainerWebview == null) {
        break missingId;
      }

      id = R.id.fragment_qr_reader__img__frame;
      ImageView fragmentQrReaderImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQrReaderImgFrame == null) {
        break missingId;
      }

      id = R.id.fragment_qr_reader__label__info_label;
      TextView fragmentQrReaderLabelInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQrReaderLabelInfoLabel == null) {
        break missingId;
      }

      id = R.id.fragment_qr_reader__progress_indicator__main_progress_bar;
      ProgressBar fragmentQrReaderProgressIndicatorMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQrReaderProgressIndicatorMainProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_qr_reader__webview__content_webview;
      WebView fragmentQrReaderWebviewContentWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQrReaderWebviewContentWebview == null) {
        break missingId;
      }

      // Every lookup succeeded. Arguments are positional and must stay in the constructor's order,
      // and the cast requires the root to be a RelativeLayout.
      return new FragmentQrReaderBinding((RelativeLayout) rootView,
          fragmentQrReaderContainerLabelCenter, fragmentQrReaderContainerReturnQr,
          fragmentQrReaderContainerVisualArea, fragmentQrReaderContainerVisualAreaFrame,
          fragmentQrReaderContainerWebview, fragmentQrReaderImgFrame,
          fragmentQrReaderLabelInfoLabel, fragmentQrReaderProgressIndicatorMainProgressBar,
          fragmentQrReaderWebviewContentWebview);
    }
    // id holds whichever lookup broke out. getResourceName gives its full resource name, so the
    // message points to the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
