/*
 * Binds the RelativeLayout inflated from R.layout.fragment_news_html to its single WebView,
 * following the same inflate-then-bind path as the other bindings. bind looks up html_news_viewer
 * and either constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentNewsHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView htmlNewsViewer;

  private FragmentNewsHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView htmlNewsViewer) {
    this.rootView = rootView;
    this.htmlNewsViewer = htmlNewsViewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root itself is returned. When attachToParent is true,
    // the root is added explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_news_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsHtmlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.html_news_viewer;
      WebView htmlNewsViewer = ViewBindings.findChildViewById(rootView, id);
      if (htmlNewsViewer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; another root type fails here
      // with ClassCastException.
      return new FragmentNewsHtmlBinding((RelativeLayout) rootView, htmlNewsViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
