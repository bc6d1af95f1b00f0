/*
 * Binds the views of the fragment_searcher layout into one object, so callers reach them through
 * typed fields instead of repeated id lookups. A caller can inflate the layout through either
 * inflate method, both of which end in bind. A caller can also pass an already inflated view
 * straight to bind. bind looks up nine required views under the root in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. Only when all nine are
 * found does it cast the root to RelativeLayout and call the private constructor. Each field is
 * then set once.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltenor.multiui.R;

/**
 * Instances exist only through bind, because the constructor is private. Each public field then
 * refers to a view inside the tree held by rootView.
 */
public final class FragmentSearcherBinding implements ViewBinding {
  /**
   * The button to close the searcher.
   */
  @NonNull
  public final Button fragmentSearcherBtnBackgroundCloseSearcherIcon;

  /**
   * The button that opens the searcher.
   */
  @NonNull
  public final Button fragmentSearcherBtnBackgroundOpenSearcherIcon;

  /**
   * The three constraint containers are found by id in bind like every other field. None of them
   * is the root itself.
   */
  @NonNull
  public final ConstraintLayout fragmentSearcherContainerCloseSearcher;

  @NonNull
  public final ConstraintLayout fragmentSearcherContainerMainSearcher;

  @NonNull
  public final ConstraintLayout fragmentSearcherContainerOpenSearcher;

  @NonNull
  public final ImageView fragmentSearcherImgCloseSearcherIcon;

  @NonNull
  public final ImageView fragmentSearcherImgOpenIcon;

  @NonNull
  public final ImageView fragmentSearcherImgOpenSearcherIcon;

  /**
   * It is the input responsible for capturing the user's text input.
   */
  @NonNull
  public final EditText fragmentSearcherInputMainBar;

  /**
   * This is the same view passed to bind, cast to RelativeLayout. It is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only bind can call this, after it has checked every view, so the constructor stores its
   * arguments without checking them again.
   */
  private FragmentSearcherBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentSearcherBtnBackgroundCloseSearcherIcon,
      @NonNull Button fragmentSearcherBtnBackgroundOpenSearcherIcon,
      @NonNull ConstraintLayout fragmentSearcherContainerCloseSearcher,
      @NonNull ConstraintLayout fragmentSearcherContainerMainSearcher,
      @NonNull ConstraintLayout fragmentSearcherContainerOpenSearcher,
      @NonNull ImageView fragmentSearcherImgCloseSearcherIcon,
      @NonNull ImageView fragmentSearcherImgOpenIcon,
      @NonNull ImageView fragmentSearcherImgOpenSearcherIcon,
      @NonNull EditText fragmentSearcherInputMainBar) {
    this.rootView = rootView;
    this.fragmentSearcherBtnBackgroundCloseSearcherIcon = fragmentSearcherBtnBackgroundCloseSearcherIcon;
    this.fragmentSearcherBtnBackgroundOpenSearcherIcon = fragmentSearcherBtnBackgroundOpenSearcherIcon;
    this.fragmentSearcherContainerCloseSearcher = fragmentSearcherContainerCloseSearcher;
    this.fragmentSearcherContainerMainSearcher = fragmentSearcherContainerMainSearcher;
    this.fragmentSearcherContainerOpenSearcher = fragmentSearcherContainerOpenSearcher;
    this.fragmentSearcherImgCloseSearcherIcon = fragmentSearcherImgCloseSearcherIcon;
    this.fragmentSearcherImgOpenIcon = fragmentSearcherImgOpenIcon;
    this.fragmentSearcherImgOpenSearcherIcon = fragmentSearcherImgOpenSearcherIcon;
    this.fragmentSearcherInputMainBar = fragmentSearcherInputMainBar;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so a given parent only supplies layout params, and bind
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_searcher, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so if several views are missing, the one reported is the
    // earliest here. For example, if both buttons are present and the close container is absent,
    // id ends as fragment_searcher__container__close_searcher and the later views are never looked
    // up.
    missingId: {
      id = R.id.fragment_searcher__btn__background_close_searcher_icon;
      Button fragmentSearcherBtnBackgroundCloseSearcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherBtnBackgroundCloseSearcherIcon == null) {
        break missingId;
      }

      id = R.id.fragment_searcher__btn__background_open_searcher_icon;
      Button fragmentSearcherBtnBackgroundOpenSearcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherBtnBackgroundOpenSearcherIcon == null) {
        break missingId;
      }

      id = R.id.fragment_searcher__container__close_searcher;
      ConstraintLayout fragmentSearcherContainerCloseSearcher = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherContainerCloseSearcher == null) {
        break missingId;
      }

      id = R.id.fragment_searcher__container__main_searcher;
      ConstraintLayout fragmentSearcherContainerMainSearcher = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherContainerMainSearcher == null) {
        break missingId;
      }

      id = R.id.fragment_searcher__container__open_searcher;
      ConstraintLayout fragmentSearcherContainerOpenSearcher = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherContainerOpenSearcher == null) {
        break missingId;
      }

      id = R.id.fragment_searcher__img__close_searcher_icon;
      ImageView fragmentSearcherImgCloseSearcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherImgCloseSearcherIcon == null) {
        break missingId;
      }

      id = R.id.fragment_searcher__img__open_icon;
      ImageView fragmentSearcherImgOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherImgOpenIcon == null) {
        break missingId;
      }

      id = R.id.fragment_searcher__img__open_searcher_icon;
      ImageView fragmentSearcherImgOpenSearcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherImgOpenSearcherIcon == null) {
        break missingId;
      }

      id = R.id.fragment_searcher__input__main_bar;
      EditText fragmentSearcherInputMainBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherInputMainBar == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root of another type passes the
      // checks and then fails here with ClassCastException rather than the missing view error.
      return new FragmentSearcherBinding((RelativeLayout) rootView,
          fragmentSearcherBtnBackgroundCloseSearcherIcon, fragmentSearcherBtnBackgroundOpenSearcherIcon,
          fragmentSearcherContainerCloseSearcher, fragmentSearcherContainerMainSearcher,
          fragmentSearcherContainerOpenSearcher, fragmentSearcherImgCloseSearcherIcon,
          fragmentSearcherImgOpenIcon, fragmentSearcherImgOpenSearcherIcon,
          fragmentSearcherInputMainBar);
    }
    // The label missingId and this local share a name without clash, because Java keeps labels in
    // their own namespace. getResourceName turns the numeric id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
