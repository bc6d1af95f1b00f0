/*
 * Binds the layout_widget_news layout to typed references for a WebView, a plain View, an
 * ImageView and a TextView under a ConstraintLayout root. inflate builds the tree, optionally
 * attaches it, then defers to bind. bind checks all four IDs in order and fails with the name of
 * the first missing one.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class LayoutWidgetNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView htmlNewsViewer;

  /**
   * Declared as a plain View, so any view class is accepted under lyClickable.
   */
  @NonNull
  public final View lyClickable;

  @NonNull
  public final ImageView newsWidgetImageEmpty;

  @NonNull
  public final TextView newsWidgetLabelEmpty;

  private LayoutWidgetNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView htmlNewsViewer, @NonNull View lyClickable,
      @NonNull ImageView newsWidgetImageEmpty, @NonNull TextView newsWidgetLabelEmpty) {
    this.rootView = rootView;
    this.htmlNewsViewer = htmlNewsViewer;
    this.lyClickable = lyClickable;
    this.newsWidgetImageEmpty = newsWidgetImageEmpty;
    this.newsWidgetLabelEmpty = newsWidgetLabelEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the root, not the parent, comes back. The addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before the search, so breaking out leaves id naming the absent view
    // for the message below.
    missingId: {
      // The snake_case ID html_news_viewer maps to the field htmlNewsViewer; the WebView type is
      // enforced on assignment.
      id = R.id.html_news_viewer;
      WebView htmlNewsViewer = ViewBindings.findChildViewById(rootView, id);
      if (htmlNewsViewer == null) {
        break missingId;
      }

      id = R.id.lyClickable;
      View lyClickable = ViewBindings.findChildViewById(rootView, id);
      if (lyClickable == null) {
        break missingId;
      }

      id = R.id.newsWidgetImageEmpty;
      ImageView newsWidgetImageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImageEmpty == null) {
        break missingId;
      }

      id = R.id.newsWidgetLabelEmpty;
      TextView newsWidgetLabelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetLabelEmpty == null) {
        break missingId;
      }

      // The cast of the root requires a ConstraintLayout at the top of the layout.
      return new LayoutWidgetNewsBinding((ConstraintLayout) rootView, htmlNewsViewer, lyClickable,
          newsWidgetImageEmpty, newsWidgetLabelEmpty);
    }
    // Resolves the ID to its full resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
