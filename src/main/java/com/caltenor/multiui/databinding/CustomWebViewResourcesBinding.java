/*
 * Holds typed references to the views of the custom_web_view_resources layout, so callers can
 * reach the web view, the PDF reader, the toolbars and the search, link and page-number inputs
 * without repeated lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind resolves every id in a fixed order and calls the private constructor only after all
 * required views are found. Of the 34 public view fields, 24 are required and make bind throw when
 * absent, and 10 are optional and may hold null. Each field is set once in the constructor, and
 * the instance keeps no other state.
 */
package com.caltenor.multiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.caltenor.multiui.R;

/**
 * Final, with a private constructor, so instances come only from the static factories. Every
 * instance has therefore been through the required-view checks in bind.
 */
public final class CustomWebViewResourcesBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout. getRoot returns it unchanged, and
   * every other field is a view found beneath it rather than the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout customWebViewResourcesContainerBottomNavigationBar;

  @Nullable
  public final RelativeLayout customWebViewResourcesContainerButtonClose;

  @Nullable
  public final RelativeLayout customWebViewResourcesContainerButtonEdit;

  @NonNull
  public final FrameLayout customWebViewResourcesContainerCustom;

  @NonNull
  public final LinearLayout customWebViewResourcesContainerItems;

  @NonNull
  public final LinearLayout customWebViewResourcesContainerLinksToolbar;

  @NonNull
  public final RelativeLayout customWebViewResourcesContainerMainToolbar;

  @NonNull
  public final LinearLayout customWebViewResourcesContainerPopupBackground;

  @Nullable
  public final ConstraintLayout customWebViewResourcesContainerResources;

  @NonNull
  public final RelativeLayout customWebViewResourcesContainerSearcher;

  @Nullable
  public final RelativeLayout customWebViewResourcesContainerTeacherResourcesShowButton;

  @NonNull
  public final LinearLayout customWebViewResourcesContainerWebView;

  @NonNull
  public final ImageButton customWebViewResourcesImgBottomNavigationBack;

  @NonNull
  public final ImageButton customWebViewResourcesImgBottomNavigationForward;

  @NonNull
  public final ImageView customWebViewResourcesImgButtonClose;

  @Nullable
  public final ImageView customWebViewResourcesImgButtonCloseBackground;

  @NonNull
  public final ImageView customWebViewResourcesImgButtonEdit;

  @Nullable
  public final ImageView customWebViewResourcesImgButtonEditBackground;

  @NonNull
  public final ImageButton customWebViewResourcesImgLinksBack;

  @NonNull
  public final ImageButton customWebViewResourcesImgLinksNext;

  @NonNull
  public final ImageView customWebViewResourcesImgSearcherClear;

  @NonNull
  public final ImageView customWebViewResourcesImgSearcherClose;

  @NonNull
  public final ImageView customWebViewResourcesImgSearcherIcon;

  @Nullable
  public final ImageView customWebViewResourcesImgTeacherResourcesShowButton;

  @Nullable
  public final ImageView customWebViewResourcesImgTeacherResourcesShowButtonIcon;

  @NonNull
  public final EditText customWebViewResourcesInputBottomNavigationPageNumber;

  @NonNull
  public final EditText customWebViewResourcesInputLinksUrl;

  @NonNull
  public final EditText customWebViewResourcesInputSearcher;

  @NonNull
  public final TextView customWebViewResourcesLabelResourceTitle;

  @Nullable
  public final TextView customWebViewResourcesLabelResourceType;

  /**
   * Typed as the external library's PDFView. If the view under this id is of another class, the
   * generic lookup in bind fails with a ClassCastException at assignment instead of returning
   * null.
   */
  @NonNull
  public final PDFView customWebViewResourcesPdfViewerReader;

  @Nullable
  public final RecyclerView customWebViewResourcesRecyclerViewResources;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the lookup and the
   * required check.
   */
  @NonNull
  public final View customWebViewResourcesViewBottomNavigationSeparator;

  @NonNull
  public final WebView customWebViewResourcesWebViewMain;

  /**
   * Only bind calls this, after every required lookup has succeeded. Arguments are matched purely
   * by position, and many neighbouring parameters share a type (the two link ImageButtons, the
   * three searcher ImageViews, the three EditTexts). Swapping two of them would compile and
   * silently bind the wrong view.
   */
  private CustomWebViewResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout customWebViewResourcesContainerBottomNavigationBar,
      @Nullable RelativeLayout customWebViewResourcesContainerButtonClose,
      @Nullable RelativeLayout customWebViewResourcesContainerButtonEdit,
      @NonNull FrameLayout customWebViewResourcesContainerCustom,
      @NonNull LinearLayout customWebViewResourcesContainerItems,
      @NonNull LinearLayout customWebViewResourcesContainerLinksToolbar,
      @NonNull RelativeLayout customWebViewResourcesContainerMainToolbar,
      @NonNull LinearLayout customWebViewResourcesContainerPopupBackground,
      @Nullable ConstraintLayout customWebViewResourcesContainerResources,
      @NonNull RelativeLayout customWebViewResourcesContainerSearcher,
      @Nullable RelativeLayout customWebViewResourcesContainerTeacherResourcesShowButton,
      @NonNull LinearLayout customWebViewResourcesContainerWebView,
      @NonNull ImageButton customWebViewResourcesImgBottomNavigationBack,
      @NonNull ImageButton customWebViewResourcesImgBottomNavigationForward,
      @NonNull ImageView customWebViewResourcesImgButtonClose,
      @Nullable ImageView customWebViewResourcesImgButtonCloseBackground,
      @NonNull ImageView customWebViewResourcesImgButtonEdit,
      @Nullable ImageView customWebViewResourcesImgButtonEditBackground,
      @NonNull ImageButton customWebViewResourcesImgLinksBack,
      @NonNull ImageButton customWebViewResourcesImgLinksNext,
      @NonNull ImageView customWebViewResourcesImgSearcherClear,
      @NonNull ImageView customWebViewResourcesImgSearcherClose,
      @NonNull ImageView customWebViewResourcesImgSearcherIcon,
      @Nullable ImageView customWebViewResourcesImgTeacherResourcesShowButton,
      @Nullable ImageView customWebViewResourcesImgTeacherResourcesShowButtonIcon,
      @NonNull EditText customWebViewResourcesInputBottomNavigationPageNumber,
      @NonNull EditText customWebViewResourcesInputLinksUrl,
      @NonNull EditText customWebViewResourcesInputSearcher,
      @NonNull TextView customWebViewResourcesLabelResourceTitle,
      @Nullable TextView customWebViewResourcesLabelResourceType,
      @NonNull PDFView customWebViewResourcesPdfViewerReader,
      @Nullable RecyclerView customWebViewResourcesRecyclerViewResources,
      @NonNull View customWebViewResourcesViewBottomNavigationSeparator,
      @NonNull WebView customWebViewResourcesWebViewMain) {
    this.rootView = rootView;
    this.customWebViewResourcesContainerBottomNavigationBar = customWebViewResourcesContainerBottomNavigationBar;
    this.customWebViewResourcesContainerButtonClose = customWebViewResourcesContainerButtonClose;
    this.customWebViewResourcesContainerButtonEdit = customWebViewResourcesContainerButtonEdit;
    this.customWebViewResourcesContainerCustom = customWebViewResourcesContainerCustom;
    this.customWebViewResourcesContainerItems = customWebViewResourcesContainerItems;
    this.customWebViewResourcesContainerLinksToolbar = customWebViewResourcesContainerLinksToolbar;
    this.customWebViewResourcesContainerMainToolbar = customWebViewResourcesContainerMainToolbar;
    this.customWebViewResourcesContainerPopupBackground = customWebViewResourcesContainerPopupBackground;
    this.customWebViewResourcesContainerResources = customWebViewResourcesContainerResources;
    this.customWebViewResourcesContainerSearcher = customWebViewResourcesContainerSearcher;
    this.customWebViewResourcesContainerTeacherResourcesShowButton = customWebViewResourcesContainerTeacherResourcesShowButton;
    this.customWebViewResourcesContainerWebView = customWebViewResourcesContainerWebView;
    this.customWebViewResourcesImgBottomNavigationBack = customWebViewResourcesImgBottomNavigationBack;
    this.customWebViewResourcesImgBottomNavigationForward = customWebViewResourcesImgBottomNavigationForward;
    this.customWebViewResourcesImgButtonClose = customWebViewResourcesImgButtonClose;
    this.customWebViewResourcesImgButtonCloseBackground = customWebViewResourcesImgButtonCloseBackground;
    this.customWebViewResourcesImgButtonEdit = customWebViewResourcesImgButtonEdit;
    this.customWebViewResourcesImgButtonEditBackground = customWebViewResourcesImgButtonEditBackground;
    this.customWebViewResourcesImgLinksBack = customWebViewResourcesImgLinksBack;
    this.customWebViewResourcesImgLinksNext = customWebViewResourcesImgLinksNext;
    this.customWebViewResourcesImgSearcherClear = customWebViewResourcesImgSearcherClear;
    this.customWebViewResourcesImgSearcherClose = customWebViewResourcesImgSearcherClose;
    this.customWebViewResourcesImgSearcherIcon = customWebViewResourcesImgSearcherIcon;
    this.customWebViewResourcesImgTeacherResourcesShowButton = customWebViewResourcesImgTeacherResourcesShowButton;
    this.customWebViewResourcesImgTeacherResourcesShowButtonIcon = customWebViewResourcesImgTeacherResourcesShowButtonIcon;
    this.customWebViewResourcesInputBottomNavigationPageNumber = customWebViewResourcesInputBottomNavigationPageNumber;
    this.customWebViewResourcesInputLinksUrl = customWebViewResourcesInputLinksUrl;
    this.customWebViewResourcesInputSearcher = customWebViewResourcesInputSearcher;
    this.customWebViewResourcesLabelResourceTitle = customWebViewResourcesLabelResourceTitle;
    this.customWebViewResourcesLabelResourceType = customWebViewResourcesLabelResourceType;
    this.customWebViewResourcesPdfViewerReader = customWebViewResourcesPdfViewerReader;
    this.customWebViewResourcesRecyclerViewResources = customWebViewResourcesRecyclerViewResources;
    this.customWebViewResourcesViewBottomNavigationSeparator = customWebViewResourcesViewBottomNavigationSeparator;
    this.customWebViewResourcesWebViewMain = customWebViewResourcesWebViewMain;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root. The return type is narrowed to
   * ConstraintLayout, which Java allows for an override, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The root's layout parameters are therefore not
   * resolved against any container, and the caller must attach getRoot itself.
   */
  @NonNull
  public static CustomWebViewResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly. With attachToParent false, parent is only used by the inflater.
   */
  @NonNull
  public static CustomWebViewResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. LayoutInflater returns the parent rather than the
    // layout's root when it attaches, and bind must receive the layout's own root. Giving parent
    // still lets the root get layout parameters generated by that parent.
    View root = inflater.inflate(R.layout.custom_web_view_resources, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so the view is already in the parent's hierarchy even
      // if bind then throws for a missing required view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one made by inflate. Lookups run in field order
   * and stop at the first missing required view, so the error names only the earliest one. For
   * example, if both the main toolbar container and the web view container are absent, the message
   * reports the main toolbar container's id.
   */
  @NonNull
  public static CustomWebViewResourcesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, optional ones included, so at each break it still
    // holds the id that was just searched for. Optional lookups overwrite id but never break, so
    // they cannot change which id is reported.
    missingId: {
      id = R.id.custom_web_view_resources__container__bottom_navigation_bar;
      // findChildViewById searches the subtrees under rootView's children, not rootView itself,
      // and returns null when nothing matches. Its generic result is cast to the local's declared
      // type, so a view of the wrong class throws here instead of yielding null.
      RelativeLayout customWebViewResourcesContainerBottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesContainerBottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__container__button_close;
      // No null check follows because this container is optional. A missing view just leaves the
      // local null, and the constructor stores it as is.
      RelativeLayout customWebViewResourcesContainerButtonClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__container__button_edit;
      RelativeLayout customWebViewResourcesContainerButtonEdit = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__container__custom;
      FrameLayout customWebViewResourcesContainerCustom = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesContainerCustom == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__container__items;
      LinearLayout customWebViewResourcesContainerItems = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesContainerItems == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__container__links_toolbar;
      LinearLayout customWebViewResourcesContainerLinksToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesContainerLinksToolbar == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__container__main_toolbar;
      RelativeLayout customWebViewResourcesContainerMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesContainerMainToolbar == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__container__popup_background;
      LinearLayout customWebViewResourcesContainerPopupBackground = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesContainerPopupBackground == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__container__resources;
      // Optional like the other unchecked lookups, so bind still succeeds on a layout without this
      // resources container.
      ConstraintLayout customWebViewResourcesContainerResources = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__container__searcher;
      // Required: the searcher container and its icon, clear and close images and input below are
      // each checked separately. A layout missing any one of them fails bind.
      RelativeLayout customWebViewResourcesContainerSearcher = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesContainerSearcher == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__container__teacher_resources_show_button;
      RelativeLayout customWebViewResourcesContainerTeacherResourcesShowButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__container__web_view;
      LinearLayout customWebViewResourcesContainerWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesContainerWebView == null) {
        break missingId;
      }

      // Both bottom-navigation buttons, the page-number input and the separator are required
      // together. The first of these that is missing is the one reported.
      id = R.id.custom_web_view_resources__img__bottom_navigation_back;
      ImageButton customWebViewResourcesImgBottomNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesImgBottomNavigationBack == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__img__bottom_navigation_forward;
      ImageButton customWebViewResourcesImgBottomNavigationForward = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesImgBottomNavigationForward == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__img__button_close;
      ImageView customWebViewResourcesImgButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesImgButtonClose == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__img__button_close_background;
      // The close and edit background images are optional while the close and edit icons next to
      // them are required. bind therefore accepts a layout that has the icons but not these
      // backgrounds.
      ImageView customWebViewResourcesImgButtonCloseBackground = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__img__button_edit;
      ImageView customWebViewResourcesImgButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesImgButtonEdit == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__img__button_edit_background;
      ImageView customWebViewResourcesImgButtonEditBackground = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__img__links_back;
      ImageButton customWebViewResourcesImgLinksBack = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesImgLinksBack == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__img__links_next;
      ImageButton customWebViewResourcesImgLinksNext = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesImgLinksNext == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__img__searcher_clear;
      ImageView customWebViewResourcesImgSearcherClear = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesImgSearcherClear == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__img__searcher_close;
      ImageView customWebViewResourcesImgSearcherClose = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesImgSearcherClose == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__img__searcher_icon;
      ImageView customWebViewResourcesImgSearcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesImgSearcherIcon == null) {
        break missingId;
      }

      // Both teacher-resources show views are optional, and nothing ties them to the optional
      // container looked up earlier. bind succeeds with any subset of the three present.
      id = R.id.custom_web_view_resources__img__teacher_resources_show_button;
      ImageView customWebViewResourcesImgTeacherResourcesShowButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__img__teacher_resources_show_button_icon;
      ImageView customWebViewResourcesImgTeacherResourcesShowButtonIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__input__bottom_navigation_page_number;
      EditText customWebViewResourcesInputBottomNavigationPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesInputBottomNavigationPageNumber == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__input__links_url;
      EditText customWebViewResourcesInputLinksUrl = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesInputLinksUrl == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__input__searcher;
      EditText customWebViewResourcesInputSearcher = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesInputSearcher == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__label__resource_title;
      TextView customWebViewResourcesLabelResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesLabelResourceTitle == null) {
        break missingId;
      }

      id = R.id.custom_web_view_resources__label__resource_type;
      // The resource type label is optional while the title label just above is required. Callers
      // can set the title directly but must null-check the type label.
      TextView customWebViewResourcesLabelResourceType = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__pdf_viewer__reader;
      PDFView customWebViewResourcesPdfViewerReader = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesPdfViewerReader == null) {
        break missingId;
      }

      // Optional list, so the field is null when absent. Code that sets an adapter or layout
      // manager on it must check for null first.
      id = R.id.custom_web_view_resources__recycler_view__resources;
      RecyclerView customWebViewResourcesRecyclerViewResources = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_web_view_resources__view__bottom_navigation_separator;
      View customWebViewResourcesViewBottomNavigationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesViewBottomNavigationSeparator == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all 24 required views were found.
      id = R.id.custom_web_view_resources__web_view__main;
      WebView customWebViewResourcesWebViewMain = ViewBindings.findChildViewById(rootView, id);
      if (customWebViewResourcesWebViewMain == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. A root that is not a
      // ConstraintLayout and also lacks a required view fails with the missing-view exception, not
      // a ClassCastException.
      return new CustomWebViewResourcesBinding((ConstraintLayout) rootView,
          customWebViewResourcesContainerBottomNavigationBar,
          customWebViewResourcesContainerButtonClose, customWebViewResourcesContainerButtonEdit,
          customWebViewResourcesContainerCustom, customWebViewResourcesContainerItems,
          customWebViewResourcesContainerLinksToolbar, customWebViewResourcesContainerMainToolbar,
          customWebViewResourcesContainerPopupBackground, customWebViewResourcesContainerResources,
          customWebViewResourcesContainerSearcher,
          customWebViewResourcesContainerTeacherResourcesShowButton,
          customWebViewResourcesContainerWebView, customWebViewResourcesImgBottomNavigationBack,
          customWebViewResourcesImgBottomNavigationForward, customWebViewResourcesImgButtonClose,
          customWebViewResourcesImgButtonCloseBackground, customWebViewResourcesImgButtonEdit,
          customWebViewResourcesImgButtonEditBackground, customWebViewResourcesImgLinksBack,
          customWebViewResourcesImgLinksNext, customWebViewResourcesImgSearcherClear,
          customWebViewResourcesImgSearcherClose, customWebViewResourcesImgSearcherIcon,
          customWebViewResourcesImgTeacherResourcesShowButton,
          customWebViewResourcesImgTeacherResourcesShowButtonIcon,
          customWebViewResourcesInputBottomNavigationPageNumber, customWebViewResourcesInputLinksUrl,
          customWebViewResourcesInputSearcher, customWebViewResourcesLabelResourceTitle,
          customWebViewResourcesLabelResourceType, customWebViewResourcesPdfViewerReader,
          customWebViewResourcesRecyclerViewResources,
          customWebViewResourcesViewBottomNavigationSeparator,
          customWebViewResourcesWebViewMain);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, a missing items container gives a name ending in
    // id/custom_web_view_resources__container__items.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. It propagates out
    // of bind and out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
