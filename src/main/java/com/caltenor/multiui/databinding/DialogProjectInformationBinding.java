/*
 * Wraps the dialog_project_information layout so callers reach its views through typed final
 * fields instead of their own id lookups. Callers usually enter through inflate, which builds the
 * view tree from the layout resource and hands its root to bind. A tree inflated elsewhere can
 * also go straight to bind. bind looks up each required child by id in a fixed order and builds
 * the object only when all nineteen are found, so every public field is non-null afterwards. The
 * root must be a RelativeLayout, because bind casts it before passing it to the private
 * constructor.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class DialogProjectInformationBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is handed out through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The constructor assigns each public view field below exactly once, from a lookup in bind that
   * has already rejected null, so callers can use them without null checks.
   */
  @NonNull
  public final ImageView ivCloseProjectInfo;

  @NonNull
  public final LinearLayout llDescriptionProjectInfo;

  @NonNull
  public final LinearLayout llExpectationsProjectInfo;

  @NonNull
  public final LinearLayout llFieldsProjectInfo;

  @NonNull
  public final LinearLayout llFieldsRow1ProjectInfo;

  @NonNull
  public final LinearLayout llFieldsRow2ProjectInfo;

  @NonNull
  public final LinearLayout llObjetivesProjectInfo;

  @NonNull
  public final LinearLayout llTitleProjectInfo;

  @NonNull
  public final RelativeLayout rlBodyProjectInfo;

  @NonNull
  public final RelativeLayout rlProyectoSinInfoProjectInfo;

  @NonNull
  public final RelativeLayout rlTittleProjectInfo;

  @NonNull
  public final ScrollView svBodyProjectInfo;

  @NonNull
  public final TextView tvDescriptionProjectInfo;

  @NonNull
  public final TextView tvDescriptionValueProjectInfo;

  @NonNull
  public final TextView tvEspectativasValueProjectInfo;

  @NonNull
  public final TextView tvExpectationsProjectInfo;

  @NonNull
  public final TextView tvNameProjectInfo;

  @NonNull
  public final TextView tvObjetivesProjectInfo;

  @NonNull
  public final TextView tvObjetivesValueProjectInfo;

  /**
   * Private, so bind is the only way to build an instance, and bind guarantees the non-null
   * contract on every argument. The parameter order must match the argument order in bind's final
   * call.
   */
  private DialogProjectInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseProjectInfo, @NonNull LinearLayout llDescriptionProjectInfo,
      @NonNull LinearLayout llExpectationsProjectInfo, @NonNull LinearLayout llFieldsProjectInfo,
      @NonNull LinearLayout llFieldsRow1ProjectInfo, @NonNull LinearLayout llFieldsRow2ProjectInfo,
      @NonNull LinearLayout llObjetivesProjectInfo, @NonNull LinearLayout llTitleProjectInfo,
      @NonNull RelativeLayout rlBodyProjectInfo, @NonNull RelativeLayout rlProyectoSinInfoProjectInfo,
      @NonNull RelativeLayout rlTittleProjectInfo, @NonNull ScrollView svBodyProjectInfo,
      @NonNull TextView tvDescriptionProjectInfo, @NonNull TextView tvDescriptionValueProjectInfo,
      @NonNull TextView tvEspectativasValueProjectInfo, @NonNull TextView tvExpectationsProjectInfo,
      @NonNull TextView tvNameProjectInfo, @NonNull TextView tvObjetivesProjectInfo,
      @NonNull TextView tvObjetivesValueProjectInfo) {
    this.rootView = rootView;
    this.ivCloseProjectInfo = ivCloseProjectInfo;
    this.llDescriptionProjectInfo = llDescriptionProjectInfo;
    this.llExpectationsProjectInfo = llExpectationsProjectInfo;
    this.llFieldsProjectInfo = llFieldsProjectInfo;
    this.llFieldsRow1ProjectInfo = llFieldsRow1ProjectInfo;
    this.llFieldsRow2ProjectInfo = llFieldsRow2ProjectInfo;
    this.llObjetivesProjectInfo = llObjetivesProjectInfo;
    this.llTitleProjectInfo = llTitleProjectInfo;
    this.rlBodyProjectInfo = rlBodyProjectInfo;
    this.rlProyectoSinInfoProjectInfo = rlProyectoSinInfoProjectInfo;
    this.rlTittleProjectInfo = rlTittleProjectInfo;
    this.svBodyProjectInfo = svBodyProjectInfo;
    this.tvDescriptionProjectInfo = tvDescriptionProjectInfo;
    this.tvDescriptionValueProjectInfo = tvDescriptionValueProjectInfo;
    this.tvEspectativasValueProjectInfo = tvEspectativasValueProjectInfo;
    this.tvExpectationsProjectInfo = tvExpectationsProjectInfo;
    this.tvNameProjectInfo = tvNameProjectInfo;
    this.tvObjetivesProjectInfo = tvObjetivesProjectInfo;
    this.tvObjetivesValueProjectInfo = tvObjetivesValueProjectInfo;
  }

  /**
   * Returns the same root instance on every call, and that root is the view a caller attaches or
   * shows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogProjectInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view. parent is
    // still passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.dialog_project_information, parent, false);
    // Attachment is done by hand here. parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectInformationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the next id, searches beneath rootView for it, and leaves the labelled
    // block at the first miss, skipping every later lookup. For example, if
    // llFieldsRow2ProjectInfo is absent, the five earlier lookups succeed, id is left at
    // R.id.llFieldsRow2ProjectInfo, and the exception below names that view.
    missingId: {
      id = R.id.ivCloseProjectInfo;
      ImageView ivCloseProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseProjectInfo == null) {
        break missingId;
      }

      id = R.id.llDescriptionProjectInfo;
      LinearLayout llDescriptionProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionProjectInfo == null) {
        break missingId;
      }

      id = R.id.llExpectationsProjectInfo;
      LinearLayout llExpectationsProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExpectationsProjectInfo == null) {
        break missingId;
      }

      id = R.id.llFieldsProjectInfo;
      LinearLayout llFieldsProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFieldsProjectInfo == null) {
        break missingId;
      }

      id = R.id.llFieldsRow1ProjectInfo;
      LinearLayout llFieldsRow1ProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFieldsRow1ProjectInfo == null) {
        break missingId;
      }

      id = R.id.llFieldsRow2ProjectInfo;
      LinearLayout llFieldsRow2ProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFieldsRow2ProjectInfo == null) {
        break missingId;
      }

      id = R.id.llObjetivesProjectInfo;
      LinearLayout llObjetivesProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llObjetivesProjectInfo == null) {
        break missingId;
      }

      id = R.id.llTitleProjectInfo;
      LinearLayout llTitleProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleProjectInfo == null) {
        break missingId;
      }

      id = R.id.rlBodyProjectInfo;
      RelativeLayout rlBodyProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBodyProjectInfo == null) {
        break missingId;
      }

      id = R.id.rlProyectoSinInfoProjectInfo;
      RelativeLayout rlProyectoSinInfoProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlProyectoSinInfoProjectInfo == null) {
        break missingId;
      }

      id = R.id.rlTittleProjectInfo;
      RelativeLayout rlTittleProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTittleProjectInfo == null) {
        break missingId;
      }

      id = R.id.svBodyProjectInfo;
      ScrollView svBodyProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (svBodyProjectInfo == null) {
        break missingId;
      }

      id = R.id.tvDescriptionProjectInfo;
      TextView tvDescriptionProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionProjectInfo == null) {
        break missingId;
      }

      id = R.id.tvDescriptionValueProjectInfo;
      TextView tvDescriptionValueProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValueProjectInfo == null) {
        break missingId;
      }

      id = R.id.tvEspectativasValueProjectInfo;
      TextView tvEspectativasValueProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEspectativasValueProjectInfo == null) {
        break missingId;
      }

      id = R.id.tvExpectationsProjectInfo;
      TextView tvExpectationsProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectationsProjectInfo == null) {
        break missingId;
      }

      id = R.id.tvNameProjectInfo;
      TextView tvNameProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProjectInfo == null) {
        break missingId;
      }

      id = R.id.tvObjetivesProjectInfo;
      TextView tvObjetivesProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjetivesProjectInfo == null) {
        break missingId;
      }

      id = R.id.tvObjetivesValueProjectInfo;
      TextView tvObjetivesValueProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjetivesValueProjectInfo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view. The cast throws ClassCastException
      // if the supplied root is not a RelativeLayout.
      return new DialogProjectInformationBinding((RelativeLayout) rootView, ivCloseProjectInfo,
          llDescriptionProjectInfo, llExpectationsProjectInfo, llFieldsProjectInfo,
          llFieldsRow1ProjectInfo, llFieldsRow2ProjectInfo, llObjetivesProjectInfo,
          llTitleProjectInfo, rlBodyProjectInfo, rlProyectoSinInfoProjectInfo,
          rlTittleProjectInfo, svBodyProjectInfo, tvDescriptionProjectInfo,
          tvDescriptionValueProjectInfo, tvEspectativasValueProjectInfo,
          tvExpectationsProjectInfo, tvNameProjectInfo, tvObjetivesProjectInfo,
          tvObjetivesValueProjectInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks any required view break at bind time rather than at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
