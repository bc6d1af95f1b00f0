/*
 * Binds the widget_schedule_view layout to typed fields: a ConstraintLayout root and fourteen
 * children, namely a Button, two nested ConstraintLayouts, a constraint Group, four ImageViews,
 * five TextViews and a RecyclerView. Control runs from either inflate overload into bind. bind
 * looks the ids up under the root in a fixed order and builds the object through the private
 * constructor only when every lookup succeeds. The first missing id ends the lookups and is
 * reported by resource name in a NullPointerException. All fields are final and set once.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Instances are created only by bind, so every public field is non-null once an object exists.
 */
public final class WidgetScheduleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button widgetScheduleViewBtnCreateSchedule;

  /**
   * A nested ConstraintLayout found by id under the root; it is a different object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout widgetScheduleViewContainerDayFilterContainer;

  @NonNull
  public final ConstraintLayout widgetScheduleViewContainerKinderDaySelector;

  /**
   * A constraint layout Group is looked up like any ordinary view, so it must carry this id in the
   * layout or bind throws.
   */
  @NonNull
  public final Group widgetScheduleViewGroupWidgetTitleGroup;

  @NonNull
  public final ImageView widgetScheduleViewImgDayFilterArrow;

  @NonNull
  public final ImageView widgetScheduleViewImgKinderDaySelectorLeftArrow;

  @NonNull
  public final ImageView widgetScheduleViewImgKinderDaySelectorRightArrow;

  @NonNull
  public final ImageView widgetScheduleViewImgTitleSeparator;

  @NonNull
  public final TextView widgetScheduleViewLabelDayFilterName;

  @NonNull
  public final TextView widgetScheduleViewLabelDayOffMessage;

  @NonNull
  public final TextView widgetScheduleViewLabelKinderDaySelectorDayName;

  @NonNull
  public final TextView widgetScheduleViewLabelScheduleNotAvailableMessage;

  @NonNull
  public final TextView widgetScheduleViewLabelTitle;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView; whatever fills it must do
   * so after bind returns.
   */
  @NonNull
  public final RecyclerView widgetScheduleViewListSubjectsList;

  /**
   * Stores the arguments without checking them; bind passes each one only after confirming it is
   * non-null.
   */
  private WidgetScheduleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button widgetScheduleViewBtnCreateSchedule,
      @NonNull ConstraintLayout widgetScheduleViewContainerDayFilterContainer,
      @NonNull ConstraintLayout widgetScheduleViewContainerKinderDaySelector,
      @NonNull Group widgetScheduleViewGroupWidgetTitleGroup,
      @NonNull ImageView widgetScheduleViewImgDayFilterArrow,
      @NonNull ImageView widgetScheduleViewImgKinderDaySelectorLeftArrow,
      @NonNull ImageView widgetScheduleViewImgKinderDaySelectorRightArrow,
      @NonNull ImageView widgetScheduleViewImgTitleSeparator,
      @NonNull TextView widgetScheduleViewLabelDayFilterName,
      @NonNull TextView widgetScheduleViewLabelDayOffMessage,
      @NonNull TextView widgetScheduleViewLabelKinderDaySelectorDayName,
      @NonNull TextView widgetScheduleViewLabelScheduleNotAvailableMessage,
      @NonNull TextView widgetScheduleViewLabelTitle,
      @NonNull RecyclerView widgetScheduleViewListSubjectsList) {
    this.rootView = rootView;
    this.widgetScheduleViewBtnCreateSchedule = widgetScheduleViewBtnCreateSchedule;
    this.widgetScheduleViewContainerDayFilterContainer = widgetScheduleViewContainerDayFilterContainer;
    this.widgetScheduleViewContainerKinderDaySelector = widgetScheduleViewContainerKinderDaySelector;
    this.widgetScheduleViewGroupWidgetTitleGroup = widgetScheduleViewGroupWidgetTitleGroup;
    this.widgetScheduleViewImgDayFilterArrow = widgetScheduleViewImgDayFilterArrow;
    this.widgetScheduleViewImgKinderDaySelectorLeftArrow = widgetScheduleViewImgKinderDaySelectorLeftArrow;
    this.widgetScheduleViewImgKinderDaySelectorRightArrow = widgetScheduleViewImgKinderDaySelectorRightArrow;
    this.widgetScheduleViewImgTitleSeparator = widgetScheduleViewImgTitleSeparator;
    this.widgetScheduleViewLabelDayFilterName = widgetScheduleViewLabelDayFilterName;
    this.widgetScheduleViewLabelDayOffMessage = widgetScheduleViewLabelDayOffMessage;
    this.widgetScheduleViewLabelKinderDaySelectorDayName = widgetScheduleViewLabelKinderDaySelectorDayName;
    this.widgetScheduleViewLabelScheduleNotAvailableMessage = widgetScheduleViewLabelScheduleNotAvailableMessage;
    this.widgetScheduleViewLabelTitle = widgetScheduleViewLabelTitle;
    this.widgetScheduleViewListSubjectsList = widgetScheduleViewListSubjectsList;
  }

  /**
   * Returns the root ConstraintLayout given to bind, which is the view to add to a hierarchy when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the root's layout_ attributes are not turned
   * into layout params by a container.
   */
  @NonNull
  public static WidgetScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static WidgetScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; parent
    // still supplies the root's layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.widget_schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all fourteen ids; a view of the wrong class
   * under an id fails at its assignment with a ClassCastException instead of reaching the null
   * check.
   */
  @NonNull
  public static WidgetScheduleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is written before every lookup so that after a break it holds the failing view's id;
      // for example, if the Button is found but the day filter container is missing, id stays at
      // R.id.widget_schedule_view__container__day_filter_container and the message names it.
      id = R.id.widget_schedule_view__btn__create_schedule;
      Button widgetScheduleViewBtnCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewBtnCreateSchedule == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__container__day_filter_container;
      ConstraintLayout widgetScheduleViewContainerDayFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewContainerDayFilterContainer == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__container__kinder_day_selector;
      ConstraintLayout widgetScheduleViewContainerKinderDaySelector = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewContainerKinderDaySelector == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__group__widget_title_group;
      Group widgetScheduleViewGroupWidgetTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewGroupWidgetTitleGroup == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__img__day_filter_arrow;
      ImageView widgetScheduleViewImgDayFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewImgDayFilterArrow == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__img__kinder_day_selector_left_arrow;
      ImageView widgetScheduleViewImgKinderDaySelectorLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewImgKinderDaySelectorLeftArrow == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__img__kinder_day_selector_right_arrow;
      ImageView widgetScheduleViewImgKinderDaySelectorRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewImgKinderDaySelectorRightArrow == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__img__title_separator;
      ImageView widgetScheduleViewImgTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewImgTitleSeparator == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__label__day_filter_name;
      TextView widgetScheduleViewLabelDayFilterName = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewLabelDayFilterName == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__label__day_off_message;
      TextView widgetScheduleViewLabelDayOffMessage = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewLabelDayOffMessage == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__label__kinder_day_selector_day_name;
      TextView widgetScheduleViewLabelKinderDaySelectorDayName = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewLabelKinderDaySelectorDayName == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__label__schedule_not_available_message;
      TextView widgetScheduleViewLabelScheduleNotAvailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewLabelScheduleNotAvailableMessage == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__label__title;
      TextView widgetScheduleViewLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewLabelTitle == null) {
        break missingId;
      }

      id = R.id.widget_schedule_view__list__subjects_list;
      RecyclerView widgetScheduleViewListSubjectsList = ViewBindings.findChildViewById(rootView, id);
      if (widgetScheduleViewListSubjectsList == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is cast to ConstraintLayout only
      // here, so a missing child is reported before a wrong root type would be.
      return new WidgetScheduleViewBinding((ConstraintLayout) rootView,
          widgetScheduleViewBtnCreateSchedule, widgetScheduleViewContainerDayFilterContainer,
          widgetScheduleViewContainerKinderDaySelector, widgetScheduleViewGroupWidgetTitleGroup,
          widgetScheduleViewImgDayFilterArrow, widgetScheduleViewImgKinderDaySelectorLeftArrow,
          widgetScheduleViewImgKinderDaySelectorRightArrow, widgetScheduleViewImgTitleSeparator,
          widgetScheduleViewLabelDayFilterName, widgetScheduleViewLabelDayOffMessage,
          widgetScheduleViewLabelKinderDaySelectorDayName,
          widgetScheduleViewLabelScheduleNotAvailableMessage, widgetScheduleViewLabelTitle,
          widgetScheduleViewListSubjectsList);
    }
    // getResourceName gives the package:type/entry name of the id, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view is reported as a NullPointerException, the type callers must catch to
    // handle this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
