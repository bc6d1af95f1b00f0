/*
 * Binds the kinder_cronoption_menu_item layout, whose root is a MatrixView, to two ImageViews, a
 * RelativeLayout and a TextView. The inflate methods inflate that layout and delegate to bind,
 * which can also take a root inflated elsewhere. bind checks the four ids in order and builds the
 * object only when all are present, so getRoot and every public field are non-null afterwards.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.common.views.MatrixView;

public final class KinderCronoptionMenuItemBinding implements ViewBinding {
  /**
   * Typed as MatrixView, so getRoot hands callers that type directly, with no cast on their side.
   */
  @NonNull
  private final MatrixView rootView;

  @NonNull
  public final ImageView ivOptionBorderText;

  @NonNull
  public final ImageView ivOptionIcon;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final TextView tvOptionSubject;

  private KinderCronoptionMenuItemBinding(@NonNull MatrixView rootView,
      @NonNull ImageView ivOptionBorderText, @NonNull ImageView ivOptionIcon,
      @NonNull RelativeLayout rlOption, @NonNull TextView tvOptionSubject) {
    this.rootView = rootView;
    this.ivOptionBorderText = ivOptionBorderText;
    this.ivOptionIcon = ivOptionIcon;
    this.rlOption = rlOption;
    this.tvOptionSubject = tvOptionSubject;
  }

  @Override
  @NonNull
  public MatrixView getRoot() {
    return rootView;
  }

  @NonNull
  public static KinderCronoptionMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KinderCronoptionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment is done below if asked for, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.kinder_cronoption_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KinderCronoptionMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is ivOptionBorderText, ivOptionIcon, rlOption, tvOptionSubject. Since id is
    // overwritten before each search, a break leaves it at the first absent view, for example
    // R.id.rlOption when only the two images exist.
    missingId: {
      id = R.id.ivOptionBorderText;
      ImageView ivOptionBorderText = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionBorderText == null) {
        break missingId;
      }

      id = R.id.ivOptionIcon;
      ImageView ivOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      id = R.id.rlOption;
      RelativeLayout rlOption = ViewBindings.findChildViewById(rootView, id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.tvOptionSubject;
      TextView tvOptionSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSubject == null) {
        break missingId;
      }

      // A root that is not a MatrixView fails this cast with a ClassCastException, even when all
      // four children were found.
      return new KinderCronoptionMenuItemBinding((MatrixView) rootView, ivOptionBorderText,
          ivOptionIcon, rlOption, tvOptionSubject);
    }
    // Turns the id left at the failed step into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
