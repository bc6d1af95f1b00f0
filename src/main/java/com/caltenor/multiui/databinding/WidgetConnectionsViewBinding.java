/*
 * Binds the widget_connections_view layout to typed fields so callers reach its views without
 * looking them up: a ConstraintLayout root, sixteen TextViews, two LineCharts and one ImageView.
 * Both inflate overloads end in bind, which looks each child id up under the root in a fixed
 * order. bind then hands the found views to the private constructor, the only place the fields are
 * set. If a lookup returns null, bind stops at that id and throws a NullPointerException carrying
 * its resource name, so a binding object either has every field filled or is never created. The
 * fields are final, so an object keeps the views it was built with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.caltenor.multiui.R;

/**
 * Holds one reference per required view of the layout; instances come only from bind, because the
 * constructor is private.
 */
public final class WidgetConnectionsViewBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the view it is given to ConstraintLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five fields named for hours are separate TextViews, each looked up by its own id in bind,
   * and none of them is optional.
   */
  @NonNull
  public final TextView widgetConnectionsViewLabelEightHours;

  @NonNull
  public final TextView widgetConnectionsViewLabelFourHours;

  /**
   * The weekday fields are declared in alphabetical order of their ids, not in week order; bind
   * checks them in this same order, which decides which missing id gets reported first.
   */
  @NonNull
  public final TextView widgetConnectionsViewLabelFriday;

  @NonNull
  public final TextView widgetConnectionsViewLabelLegendCurrentWeek;

  @NonNull
  public final TextView widgetConnectionsViewLabelLegendPastWeek;

  @NonNull
  public final TextView widgetConnectionsViewLabelMonday;

  @NonNull
  public final TextView widgetConnectionsViewLabelNoConnections;

  @NonNull
  public final TextView widgetConnectionsViewLabelSaturday;

  @NonNull
  public final TextView widgetConnectionsViewLabelSixHours;

  @NonNull
  public final TextView widgetConnectionsViewLabelSunday;

  @NonNull
  public final TextView widgetConnectionsViewLabelThursday;

  @NonNull
  public final TextView widgetConnectionsViewLabelTitleWidget;

  @NonNull
  public final TextView widgetConnectionsViewLabelTuesday;

  @NonNull
  public final TextView widgetConnectionsViewLabelTwoHours;

  @NonNull
  public final TextView widgetConnectionsViewLabelWednesday;

  @NonNull
  public final TextView widgetConnectionsViewLabelZeroHours;

  /**
   * bind assigns the looked-up view to a LineChart, so a view of another class under this id fails
   * there with a ClassCastException rather than at the null check.
   */
  @NonNull
  public final LineChart widgetConnectionsViewLineChartCurrent;

  /**
   * Looked up right after widgetConnectionsViewLineChartCurrent, using the id
   * widget_connections_view__line_chat__last spelled exactly as it stands here.
   */
  @NonNull
  public final LineChart widgetConnectionsViewLineChatLast;

  /**
   * Checked last in bind, so it is reported as missing only when all eighteen earlier views were
   * found.
   */
  @NonNull
  public final ImageView widgetConnectionsViewViewLineSeparator;

  /**
   * Does no null checks of its own; it depends on bind having rejected any missing view before
   * calling it.
   */
  private WidgetConnectionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView widgetConnectionsViewLabelEightHours,
      @NonNull TextView widgetConnectionsViewLabelFourHours,
      @NonNull TextView widgetConnectionsViewLabelFriday,
      @NonNull TextView widgetConnectionsViewLabelLegendCurrentWeek,
      @NonNull TextView widgetConnectionsViewLabelLegendPastWeek,
      @NonNull TextView widgetConnectionsViewLabelMonday,
      @NonNull TextView widgetConnectionsViewLabelNoConnections,
      @NonNull TextView widgetConnectionsViewLabelSaturday,
      @NonNull TextView widgetConnectionsViewLabelSixHours,
      @NonNull TextView widgetConnectionsViewLabelSunday,
      @NonNull TextView widgetConnectionsViewLabelThursday,
      @NonNull TextView widgetConnectionsViewLabelTitleWidget,
      @NonNull TextView widgetConnectionsViewLabelTuesday,
      @NonNull TextView widgetConnectionsViewLabelTwoHours,
      @NonNull TextView widgetConnectionsViewLabelWednesday,
      @NonNull TextView widgetConnectionsViewLabelZeroHours,
      @NonNull LineChart widgetConnectionsViewLineChartCurrent,
      @NonNull LineChart widgetConnectionsViewLineChatLast,
      @NonNull ImageView widgetConnectionsViewViewLineSeparator) {
    this.rootView = rootView;
    this.widgetConnectionsViewLabelEightHours = widgetConnectionsViewLabelEightHours;
    this.widgetConnectionsViewLabelFourHours = widgetConnectionsViewLabelFourHours;
    this.widgetConnectionsViewLabelFriday = widgetConnectionsViewLabelFriday;
    this.widgetConnectionsViewLabelLegendCurrentWeek = widgetConnectionsViewLabelLegendCurrentWeek;
    this.widgetConnectionsViewLabelLegendPastWeek = widgetConnectionsViewLabelLegendPastWeek;
    this.widgetConnectionsViewLabelMonday = widgetConnectionsViewLabelMonday;
    this.widgetConnectionsViewLabelNoConnections = widgetConnectionsViewLabelNoConnections;
    this.widgetConnectionsViewLabelSaturday = widgetConnectionsViewLabelSaturday;
    this.widgetConnectionsViewLabelSixHours = widgetConnectionsViewLabelSixHours;
    this.widgetConnectionsViewLabelSunday = widgetConnectionsViewLabelSunday;
    this.widgetConnectionsViewLabelThursday = widgetConnectionsViewLabelThursday;
    this.widgetConnectionsViewLabelTitleWidget = widgetConnectionsViewLabelTitleWidget;
    this.widgetConnectionsViewLabelTuesday = widgetConnectionsViewLabelTuesday;
    this.widgetConnectionsViewLabelTwoHours = widgetConnectionsViewLabelTwoHours;
    this.widgetConnectionsViewLabelWednesday = widgetConnectionsViewLabelWednesday;
    this.widgetConnectionsViewLabelZeroHours = widgetConnectionsViewLabelZeroHours;
    this.widgetConnectionsViewLineChartCurrent = widgetConnectionsViewLineChartCurrent;
    this.widgetConnectionsViewLineChatLast = widgetConnectionsViewLineChatLast;
    this.widgetConnectionsViewViewLineSeparator = widgetConnectionsViewViewLineSeparator;
  }

  /**
   * Returns the ConstraintLayout bind received, not a new inflation, so repeated calls yield one
   * and the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no container to
   * become layout params in, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static WidgetConnectionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static WidgetConnectionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root instead of parent;
    // parent still supplies the root's layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.widget_connections_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, whether it comes from inflate or from an
   * existing hierarchy; rootView must be a ConstraintLayout containing every id looked up below.
   */
  @NonNull
  public static WidgetConnectionsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failed view; for example,
      // if eight_hours is found but four_hours is not, the break leaves id at
      // R.id.widget_connections_view__label__four_hours and the message names that view.
      id = R.id.widget_connections_view__label__eight_hours;
      // Assigning the generic result to TextView means a view of another class under this id
      // throws a ClassCastException here instead of reaching the null check.
      TextView widgetConnectionsViewLabelEightHours = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelEightHours == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__four_hours;
      TextView widgetConnectionsViewLabelFourHours = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelFourHours == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__friday;
      TextView widgetConnectionsViewLabelFriday = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelFriday == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__legend_current_week;
      TextView widgetConnectionsViewLabelLegendCurrentWeek = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelLegendCurrentWeek == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__legend_past_week;
      TextView widgetConnectionsViewLabelLegendPastWeek = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelLegendPastWeek == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__monday;
      TextView widgetConnectionsViewLabelMonday = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelMonday == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__no_connections;
      TextView widgetConnectionsViewLabelNoConnections = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelNoConnections == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__saturday;
      TextView widgetConnectionsViewLabelSaturday = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelSaturday == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__six_hours;
      TextView widgetConnectionsViewLabelSixHours = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelSixHours == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__sunday;
      TextView widgetConnectionsViewLabelSunday = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelSunday == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__thursday;
      TextView widgetConnectionsViewLabelThursday = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelThursday == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__title_widget;
      TextView widgetConnectionsViewLabelTitleWidget = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelTitleWidget == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__tuesday;
      TextView widgetConnectionsViewLabelTuesday = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelTuesday == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__two_hours;
      TextView widgetConnectionsViewLabelTwoHours = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelTwoHours == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__wednesday;
      TextView widgetConnectionsViewLabelWednesday = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelWednesday == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__label__zero_hours;
      TextView widgetConnectionsViewLabelZeroHours = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLabelZeroHours == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__line_chart__current;
      LineChart widgetConnectionsViewLineChartCurrent = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLineChartCurrent == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__line_chat__last;
      LineChart widgetConnectionsViewLineChatLast = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewLineChatLast == null) {
        break missingId;
      }

      id = R.id.widget_connections_view__view__line_separator;
      ImageView widgetConnectionsViewViewLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (widgetConnectionsViewViewLineSeparator == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; because the cast to ConstraintLayout
      // happens here, a missing child is reported before a wrong root type would be.
      return new WidgetConnectionsViewBinding((ConstraintLayout) rootView,
          widgetConnectionsViewLabelEightHours, widgetConnectionsViewLabelFourHours,
          widgetConnectionsViewLabelFriday, widgetConnectionsViewLabelLegendCurrentWeek,
          widgetConnectionsViewLabelLegendPastWeek, widgetConnectionsViewLabelMonday,
          widgetConnectionsViewLabelNoConnections, widgetConnectionsViewLabelSaturday,
          widgetConnectionsViewLabelSixHours, widgetConnectionsViewLabelSunday,
          widgetConnectionsViewLabelThursday, widgetConnectionsViewLabelTitleWidget,
          widgetConnectionsViewLabelTuesday, widgetConnectionsViewLabelTwoHours,
          widgetConnectionsViewLabelWednesday, widgetConnectionsViewLabelZeroHours,
          widgetConnectionsViewLineChartCurrent, widgetConnectionsViewLineChatLast,
          widgetConnectionsViewViewLineSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, which is the type a caller has to catch
    // to handle a layout without this view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
