/*
 * Binds the RelativeLayout from R.layout.fragment_parent_container_smartphone to four child views,
 * one of which is an included header wrapped in its own SmartphoneCommonHeaderBinding rather than
 * held as a plain View. bind checks the ids in declaration order and constructs the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

public final class FragmentParentContainerSmartphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerParent;

  /**
   * A nested binding, not a view, built by passing the view found under R.id.layHead to
   * SmartphoneCommonHeaderBinding.bind.
   */
  @NonNull
  public final SmartphoneCommonHeaderBinding layHead;

  @NonNull
  public final LinearLayout layHeadShadow;

  @NonNull
  public final TextView textHelpCamera;

  private FragmentParentContainerSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainerParent,
      @NonNull SmartphoneCommonHeaderBinding layHead, @NonNull LinearLayout layHeadShadow,
      @NonNull TextView textHelpCamera) {
    this.rootView = rootView;
    this.fragmentContainerParent = fragmentContainerParent;
    this.layHead = layHead;
    this.layHeadShadow = layHeadShadow;
    this.textHelpCamera = textHelpCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentContainerSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentContainerSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because it never attaches; attaching with
    // attachToParent true goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parent_container_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentContainerSmartphoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fragmentContainerParent;
      FragmentContainerView fragmentContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerParent == null) {
        break missingId;
      }

      id = R.id.layHead;
      View layHead = ViewBindings.findChildViewById(rootView, id);
      if (layHead == null) {
        break missingId;
      }
      // The header is bound here, between the layHead and layHeadShadow checks. Any exception
      // thrown by SmartphoneCommonHeaderBinding.bind therefore propagates out of this method
      // before the remaining ids are looked up, and it is not turned into the missing-view message
      // below.
      SmartphoneCommonHeaderBinding binding_layHead = SmartphoneCommonHeaderBinding.bind(layHead);

      id = R.id.layHeadShadow;
      LinearLayout layHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (layHeadShadow == null) {
        break missingId;
      }

      id = R.id.textHelpCamera;
      TextView textHelpCamera = ViewBindings.findChildViewById(rootView, id);
      if (textHelpCamera == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw layHead view, to the constructor; the cast requires
      // the root to be a RelativeLayout.
      return new FragmentParentContainerSmartphoneBinding((RelativeLayout) rootView,
          fragmentContainerParent, binding_layHead, layHeadShadow, textHelpCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
