/*
 * Gives typed access to the views of the fragment_trace_backup layout: toolbar controls with
 * button and icon pairs, a RecyclerView, an empty-state image and label, and a title. Both inflate
 * methods build the tree and end in bind, and bind can also be called on an existing tree. bind
 * resolves fourteen views by id in a fixed order, and the private constructor keeps them in final
 * fields, so a returned instance always has every view present. Any id that is not found stops
 * binding with an exception naming that id.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentTraceBackupBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to ConstraintLayout and returned by getRoot; constraintLayout2
   * is resolved by an id lookup, not taken from this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button kinderAppBarMainBtnBack;

  @NonNull
  public final ImageView kinderAppBarMainImgBack;

  /**
   * Filter, send and update each come as a Button field plus an ImageView field, and bind looks up
   * each pair one after the other, button before icon.
   */
  @NonNull
  public final Button layoutToolbarKinderImgFilterTracesBackground;

  @NonNull
  public final ImageView layoutToolbarKinderImgFilterTracesIcon;

  @NonNull
  public final Button layoutToolbarKinderImgSendTracesBackground;

  @NonNull
  public final ImageView layoutToolbarKinderImgSendTracesIcon;

  @NonNull
  public final Button layoutToolbarKinderImgUpdateTracesBackground;

  @NonNull
  public final ImageView layoutToolbarKinderImgUpdateTracesIcon;

  @NonNull
  public final RecyclerView recyclerViewListTraces;

  @NonNull
  public final ImageView redCircleFilterSelectedTracesIcon;

  @NonNull
  public final ImageView tracesBackupImageViewEmpty;

  @NonNull
  public final TextView tracesBackupViewLabelEmptyTracesBackup;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no argument here is null.
   */
  private FragmentTraceBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Button kinderAppBarMainBtnBack,
      @NonNull ImageView kinderAppBarMainImgBack,
      @NonNull Button layoutToolbarKinderImgFilterTracesBackground,
      @NonNull ImageView layoutToolbarKinderImgFilterTracesIcon,
      @NonNull Button layoutToolbarKinderImgSendTracesBackground,
      @NonNull ImageView layoutToolbarKinderImgSendTracesIcon,
      @NonNull Button layoutToolbarKinderImgUpdateTracesBackground,
      @NonNull ImageView layoutToolbarKinderImgUpdateTracesIcon,
      @NonNull RecyclerView recyclerViewListTraces,
      @NonNull ImageView redCircleFilterSelectedTracesIcon,
      @NonNull ImageView tracesBackupImageViewEmpty,
      @NonNull TextView tracesBackupViewLabelEmptyTracesBackup, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.kinderAppBarMainBtnBack = kinderAppBarMainBtnBack;
    this.kinderAppBarMainImgBack = kinderAppBarMainImgBack;
    this.layoutToolbarKinderImgFilterTracesBackground = layoutToolbarKinderImgFilterTracesBackground;
    this.layoutToolbarKinderImgFilterTracesIcon = layoutToolbarKinderImgFilterTracesIcon;
    this.layoutToolbarKinderImgSendTracesBackground = layoutToolbarKinderImgSendTracesBackground;
    this.layoutToolbarKinderImgSendTracesIcon = layoutToolbarKinderImgSendTracesIcon;
    this.layoutToolbarKinderImgUpdateTracesBackground = layoutToolbarKinderImgUpdateTracesBackground;
    this.layoutToolbarKinderImgUpdateTracesIcon = layoutToolbarKinderImgUpdateTracesIcon;
    this.recyclerViewListTraces = recyclerViewListTraces;
    this.redCircleFilterSelectedTracesIcon = redCircleFilterSelectedTracesIcon;
    this.tracesBackupImageViewEmpty = tracesBackupImageViewEmpty;
    this.tracesBackupViewLabelEmptyTracesBackup = tracesBackupViewLabelEmptyTracesBackup;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent to supply layout params and no attaching.
   */
  @NonNull
  public static FragmentTraceBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTraceBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; attaching happens
    // through addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trace_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTraceBackupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup jumps out of this block to the throw, leaving id set to the id that
    // failed. Order decides the message: with both recycler_view_list_traces and tvToolbarTitle
    // absent, only recycler_view_list_traces is reported, because it is checked first.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The back control is also a Button and ImageView pair, looked up button first.
      id = R.id.kinder_app_bar_main__btn__back;
      Button kinderAppBarMainBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (kinderAppBarMainBtnBack == null) {
        break missingId;
      }

      id = R.id.kinder_app_bar_main__img__back;
      ImageView kinderAppBarMainImgBack = ViewBindings.findChildViewById(rootView, id);
      if (kinderAppBarMainImgBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__filter_traces_background;
      Button layoutToolbarKinderImgFilterTracesBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgFilterTracesBackground == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__filter_traces_icon;
      ImageView layoutToolbarKinderImgFilterTracesIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgFilterTracesIcon == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__send_traces_background;
      Button layoutToolbarKinderImgSendTracesBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgSendTracesBackground == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__send_traces_icon;
      ImageView layoutToolbarKinderImgSendTracesIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgSendTracesIcon == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__update_traces_background;
      Button layoutToolbarKinderImgUpdateTracesBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgUpdateTracesBackground == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_kinder__img__update_traces_icon;
      ImageView layoutToolbarKinderImgUpdateTracesIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKinderImgUpdateTracesIcon == null) {
        break missingId;
      }

      // No adapter or layout manager is set here; the binding only hands back the RecyclerView
      // instance.
      id = R.id.recycler_view_list_traces;
      RecyclerView recyclerViewListTraces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListTraces == null) {
        break missingId;
      }

      id = R.id.red_circle_filter_selected_traces_icon;
      ImageView redCircleFilterSelectedTracesIcon = ViewBindings.findChildViewById(rootView, id);
      if (redCircleFilterSelectedTracesIcon == null) {
        break missingId;
      }

      id = R.id.traces_backup_imageView_empty;
      ImageView tracesBackupImageViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tracesBackupImageViewEmpty == null) {
        break missingId;
      }

      id = R.id.traces_backup_view__label__empty_traces_backup;
      TextView tracesBackupViewLabelEmptyTracesBackup = ViewBindings.findChildViewById(rootView, id);
      if (tracesBackupViewLabelEmptyTracesBackup == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups passed; the cast of rootView to ConstraintLayout
      // throws ClassCastException if the layout's root has another type.
      return new FragmentTraceBackupBinding((ConstraintLayout) rootView, constraintLayout2,
          kinderAppBarMainBtnBack, kinderAppBarMainImgBack,
          layoutToolbarKinderImgFilterTracesBackground, layoutToolbarKinderImgFilterTracesIcon,
          layoutToolbarKinderImgSendTracesBackground, layoutToolbarKinderImgSendTracesIcon,
          layoutToolbarKinderImgUpdateTracesBackground, layoutToolbarKinderImgUpdateTracesIcon,
          recyclerViewListTraces, redCircleFilterSelectedTracesIcon, tracesBackupImageViewEmpty,
          tracesBackupViewLabelEmptyTracesBackup, tvToolbarTitle);
    }
    // Turns the numeric id into its package:type/entry resource name for the message, so a failure
    // reads as a named id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
