/*
 * Keeps typed references to the three named views of the item_widget_progress layout, whose root
 * must be a ConstraintLayout. The inflate methods inflate that layout and hand the root to bind.
 * bind looks up each child by id and either returns a complete binding or throws for the first
 * child it cannot find.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class ItemWidgetProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lContentTextTitle;

  @NonNull
  public final RelativeLayout progressFrame;

  @NonNull
  public final TextView tvTitleSubject;

  private ItemWidgetProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lContentTextTitle, @NonNull RelativeLayout progressFrame,
      @NonNull TextView tvTitleSubject) {
    this.rootView = rootView;
    this.lContentTextTitle = lContentTextTitle;
    this.progressFrame = progressFrame;
    this.tvTitleSubject = tvTitleSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_widget_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, lContentTextTitle first. If both it and progressFrame were
    // missing, id would still hold R.id.lContentTextTitle at the break, and only that name would
    // be reported.
    missingId: {
      id = R.id.lContentTextTitle;
      LinearLayout lContentTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (lContentTextTitle == null) {
        break missingId;
      }

      id = R.id.progressFrame;
      RelativeLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.tvTitleSubject;
      TextView tvTitleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubject == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-view error.
      return new ItemWidgetProgressBinding((ConstraintLayout) rootView, lContentTextTitle,
          progressFrame, tvTitleSubject);
    }
    // The id left by the failed step is turned into its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
