/*
 * Binds the kinder_cronosubject_proyectos_item layout: a MatrixView root with seven required
 * children, three ImageViews, two RelativeLayouts and two TextViews. The inflate methods inflate
 * that layout and call bind. bind searches for the children one by one in a fixed order and either
 * returns a binding holding all seven or throws for the first one absent, so no partially filled
 * binding is ever created.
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

public final class KinderCronosubjectProyectosItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a MatrixView, so callers need no cast to use it.
   */
  @NonNull
  private final MatrixView rootView;

  @NonNull
  public final ImageView ivIconCronoSubject;

  @NonNull
  public final ImageView ivIconCronoSubjectBackground;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final RelativeLayout rlContentSubject;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final TextView tvNameCronoSubject;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances come only from bind, after all seven lookups have passed.
   */
  private KinderCronosubjectProyectosItemBinding(@NonNull MatrixView rootView,
      @NonNull ImageView ivIconCronoSubject, @NonNull ImageView ivIconCronoSubjectBackground,
      @NonNull ImageView ivNumber, @NonNull RelativeLayout rlContentSubject,
      @NonNull RelativeLayout rlNumber, @NonNull TextView tvNameCronoSubject,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivIconCronoSubject = ivIconCronoSubject;
    this.ivIconCronoSubjectBackground = ivIconCronoSubjectBackground;
    this.ivNumber = ivNumber;
    this.rlContentSubject = rlContentSubject;
    this.rlNumber = rlNumber;
    this.tvNameCronoSubject = tvNameCronoSubject;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public MatrixView getRoot() {
    return rootView;
  }

  @NonNull
  public static KinderCronosubjectProyectosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KinderCronosubjectProyectosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation; if attachToParent is true, the parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.kinder_cronosubject_proyectos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KinderCronosubjectProyectosItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run top to bottom, with id updated before each. If for example ivNumber
    // and tvNumber are both missing, the break at the ivNumber step leaves id as R.id.ivNumber,
    // and tvNumber is never checked.
    missingId: {
      id = R.id.ivIconCronoSubject;
      ImageView ivIconCronoSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCronoSubject == null) {
        break missingId;
      }

      id = R.id.ivIconCronoSubjectBackground;
      ImageView ivIconCronoSubjectBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCronoSubjectBackground == null) {
        break missingId;
      }

      id = R.id.ivNumber;
      // Typed lookups cast the found view, so a view with this id of the wrong class throws a
      // ClassCastException instead of taking the missing-view path.
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.rlContentSubject;
      RelativeLayout rlContentSubject = ViewBindings.findChildViewById(rootView, id);
      if (rlContentSubject == null) {
        break missingId;
      }

      id = R.id.rlNumber;
      RelativeLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.tvNameCronoSubject;
      TextView tvNameCronoSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCronoSubject == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a MatrixView is found only after every child
      // lookup has succeeded.
      return new KinderCronosubjectProyectosItemBinding((MatrixView) rootView, ivIconCronoSubject,
          ivIconCronoSubjectBackground, ivNumber, rlContentSubject, rlNumber, tvNameCronoSubject,
          tvNumber);
    }
    // Only a break reaches this point, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
