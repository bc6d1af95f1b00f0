/*
 * Inflates or wraps the fragment_create_activity_groups layout and exposes its needed child views
 * as final, typed fields, so callers reach them without their own id lookups. Both inflate
 * overloads end in bind, which looks up all 28 children by id beneath the given root, in field
 * order, and passes them to the private constructor. An instance therefore exists only if every
 * view was found with the type its field expects. The first view that is absent aborts bind with a
 * NullPointerException naming its resource id. A binding holds only view references, so each call
 * makes a fresh one over the tree it is given.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * views even if the tree is changed afterwards.
 */
public final class FragmentCreateActivityGroupsBinding implements ViewBinding {
  /**
   * The exact view bind received, cast to ConstraintLayout; unlike the child fields it is private
   * and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next seven container fields each hold the view found under its own id in bind, so
   * none of them can be null on a built instance.
   */
  @NonNull
  public final ConstraintLayout fragmentCreateActivityGroupsContainerActivityInfoBody;

  @NonNull
  public final ConstraintLayout fragmentCreateActivityGroupsContainerActivityInfoHeader;

  @NonNull
  public final ConstraintLayout fragmentCreateActivityGroupsContainerButtonCancel;

  @NonNull
  public final ConstraintLayout fragmentCreateActivityGroupsContainerButtonPrint;

  @NonNull
  public final ConstraintLayout fragmentCreateActivityGroupsContainerButtonSave;

  /**
   * Typed as LinearLayout, unlike the other containers; if the view under this id has any other
   * type, bind fails with a ClassCastException at its lookup rather than with the missing-view
   * message.
   */
  @NonNull
  public final LinearLayout fragmentCreateActivityGroupsContainerCreateTeamBody;

  @NonNull
  public final ConstraintLayout fragmentCreateActivityGroupsContainerCreateTeamHeader;

  @NonNull
  public final ConstraintLayout fragmentCreateActivityGroupsContainerTopBar;

  /**
   * The image fields hold ImageView references; this class sets no drawables or listeners on them,
   * so any behaviour comes from whoever holds the binding.
   */
  @NonNull
  public final ImageView fragmentCreateActivityGroupsImgActivityInfoHeaderExpand;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsImgActivityInfoHeaderImage;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsImgButtonBackground;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsImgButtonCancel;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsImgButtonPrint;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsImgButtonSave;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsImgCreateTeamHeaderExpand;

  @NonNull
  public final ImageView fragmentCreateActivityGroupsImgCreateTeamHeaderImage;

  /**
   * The three EditText fields are the live input widgets; the binding caches no text, so reading
   * getText gives whatever the field holds at that moment.
   */
  @NonNull
  public final EditText fragmentCreateActivityGroupsInputActivityInfoBodyDescription;

  @NonNull
  public final EditText fragmentCreateActivityGroupsInputActivityInfoBodyTitle;

  @NonNull
  public final EditText fragmentCreateActivityGroupsInputCreateTeamBodyTitle;

  /**
   * Label fields hold TextView references found in bind; their text is whatever the layout or a
   * caller sets, never this class.
   */
  @NonNull
  public final TextView fragmentCreateActivityGroupsLabelActivityInfoHeaderSubtitle;

  @NonNull
  public final TextView fragmentCreateActivityGroupsLabelActivityInfoHeaderTitle;

  @NonNull
  public final TextView fragmentCreateActivityGroupsLabelButtonCancel;

  @NonNull
  public final TextView fragmentCreateActivityGroupsLabelButtonSave;

  @NonNull
  public final TextView fragmentCreateActivityGroupsLabelCreateTeamHeaderSubtitle;

  @NonNull
  public final TextView fragmentCreateActivityGroupsLabelCreateTeamHeaderTitle;

  @NonNull
  public final TextView fragmentCreateActivityGroupsLabelTopBarTitle;

  @NonNull
  public final NestedScrollView fragmentCreateActivityGroupsNestedScrollParent;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, so it shows no items until a
   * caller attaches them.
   */
  @NonNull
  public final RecyclerView fragmentCreateActivityGroupsRecyclerViewTeams;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been
   * checked for null; many parameters share a type, so a swapped argument in bind would compile
   * and silently bind a view to the wrong field.
   */
  private FragmentCreateActivityGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentCreateActivityGroupsContainerActivityInfoBody,
      @NonNull ConstraintLayout fragmentCreateActivityGroupsContainerActivityInfoHeader,
      @NonNull ConstraintLayout fragmentCreateActivityGroupsContainerButtonCancel,
      @NonNull ConstraintLayout fragmentCreateActivityGroupsContainerButtonPrint,
      @NonNull ConstraintLayout fragmentCreateActivityGroupsContainerButtonSave,
      @NonNull LinearLayout fragmentCreateActivityGroupsContainerCreateTeamBody,
      @NonNull ConstraintLayout fragmentCreateActivityGroupsContainerCreateTeamHeader,
      @NonNull ConstraintLayout fragmentCreateActivityGroupsContainerTopBar,
      @NonNull ImageView fragmentCreateActivityGroupsImgActivityInfoHeaderExpand,
      @NonNull ImageView fragmentCreateActivityGroupsImgActivityInfoHeaderImage,
      @NonNull ImageView fragmentCreateActivityGroupsImgButtonBackground,
      @NonNull ImageView fragmentCreateActivityGroupsImgButtonCancel,
      @NonNull ImageView fragmentCreateActivityGroupsImgButtonPrint,
      @NonNull ImageView fragmentCreateActivityGroupsImgButtonSave,
      @NonNull ImageView fragmentCreateActivityGroupsImgCreateTeamHeaderExpand,
      @NonNull ImageView fragmentCreateActivityGroupsImgCreateTeamHeaderImage,
      @NonNull EditText fragmentCreateActivityGroupsInputActivityInfoBodyDescription,
      @NonNull EditText fragmentCreateActivityGroupsInputActivityInfoBodyTitle,
      @NonNull EditText fragmentCreateActivityGroupsInputCreateTeamBodyTitle,
      @NonNull TextView fragmentCreateActivityGroupsLabelActivityInfoHeaderSubtitle,
      @NonNull TextView fragmentCreateActivityGroupsLabelActivityInfoHeaderTitle,
      @NonNull TextView fragmentCreateActivityGroupsLabelButtonCancel,
      @NonNull TextView fragmentCreateActivityGroupsLabelButtonSave,
      @NonNull TextView fragmentCreateActivityGroupsLabelCreateTeamHeaderSubtitle,
      @NonNull TextView fragmentCreateActivityGroupsLabelCreateTeamHeaderTitle,
      @NonNull TextView fragmentCreateActivityGroupsLabelTopBarTitle,
      @NonNull NestedScrollView fragmentCreateActivityGroupsNestedScrollParent,
      @NonNull RecyclerView fragmentCreateActivityGroupsRecyclerViewTeams) {
    // Plain assignments with no checks: the @NonNull promise on each field rests entirely on bind
    // having tested the value first.
    this.rootView = rootView;
    this.fragmentCreateActivityGroupsContainerActivityInfoBody = fragmentCreateActivityGroupsContainerActivityInfoBody;
    this.fragmentCreateActivityGroupsContainerActivityInfoHeader = fragmentCreateActivityGroupsContainerActivityInfoHeader;
    this.fragmentCreateActivityGroupsContainerButtonCancel = fragmentCreateActivityGroupsContainerButtonCancel;
    this.fragmentCreateActivityGroupsContainerButtonPrint = fragmentCreateActivityGroupsContainerButtonPrint;
    this.fragmentCreateActivityGroupsContainerButtonSave = fragmentCreateActivityGroupsContainerButtonSave;
    this.fragmentCreateActivityGroupsContainerCreateTeamBody = fragmentCreateActivityGroupsContainerCreateTeamBody;
    this.fragmentCreateActivityGroupsContainerCreateTeamHeader = fragmentCreateActivityGroupsContainerCreateTeamHeader;
    this.fragmentCreateActivityGroupsContainerTopBar = fragmentCreateActivityGroupsContainerTopBar;
    this.fragmentCreateActivityGroupsImgActivityInfoHeaderExpand = fragmentCreateActivityGroupsImgActivityInfoHeaderExpand;
    this.fragmentCreateActivityGroupsImgActivityInfoHeaderImage = fragmentCreateActivityGroupsImgActivityInfoHeaderImage;
    this.fragmentCreateActivityGroupsImgButtonBackground = fragmentCreateActivityGroupsImgButtonBackground;
    this.fragmentCreateActivityGroupsImgButtonCancel = fragmentCreateActivityGroupsImgButtonCancel;
    this.fragmentCreateActivityGroupsImgButtonPrint = fragmentCreateActivityGroupsImgButtonPrint;
    this.fragmentCreateActivityGroupsImgButtonSave = fragmentCreateActivityGroupsImgButtonSave;
    this.fragmentCreateActivityGroupsImgCreateTeamHeaderExpand = fragmentCreateActivityGroupsImgCreateTeamHeaderExpand;
    this.fragmentCreateActivityGroupsImgCreateTeamHeaderImage = fragmentCreateActivityGroupsImgCreateTeamHeaderImage;
    this.fragmentCreateActivityGroupsInputActivityInfoBodyDescription = fragmentCreateActivityGroupsInputActivityInfoBodyDescription;
    this.fragmentCreateActivityGroupsInputActivityInfoBodyTitle = fragmentCreateActivityGroupsInputActivityInfoBodyTitle;
    this.fragmentCreateActivityGroupsInputCreateTeamBodyTitle = fragmentCreateActivityGroupsInputCreateTeamBodyTitle;
    this.fragmentCreateActivityGroupsLabelActivityInfoHeaderSubtitle = fragmentCreateActivityGroupsLabelActivityInfoHeaderSubtitle;
    this.fragmentCreateActivityGroupsLabelActivityInfoHeaderTitle = fragmentCreateActivityGroupsLabelActivityInfoHeaderTitle;
    this.fragmentCreateActivityGroupsLabelButtonCancel = fragmentCreateActivityGroupsLabelButtonCancel;
    this.fragmentCreateActivityGroupsLabelButtonSave = fragmentCreateActivityGroupsLabelButtonSave;
    this.fragmentCreateActivityGroupsLabelCreateTeamHeaderSubtitle = fragmentCreateActivityGroupsLabelCreateTeamHeaderSubtitle;
    this.fragmentCreateActivityGroupsLabelCreateTeamHeaderTitle = fragmentCreateActivityGroupsLabelCreateTeamHeaderTitle;
    this.fragmentCreateActivityGroupsLabelTopBarTitle = fragmentCreateActivityGroupsLabelTopBarTitle;
    this.fragmentCreateActivityGroupsNestedScrollParent = fragmentCreateActivityGroupsNestedScrollParent;
    this.fragmentCreateActivityGroupsRecyclerViewTeams = fragmentCreateActivityGroupsRecyclerViewTeams;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use the root
   * as that type without a cast; it returns the same instance on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching, so the root
   * is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentCreateActivityGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than parent; parent is still passed so the inflater can build the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.fragment_create_activity_groups, parent, false);
    // The root is added to parent by hand instead, which requires parent to be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the root has already been added to
    // parent and stays there.
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and their descendants, never rootView
   * itself, and returns null for a rootView that is not a ViewGroup, which makes the first lookup
   * fail. The cast of rootView to ConstraintLayout happens only at the end.
   */
  @NonNull
  public static FragmentCreateActivityGroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the return with one break; id always holds the
    // last id tried, so after a break it is the id of the first missing view.
    missingId: {
      // Example: if only the print container were absent, the first three lookups succeed, the
      // fourth stores R.id.fragment_create_activity_groups__container__button_print in id and
      // breaks, and no later view is looked up.
      id = R.id.fragment_create_activity_groups__container__activity_info_body;
      // The generic result is assigned to a ConstraintLayout variable, so a view of another type
      // under this id throws ClassCastException at this assignment instead of producing null.
      ConstraintLayout fragmentCreateActivityGroupsContainerActivityInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsContainerActivityInfoBody == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__container__activity_info_header;
      ConstraintLayout fragmentCreateActivityGroupsContainerActivityInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsContainerActivityInfoHeader == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__container__button_cancel;
      ConstraintLayout fragmentCreateActivityGroupsContainerButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsContainerButtonCancel == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__container__button_print;
      ConstraintLayout fragmentCreateActivityGroupsContainerButtonPrint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsContainerButtonPrint == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__container__button_save;
      ConstraintLayout fragmentCreateActivityGroupsContainerButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsContainerButtonSave == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__container__create_team_body;
      LinearLayout fragmentCreateActivityGroupsContainerCreateTeamBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsContainerCreateTeamBody == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__container__create_team_header;
      ConstraintLayout fragmentCreateActivityGroupsContainerCreateTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsContainerCreateTeamHeader == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__container__top_bar;
      ConstraintLayout fragmentCreateActivityGroupsContainerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsContainerTopBar == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__img__activity_info_header_expand;
      ImageView fragmentCreateActivityGroupsImgActivityInfoHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsImgActivityInfoHeaderExpand == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__img__activity_info_header_image;
      ImageView fragmentCreateActivityGroupsImgActivityInfoHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsImgActivityInfoHeaderImage == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__img__button_background;
      ImageView fragmentCreateActivityGroupsImgButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsImgButtonBackground == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__img__button_cancel;
      ImageView fragmentCreateActivityGroupsImgButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsImgButtonCancel == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__img__button_print;
      ImageView fragmentCreateActivityGroupsImgButtonPrint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsImgButtonPrint == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__img__button_save;
      ImageView fragmentCreateActivityGroupsImgButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsImgButtonSave == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__img__create_team_header_expand;
      ImageView fragmentCreateActivityGroupsImgCreateTeamHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsImgCreateTeamHeaderExpand == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__img__create_team_header_image;
      ImageView fragmentCreateActivityGroupsImgCreateTeamHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsImgCreateTeamHeaderImage == null) {
        break missingId;
      }

      // Because lookups stop at the first null, a layout lacking several of these views reports
      // only the earliest in this order; the next one shows up only on a later run.
      id = R.id.fragment_create_activity_groups__input__activity_info_body_description;
      EditText fragmentCreateActivityGroupsInputActivityInfoBodyDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsInputActivityInfoBodyDescription == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__input__activity_info_body_title;
      EditText fragmentCreateActivityGroupsInputActivityInfoBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsInputActivityInfoBodyTitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__input__create_team_body_title;
      EditText fragmentCreateActivityGroupsInputCreateTeamBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsInputCreateTeamBodyTitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__label__activity_info_header_subtitle;
      TextView fragmentCreateActivityGroupsLabelActivityInfoHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsLabelActivityInfoHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__label__activity_info_header_title;
      TextView fragmentCreateActivityGroupsLabelActivityInfoHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsLabelActivityInfoHeaderTitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__label__button_cancel;
      TextView fragmentCreateActivityGroupsLabelButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsLabelButtonCancel == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__label__button_save;
      TextView fragmentCreateActivityGroupsLabelButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsLabelButtonSave == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__label__create_team_header_subtitle;
      TextView fragmentCreateActivityGroupsLabelCreateTeamHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsLabelCreateTeamHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__label__create_team_header_title;
      TextView fragmentCreateActivityGroupsLabelCreateTeamHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsLabelCreateTeamHeaderTitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__label__top_bar_title;
      TextView fragmentCreateActivityGroupsLabelTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsLabelTopBarTitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_activity_groups__nested_scroll__parent;
      NestedScrollView fragmentCreateActivityGroupsNestedScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsNestedScrollParent == null) {
        break missingId;
      }

      // The last lookup: if only this view were absent, all 27 earlier lookups would succeed and
      // the message would name this recycler view id.
      id = R.id.fragment_create_activity_groups__recycler_view__teams;
      RecyclerView fragmentCreateActivityGroupsRecyclerViewTeams = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateActivityGroupsRecyclerViewTeams == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; rootView is cast here, so a root that
      // is not a ConstraintLayout throws ClassCastException only after all children were found.
      // The arguments follow the constructor's parameter order exactly.
      return new FragmentCreateActivityGroupsBinding((ConstraintLayout) rootView,
          fragmentCreateActivityGroupsContainerActivityInfoBody,
          fragmentCreateActivityGroupsContainerActivityInfoHeader,
          fragmentCreateActivityGroupsContainerButtonCancel,
          fragmentCreateActivityGroupsContainerButtonPrint, fragmentCreateActivityGroupsContainerButtonSave,
          fragmentCreateActivityGroupsContainerCreateTeamBody,
          fragmentCreateActivityGroupsContainerCreateTeamHeader, fragmentCreateActivityGroupsContainerTopBar,
          fragmentCreateActivityGroupsImgActivityInfoHeaderExpand,
          fragmentCreateActivityGroupsImgActivityInfoHeaderImage, fragmentCreateActivityGroupsImgButtonBackground,
          fragmentCreateActivityGroupsImgButtonCancel, fragmentCreateActivityGroupsImgButtonPrint,
          fragmentCreateActivityGroupsImgButtonSave, fragmentCreateActivityGroupsImgCreateTeamHeaderExpand,
          fragmentCreateActivityGroupsImgCreateTeamHeaderImage,
          fragmentCreateActivityGroupsInputActivityInfoBodyDescription,
          fragmentCreateActivityGroupsInputActivityInfoBodyTitle,
          fragmentCreateActivityGroupsInputCreateTeamBodyTitle,
          fragmentCreateActivityGroupsLabelActivityInfoHeaderSubtitle,
          fragmentCreateActivityGroupsLabelActivityInfoHeaderTitle, fragmentCreateActivityGroupsLabelButtonCancel,
          fragmentCreateActivityGroupsLabelButtonSave, fragmentCreateActivityGroupsLabelCreateTeamHeaderSubtitle,
          fragmentCreateActivityGroupsLabelCreateTeamHeaderTitle,
          fragmentCreateActivityGroupsLabelTopBarTitle, fragmentCreateActivityGroupsNestedScrollParent,
          fragmentCreateActivityGroupsRecyclerViewTeams);
    }
    // Runs only after a break. getResourceName turns the numeric id into the package:type/entry
    // form, so in the print-container example the message ends with
    // id/fragment_create_activity_groups__container__button_print.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never receives a partly filled binding; the message is the fixed
    // prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
