/*
 * Wraps the login screen's inflated view tree in an object that holds direct references to its
 * views, so callers avoid repeated id lookups. Both inflate methods build the tree from
 * R.layout.activity_login and hand the root to bind, and a caller that already has the root can
 * call bind directly. bind resolves each view by id in a fixed order and stops at the first
 * required view that is missing. Otherwise it passes every reference to the private constructor,
 * and the instance never changes after that. Two views are optional and may be null; every other
 * public field is non-null once bind returns.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.caltenor.multiui.R;
import com.caltenor.multiui.views.common.carousel.FinitePagerContainer;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The same object is also exposed as activityLoginContainerMainForm,
   * because bind fills both from one cast of the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityLoginBtnEnter;

  @NonNull
  public final ViewPager2 activityLoginCarouselViewPager;

  @NonNull
  public final FinitePagerContainer activityLoginContainerCarouselUsersLogged;

  /**
   * Not found by id: bind casts the root to ConstraintLayout, so this field and rootView always
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout activityLoginContainerMainForm;

  @NonNull
  public final Group activityLoginGroupNewUsers;

  @NonNull
  public final Group activityLoginGroupUsersLogged;

  /**
   * Nullable because bind looks this view up without recording its id. When the layout has no such
   * view, bind stores null instead of throwing, so callers must check it before use.
   */
  @Nullable
  public final ImageView activityLoginImgDefaultUser;

  @NonNull
  public final ImageView activityLoginImgTopLogo;

  @NonNull
  public final TextView activityLoginLabelAccessMessage;

  @NonNull
  public final TextView activityLoginLabelApplicationVersion;

  @NonNull
  public final TextView activityLoginLabelHelloNewUserText;

  @NonNull
  public final TextView activityLoginLabelHelloText;

  @NonNull
  public final TextView activityLoginLabelUserName;

  /**
   * Optional in the same way as activityLoginImgDefaultUser: a missing view leaves this field null
   * rather than making bind fail.
   */
  @Nullable
  public final ProgressBar activityLoginProgressIndicatorIsOnlineLoader;

  /**
   * Private, so bind is the only way to get an instance, and every argument marked non-null has
   * already been checked there.
   */
  private ActivityLoginBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button activityLoginBtnEnter,
      @NonNull final ViewPager2 activityLoginCarouselViewPager,
      @NonNull final FinitePagerContainer activityLoginContainerCarouselUsersLogged,
      @NonNull final ConstraintLayout activityLoginContainerMainForm,
      @NonNull final Group activityLoginGroupNewUsers,
      @NonNull final Group activityLoginGroupUsersLogged,
      @Nullable final ImageView activityLoginImgDefaultUser,
      @NonNull final ImageView activityLoginImgTopLogo,
      @NonNull final TextView activityLoginLabelAccessMessage,
      @NonNull final TextView activityLoginLabelApplicationVersion,
      @NonNull final TextView activityLoginLabelHelloNewUserText,
      @NonNull final TextView activityLoginLabelHelloText,
      @NonNull final TextView activityLoginLabelUserName,
      @Nullable final ProgressBar activityLoginProgressIndicatorIsOnlineLoader) {
    this.rootView = rootView;
    this.activityLoginBtnEnter = activityLoginBtnEnter;
    this.activityLoginCarouselViewPager = activityLoginCarouselViewPager;
    this.activityLoginContainerCarouselUsersLogged = activityLoginContainerCarouselUsersLogged;
    this.activityLoginContainerMainForm = activityLoginContainerMainForm;
    this.activityLoginGroupNewUsers = activityLoginGroupNewUsers;
    this.activityLoginGroupUsersLogged = activityLoginGroupUsersLogged;
    this.activityLoginImgDefaultUser = activityLoginImgDefaultUser;
    this.activityLoginImgTopLogo = activityLoginImgTopLogo;
    this.activityLoginLabelAccessMessage = activityLoginLabelAccessMessage;
    this.activityLoginLabelApplicationVersion = activityLoginLabelApplicationVersion;
    this.activityLoginLabelHelloNewUserText = activityLoginLabelHelloNewUserText;
    this.activityLoginLabelHelloText = activityLoginLabelHelloText;
    this.activityLoginLabelUserName = activityLoginLabelUserName;
    this.activityLoginProgressIndicatorIsOnlineLoader = activityLoginProgressIndicatorIsOnlineLoader;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the same object as
   * activityLoginContainerMainForm.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet passing parent still lets it build layout
    // params that suit that container. Attaching by hand below keeps root pointing at the inflated
    // layout root; when LayoutInflater attaches by itself, it returns the parent instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the error message.
    int id;
    // Each required lookup sets id first, so a break out of this block leaves the id of the first
    // missing view. The checks run in declaration order: if the button exists but the view pager
    // does not, the error names the view pager, and the ids after it are never checked.
    missingId: {
      id = R.id.activity_login__btn__enter;
      Button activityLoginBtnEnter = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnEnter == null) {
        break missingId;
      }
      id = R.id.activity_login__carousel__view_pager;
      ViewPager2 activityLoginCarouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCarouselViewPager == null) {
        break missingId;
      }
      id = R.id.activity_login__container__carousel_users_logged;
      FinitePagerContainer activityLoginContainerCarouselUsersLogged = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginContainerCarouselUsersLogged == null) {
        break missingId;
      }
      // The root itself, taken by cast rather than by lookup. This throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout activityLoginContainerMainForm = (ConstraintLayout) rootView;

      id = R.id.activity_login__group__new_users;
      Group activityLoginGroupNewUsers = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginGroupNewUsers == null) {
        break missingId;
      }
      id = R.id.activity_login__group__users_logged;
      Group activityLoginGroupUsersLogged = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginGroupUsersLogged == null) {
        break missingId;
      }
      // Optional view: id is not updated, and a null result is passed on instead of being treated
      // as missing.
      ImageView activityLoginImgDefaultUser = ViewBindings.findChildViewById(rootView, R.id.activity_login__img__default_user);

      id = R.id.activity_login__img__top_logo;
      ImageView activityLoginImgTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginImgTopLogo == null) {
        break missingId;
      }
      id = R.id.activity_login__label__access_message;
      TextView activityLoginLabelAccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLabelAccessMessage == null) {
        break missingId;
      }
      id = R.id.activity_login__label__application_version;
      TextView activityLoginLabelApplicationVersion = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLabelApplicationVersion == null) {
        break missingId;
      }
      id = R.id.activity_login__label__hello_new_user_text;
      TextView activityLoginLabelHelloNewUserText = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLabelHelloNewUserText == null) {
        break missingId;
      }
      id = R.id.activity_login__label__hello_text;
      TextView activityLoginLabelHelloText = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLabelHelloText == null) {
        break missingId;
      }
      id = R.id.activity_login__label__user_name;
      TextView activityLoginLabelUserName = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLabelUserName == null) {
        break missingId;
      }
      // Also optional: a null here goes to the constructor and leaves the field null.
      ProgressBar activityLoginProgressIndicatorIsOnlineLoader = ViewBindings.findChildViewById(rootView, R.id.activity_login_progress_indicator__is_online_loader);

      // Reached only when every required lookup above has found a view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, activityLoginBtnEnter,
          activityLoginCarouselViewPager, activityLoginContainerCarouselUsersLogged,
          activityLoginContainerMainForm, activityLoginGroupNewUsers, activityLoginGroupUsersLogged,
          activityLoginImgDefaultUser, activityLoginImgTopLogo, activityLoginLabelAccessMessage,
          activityLoginLabelApplicationVersion, activityLoginLabelHelloNewUserText,
          activityLoginLabelHelloText, activityLoginLabelUserName,
          activityLoginProgressIndicatorIsOnlineLoader);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, in
    // package:type/entry form, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding for a mismatched layout fails here at once, instead of returning an object whose
    // required fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
