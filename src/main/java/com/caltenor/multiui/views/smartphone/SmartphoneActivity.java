/*
 * Hosts the smartphone home screen: one fragment container where the main menu, class, QR, ML,
 * links and backup screens replace one another on the back stack, plus a right-side settings
 * drawer, a finder button and a floating video and audio player. On start, secure preferences and
 * the logged role decide whether the menu is rebuilt from stored data or the user is synced first;
 * both paths end in LoadStructureMenuTask. Clicks from fragments and QR scans all go through
 * onElementClick, which plays media in the embedded VideoView, opens the resource, or opens the
 * screen of its owning class. Logout runs a confirmation dialog, then an OpenID end-session
 * request through AppAuth, then local cleanup and the login screen, after which onStop finishes
 * this activity.
 */
package com.caltenor.multiui.views.smartphone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caltenor.common.constants.ScreenConstants;
import com.caltenor.common.extension.ContextExtensionsKt;
import com.caltenor.common.utils.SharedPreferencesRepository;
import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEventSynchronization;
import com.caltenor.crono.content.CronoContent;
import com.caltenor.crono.core.storage.CronoStorageManager;
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor;
import com.caltenor.crono.entities.CronoResource;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoCollection;
import com.caltenor.crono.entities.educational.CronoProject;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.entities.educational.CronoTask;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.crono.synchronization.CronoReachability;
import com.caltenor.crono.synchronization.CronoSynchronizationConfiguration;
import com.caltenor.data.datasource.local.login.AuthStateDataSourceImpl;
import com.caltenor.data.repository.login.AuthStateRepositoryImpl;
import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.AnalyticsManager;
import com.caltenor.multiui.commons.MBaseActivity;
import com.caltenor.multiui.commons.MBaseViewModel;
import com.caltenor.multiui.commons.MainViewModel;
import com.caltenor.multiui.commons.UnoiApplication;
import com.caltenor.multiui.commons.secure.SecurePreferences;
import com.caltenor.multiui.commons.views.mediaplayer.MediaController;
import com.caltenor.multiui.commons.views.mediaplayer.OnDragTouchListener;
import com.caltenor.multiui.commons.views.mediaplayer.VideoView;
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.managers.synchManager.SynchManager;
import com.caltenor.multiui.utils.DownloadDialogUtils;
import com.caltenor.multiui.utils.ResourcesUtils;
import com.caltenor.multiui.utils.Utils;
import com.caltenor.multiui.views.common.ElementClickListener;
import com.caltenor.multiui.views.common.clases.LoadStructureMenuTask;
import com.caltenor.multiui.views.common.login.CronoUserSynchronizedList;
import com.caltenor.multiui.views.common.login.data.local.SharedPreferencesStorage;
import com.caltenor.multiui.views.common.login.presentation.utils.ConstantsConnectFlavors;
import com.caltenor.multiui.views.common.menus.settings.LanguageSettingsHelper;
import com.caltenor.multiui.views.common.menus.settings.MenuSettingsFragment;
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment;
import com.caltenor.multiui.views.common.qr.OpenResourceFromQrInteraction;
import com.caltenor.multiui.views.common.tracebackup.TraceBackupFragment;
import com.caltenor.multiui.views.smartphone.clases.SetOnClickMenuSettings;
import com.caltenor.multiui.views.smartphone.clases.SmartphoneClassFragment;
import com.caltenor.multiui.views.smartphone.finder.view.FinderActivity;
import com.caltenor.multiui.views.smartphone.scanerresource.MlSmartphoneFragment;
import com.caltenor.multiui.views.smartphone.scanerresource.QrReaderSmartphoneFragment;
import com.caltenor.multiui.views.tablet.common.appslinks.AppsLinksFragment;
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading;
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog;
import com.caltenor.multiui.views.tablet.common.webviews.ResourcesViewActivity;

import java.util.List;

import kotlin.Lazy;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.EndSessionRequest;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

/**
 * Implements the callback interfaces of its fragments, settings helpers and the video view, so
 * each of those parts calls back into this one activity rather than into the others.
 */
public class SmartphoneActivity extends MBaseActivity<MBaseViewModel>
implements SmartphoneActivityFragment.SmartphoneActivityInterface,
MenuSettingsFragment.OnMenuRightFragmentInteractionListener,
ElementClickListener,
MenuSettingsFragment.MenuSettingsListener,
SyncManagerFragment.SynchManagerFragmentListener,
LanguageSettingsHelper.LanguageSettingsListener,
VideoView.VideoViewCallback,
OpenResourceFromQrInteraction,
SetOnClickMenuSettings {

  /**
   * Bundle key under which mSeekPosition, the last paused playback position, is kept across
   * recreation.
   */
  private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
  private static final String TAG = "KinderMainActivity";
  /**
   * Tags used to find fragments again: closePlayer looks up the ML scanner by the first, and a
   * recreated activity looks up the main menu by the second.
   */
  private static final String TAG_ML_FRAGMENT = "mlSmartPohne";
  private static final String TAG_MAIN_FRAGMENT = "smartphoneMain";
  /**
   * Name of the private SharedPreferences file that holds the stored AppAuth state used by the
   * logout flow.
   */
  private static final String AUTH_STATE = "auth_state";

  SmartphoneActivityFragment smartphoneActivityFragment;
  FragmentContainerView rlSettings;
  ImageView ivSettings;
  private DrawerLayout drMainMenuSmartphone;
  FrameLayout mVideoLayout;
  VideoView mVideoView;
  private RelativeLayout mRelativeVideo;
  MediaController mMediaController;
  private int mSeekPosition;
  /**
   * Resolved by Koin on the first getValue() call; holds the notification flag, title and body
   * read in onResume.
   */
  private final Lazy<SharedPreferencesRepository> sharedPreferences = KoinJavaComponent.inject(SharedPreferencesRepository.class);
  /**
   * Becomes true once the first media play has registered the listener that records the player's
   * starting position and size.
   */
  private boolean  firstTimePlayVideo = false;
  /**
   * Set true by logout, so that onStop finishes this activity once the login screen covers it;
   * onStop unboxes it.
   */
  private Boolean isLoginActivityLaunched = false;
  List<CronoClass> classes;
  private FloatingActionButton floatingActionButton;
  private RelativeLayout MediaPlayerFrame;
  public MenuSettingsFragment menuSettingsFragment;

  private final ResourcesUtils resourcesUtils = new ResourcesUtils();

  private AuthStateRepositoryImpl authStateRepositoryImpl;
  /**
   * Filled in by authorizeConnectLogout before discovery starts, and parsed by startLogoutFlow as
   * the post-logout redirect.
   */
  private String REDIRECT_URI_LOGOUT = "";
  private ActivityResultLauncher<Intent> resultLauncher;
  /**
   * Reference to the most recently created instance, for other code that needs the live activity;
   * onDestroy clears it only while it still points here.
   */
  public static SmartphoneActivity instance;
  private ConstantsConnectFlavors constantsConnectFlavors;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Builds the auth state storage chain: the private prefs file, wrapped in a storage object, a
    // data source and a repository. The logout flow reads and clears the state through it.
    constantsConnectFlavors = new ConstantsConnectFlavors(getApplicationContext());
    SharedPreferences sharedPreferences =
      getSharedPreferences(AUTH_STATE, Context.MODE_PRIVATE);
    SharedPreferencesStorage storage = new SharedPreferencesStorage(sharedPreferences);
    AuthStateDataSourceImpl authStateDataSourceImpl = new AuthStateDataSourceImpl(storage);
    authStateRepositoryImpl = new AuthStateRepositoryImpl(authStateDataSourceImpl);

    setContentView(R.layout.activity_smartphone);
    Toolbar toolbar = findViewById(R.id.kinder_app_bar_main__include__toolbar);
    setSupportActionBar(toolbar);

    instance = this;
    // Show main menu home. A rebuilt activity gets it back, with its back stack, from the fragment
    // manager.
    if (savedInstanceState == null) {
      showFragmentMain();
    } else {
      smartphoneActivityFragment = (SmartphoneActivityFragment) getSupportFragmentManager().findFragmentByTag(TAG_MAIN_FRAGMENT);
      // The restored fragment is a new object, so its listener has to be set again to point at
      // this activity.
      smartphoneActivityFragment.setInterfaceListener(this);
    }
    // Registration has to happen here in onCreate, because the AndroidX result API only accepts
    // registration before the activity is started.
    registerIntentResultForLogout();
    // Starts out false, so onStop finishes the activity only after logout has run.
    setIsLoginActivityLaunched(false);

    floatingActionButton = findViewById(R.id.floatingActionButton);
    mVideoLayout = findViewById(R.id.video_layout);
    mRelativeVideo = findViewById(R.id.relative_video);
    mVideoView = findViewById(R.id.videoView);
    mMediaController = findViewById(R.id.media_controller);
    mVideoView.setMediaController(mMediaController);
    mVideoView.setVideoViewCallback(this);
    MediaPlayerFrame = findViewById(R.id.MediaPlayerFrame);
    rlSettings = findViewById(R.id.menuSettingsFragment);
    ivSettings = findViewById(R.id.ivSettings);
    drMainMenuSmartphone = findViewById(R.id.drMainMenuSmartphone);

    // Lets the user drag the player by its controller. The first play records the layout's start
    // position so later plays can put it back.
    mMediaController.setOnTouchListener(new OnDragTouchListener(mVideoLayout, mMediaController));

    // Opens the finder screen with an upward slide.
    floatingActionButton.setOnClickListener(v -> {
      Intent intent = new Intent(SmartphoneActivity.this, FinderActivity.class);
      startActivity(intent);
      overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    });

    // Guarded so the same object is not subscribed a second time.
    if (!CronoEventBus.isSubscribe(this))
      CronoEventBus.subscribe(this);
    // Back presses routed through the dispatcher go to handleBackPress; the onBackPressed override
    // below has its own, separate handling.
    getOnBackPressedDispatcher()
      .addCallback(
        this,
        new OnBackPressedCallback(true) { // True to enable the callback

          @Override
          public void handleOnBackPressed() {
            handleBackPress(); // Handle the back press here
          }
        });
  }

  @Override
  protected void onStart() {
    super.onStart();

    // When the application's secure preferences are unavailable, the whole class and login branch
    // is skipped; the settings menu below is still refreshed.
    SecurePreferences securePreferences = UnoiApplication.securePreferences;
    if (securePreferences != null) {
      // setClasses sets 'Class' once a menu has loaded, and 'FROM_LOGIN' marks an arrival straight
      // from login. Together they choose between a local rebuild and a user sync.
      boolean hasClases = securePreferences.getBoolean("Class", false);
      boolean isLogin = securePreferences.getBoolean("FROM_LOGIN", false);

      // A user with no entry in the synchronized user list falls back to the configured default
      // language.
      if (!CronoUserSynchronizedList.existCronoUser(CronoSessionManager
        .sharedInstance()
        .getCurrentSession()
        .getUser()
        .identification))
        LanguageManager.sharedInstance().changeLanguage(CronoConfigurationCaltenor.sharedInstance().getDefaultLanguage());

      // Example: with any role name other than Administrador, FROM_LOGIN false and Class true, the
      // menu is built from stored data. With FROM_LOGIN true, the user is synced first and the
      // flag is reset. A null role name or Administrador always rebuilds from stored data.
      if (CronoSessionManager.sharedInstance().getCurrentSession().
        getLoggedRole().getName() != null &&
        !"Administrador".equals(CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().getName())) {
        if (!isLogin && hasClases) {
          new LoadStructureMenuTask(this).execute();
        } else {

          CronoSynchronizationConfiguration cronoSynchronizationConfiguration = new CronoSynchronizationConfiguration();
          // Resource downloads are turned off for this sync.
          cronoSynchronizationConfiguration.downloadResorces = false;
          syncUserConfigurationWhenIsOnline(cronoSynchronizationConfiguration);


          // Cleared so that the next onStart, with classes stored, takes the local rebuild path
          // instead of syncing again.
          securePreferences.put("FROM_LOGIN", false);
        }
      } else {
        new LoadStructureMenuTask(this).execute();
      }
    }
    // The settings fragment is found by the id of its FragmentContainerView rather than by tag,
    // and loadValues refreshes it on every start.
    menuSettingsFragment = (MenuSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.menuSettingsFragment);
    if (menuSettingsFragment != null)
      menuSettingsFragment.loadValues();
  }



  /**
   * Passes the resource id as a String under ARG_RESOURCE; openResourceFromProcessedImage uses the
   * same key but passes the whole resource object.
   */
  public void goToResourcesActivityToLoad3DModel(String id) {
    Intent intent = new Intent(this, ResourcesViewActivity.class);
    intent.putExtra("ARG_RESOURCE", id);
    startActivity(intent);
  }

  public void openResourceFromProcessedImage(CronoResource resource) {
    Intent intent = new Intent(this, ResourcesViewActivity.class);
    intent.putExtra("ARG_RESOURCE", resource);
    startActivity(intent);
  }


  /**
   * Syncs only when the device reports a connection and the sync reachability check also passes;
   * otherwise the menu is rebuilt from what is already stored.
   */
  private void syncUserConfigurationWhenIsOnline(CronoSynchronizationConfiguration cronoSynchronizationConfiguration) {
    if (Utils.isOnline(getBaseContext()) && CronoReachability.sharedInstance().isReachable()) {
      SynchManager.getInstance().syncUser(cronoSynchronizationConfiguration);
    } else {
      new LoadStructureMenuTask(this).execute();
    }
  }


  /**
   * Shows a stored notification once. The dialog opens only when title and body are both
   * non-empty, but the three keys are removed whenever the flag was set, so a flagged entry with
   * an empty title or body is dropped without a dialog.
   */
  private void showDialogWhenBackFromNotification() {

    if (sharedPreferences.getValue().getBooleanToSharedPreferences("isFromNotification", false)) {
      String title = sharedPreferences.getValue().getStringToSharedPreferences("title", "");
      String description = sharedPreferences.getValue().getStringToSharedPreferences("body", "");
      if (!"".equals(title) && !"".equals(description)) {
        DownloadDialogUtils.Companion.openNotificationInADialog(
          this,
          sharedPreferences.getValue().getStringToSharedPreferences("title", ""),
          sharedPreferences.getValue().getStringToSharedPreferences("body", ""),
          this);
      }
      removeKeysFromSharedPreferences();
    }
  }

  /**
   * Removes all three keys so the same notification is not shown again.
   */
  private void removeKeysFromSharedPreferences() {
    sharedPreferences.getValue().removeKeyFromSharedPreferences("isFromNotification");
    sharedPreferences.getValue().removeKeyFromSharedPreferences("title");
    sharedPreferences.getValue().removeKeyFromSharedPreferences("body");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Checked on every resume, so a notification saved while the activity was away is shown when
    // it returns.
    showDialogWhenBackFromNotification();
  }

  @Override
  public void onBackPressed() {

    // Fullscreen video comes first: back only leaves fullscreen and locks portrait, without
    // touching the fragment stack.
    if (isFullscreen) {
      mVideoView.setFullscreen(false);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      FragmentManager fragmentManager = getSupportFragmentManager();
      // The main fragment is itself on the back stack, so a count of one means the home screen.
      // Popping it would leave an empty container, so logout is offered instead.
      if (fragmentManager.getBackStackEntryCount() <= 1) {
        showLogoutDialog();
      }else{
        fragmentManager.popBackStack();
      }
    }
  }

  /**
   * Must be called after onCreate has set smartphoneActivityFragment. Marking 'Class' lets later
   * starts skip the user sync.
   */
  public void setClasses(List<CronoClass> classes) {
    SecurePreferences securePreferences = UnoiApplication.securePreferences;
    if (securePreferences != null) {
      securePreferences.put("Class", true);
    }
    this.classes = classes;
    smartphoneActivityFragment.setClasses(classes);
  }

  public @Nullable
  Boolean getIfLoginActivityIsLaunched() {
    return isLoginActivityLaunched;
  }

  public void setIsLoginActivityLaunched(Boolean isLoginActivityLaunched) {
    this.isLoginActivityLaunched = isLoginActivityLaunched;
  }

  /**
   * Walks the classes in order and returns the first one with a library collection that holds any
   * resources, or null if none does. classes must already have been set by setClasses.
   */
  public CronoClass getFirstClassWithResources() {
    for (CronoClass clases : classes) {
      for (CronoCollection collection : clases.getLibraryCollections()) {
        if (!collection.getResources().isEmpty()) {
          return clases;
        }
      }
    }
    return null;
  }

  @Override
  public void onClickClases(CronoClass myClass) {
    // Logs the navigation to stats before opening the screen.
    CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Navegacion", "/MisClases", "", false));
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    setCustomAnimationTransaction(ft);
    // Each class screen receives the full class list along with the chosen class.
    SmartphoneClassFragment fragmentSmartphone = SmartphoneClassFragment.Companion.newInstance(classes, myClass);
    ft.replace(R.id.fragment_container, fragmentSmartphone);
    ft.addToBackStack(null);
    ft.commit();
  }

  @Override
  public void onClickQr() {
    CrashlyticsManager.INSTANCE.infoLog(
      Thread.currentThread().getStackTrace()[2].getClassName(),
      Thread.currentThread().getStackTrace()[2].getMethodName(),
      ScreenConstants.Camera);

    AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Camera);
    CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Navegacion", "/QR", "", false));
    QrReaderSmartphoneFragment qrReaderSmartphoneFragment = QrReaderSmartphoneFragment.newInstance();
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    setCustomAnimationTransaction(ft);
    // Uses a named back stack entry; back returns to the previous screen, as it does for the other
    // screens.
    ft.replace(R.id.fragment_container, qrReaderSmartphoneFragment).addToBackStack("qrSmartPohne").commit();

  }

  @Override
  public void onClickML() {
    CrashlyticsManager.INSTANCE.infoLog(
      Thread.currentThread().getStackTrace()[2].getClassName(),
      Thread.currentThread().getStackTrace()[2].getMethodName(),
      ScreenConstants.Camera);

    AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Camera);
    CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Navegacion", "/AR", "", false));
    MlSmartphoneFragment fragment = new MlSmartphoneFragment();
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    setCustomAnimationTransaction(ft);
    // Tagged so that onMediaPlayerWasClosed can find this fragment and tell it the player closed.
    ft.replace(R.id.fragment_container, fragment, TAG_ML_FRAGMENT).addToBackStack(null).commit();
  }

  @Override
  public void onClickEnlaces() {
    CrashlyticsManager.INSTANCE.infoLog(
      Thread.currentThread().getStackTrace()[2].getClassName(),
      Thread.currentThread().getStackTrace()[2].getMethodName(),
      ScreenConstants.Links);

    AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Links);
    CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Navegacion", "/Enlaces", "", false));
    FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
    setCustomAnimationTransaction(transaction);
    transaction.replace(R.id.fragment_container, AppsLinksFragment.Companion.newInstance());
    transaction.addToBackStack(null);
    transaction.commit();

  }

  /**
   * Logs under the Links screen name and navigation path, then hides the finder button.
   * showFinder(true), called by closeMenuSettingEvent or when leaving fullscreen, shows it again.
   */
  public void onClickTracesBackup() {
    CrashlyticsManager.INSTANCE.infoLog(
      Thread.currentThread().getStackTrace()[2].getClassName(),
      Thread.currentThread().getStackTrace()[2].getMethodName(),
      ScreenConstants.Links);

    AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Links);
    CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Navegacion", "/Enlaces", "", false));
    FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
    setCustomAnimationTransaction(transaction);
    transaction.replace(R.id.fragment_container, TraceBackupFragment.Companion.newInstance());
    transaction.addToBackStack(null);
    transaction.commit();
    floatingActionButton.setVisibility(View.GONE);
  }

  /**
   * The arguments are enter, exit, popEnter and popExit: the new screen slides in with
   * slide_out_right, the old one leaves without animation, and on back the leaving screen uses
   * slide_in_right.
   */
  private void setCustomAnimationTransaction(FragmentTransaction ft) {
    ft.setCustomAnimations(R.anim.slide_out_right,
      0, 0, R.anim.slide_in_right);
  }

  @Override
  public void onClickLogout() {
    showLogoutDialog();
  }

  /**
   * Replaces whatever is in the container with a new main fragment and puts it on the back stack,
   * which gives the single root entry that the back handlers look for.
   */
  public void showFragmentMain() {
    smartphoneActivityFragment = SmartphoneActivityFragment.newInstance();
    smartphoneActivityFragment.setInterfaceListener(this);
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.replace(R.id.fragment_container, smartphoneActivityFragment, TAG_MAIN_FRAGMENT);
    ft.addToBackStack(null);
    ft.commit();
  }

  private void showLogoutDialog() {

    // All texts are localized. Only accept acts; the cancel callback does nothing here.
    GenericDialog dialog = new GenericDialog();
    dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.LOGOUT));
    dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.LOGOUT_MESSAGE));
    dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES));
    dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO));
    dialog.setListener(new GenericDialog.GenericDialogListener() {
      @Override
      public void onAcceptClick() {
        authorizeConnectLogout();
      }

      @Override
      public void onCancelClick() {

      }
    });
    dialog.show(getSupportFragmentManager(), "");
  }

  private void registerIntentResultForLogout() {
    // Any non-null result, whether the browser flow finished or was backed out of, clears the
    // stored auth state and logs out locally.
    resultLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      result -> {
        if (result != null) {
          authStateRepositoryImpl.clearAuthState();
          logout();
        }
      });
  }

  /**
   * Fetches the provider configuration from the discovery document first. If that fails,
   * 'logoutOffline' is stored as true and only the local logout runs; on success it is stored as
   * false and the end-session flow starts.
   */
  public void authorizeConnectLogout() {

    SecurePreferences securePreferences = UnoiApplication.securePreferences;
    // Must be set before the callback runs, because startLogoutFlow parses this field.
    REDIRECT_URI_LOGOUT = constantsConnectFlavors.getRedirectUriLogout();
    Uri discovery = Uri.parse(this.constantsConnectFlavors.getDiscovery());

    AuthorizationServiceConfiguration.fetchFromIssuer(discovery,
      (serviceConfiguration, ex) -> {

        if (ex != null) {
          if (securePreferences != null)
            securePreferences.put("logoutOffline", true);
          logout();
        } else {
          if (securePreferences != null)
            securePreferences.put("logoutOffline", false);
          startLogoutFlow(serviceConfiguration);
        }
      });
  }


  private void startLogoutFlow(AuthorizationServiceConfiguration serviceConfiguration) {

    // A missing auth state gives a null id token hint, and the request is still built.
    AuthState authState = authStateRepositoryImpl.getAuthState();
    String idToken = authState != null ? authState.getIdToken() : null;
    Uri redirectUri = Uri.parse(REDIRECT_URI_LOGOUT);

    EndSessionRequest endSessionRequest = null;
    if (serviceConfiguration != null) {
      endSessionRequest = new EndSessionRequest.Builder(serviceConfiguration)
        .setIdTokenHint(idToken)
        .setPostLogoutRedirectUri(redirectUri)
        .build();
    }
    // The service is disposed right after the intent has been handed to the launcher.
    AuthorizationService authorizationService = new AuthorizationService(this);

    Intent endSessionIntent = null;
    if (endSessionRequest != null) {
      endSessionIntent = authorizationService.getEndSessionRequestIntent(endSessionRequest);
    }
    // When no intent could be built, nothing is launched, so the result callback and its local
    // logout do not run from this path.
    if (endSessionIntent != null) {
      resultLauncher.launch(endSessionIntent);
    }
    authorizationService.dispose();
  }

  /**
   * Local logout. It first sets SyncManagerFragment's static flag to mark that the user logged
   * out.
   */
  public void logout() {

    SyncManagerFragment.isUserLogout = true;

    DialogLoading.getProgressDialog(this, LanguageManager.sharedInstance().localize(R.string.LOGOUT));
    // The modified classes are saved first. The progress dialog is hidden and login opened whether
    // or not that succeeds, since initLogOut ends the session either way.
    CronoStorageManager.sharedInstance().refreshStructure();
    DialogLoading.hideCurrentDialog();
    launchLogInActivity();
    // Set after the login screen is launched, so the following onStop finishes this activity.
    isLoginActivityLaunched = true;
    getViewModel().initLogOut();

  }


  @Override
  public void onElementClick(Object item, Object view) {
    // Example: type 10 goes to openWordFormatTypeFile, type 4 goes to openResourceType, and type 1
    // goes to the embedded player with a speaker background.
    if (item instanceof CronoResource) {
      CronoResource resource = (CronoResource) item;

      // Types 0 and 1 are played in the embedded media player
      if (resource.getTypeFormatResourceFromMimeType() != 0 && 1 != resource.getTypeFormatResourceFromMimeType()) {
        // Types 9 to 11 are opened as word-format files
        if (9 != resource.getTypeFormatResourceFromMimeType()
          && 10 != resource.getTypeFormatResourceFromMimeType()
          && 11 != resource.getTypeFormatResourceFromMimeType()) {
          resourcesUtils.openResourceType(resource, null, this);
        } else {
          resourcesUtils.openWordFormatTypeFile(resource, this);
        }
      } else {
        CrashlyticsManager.INSTANCE.infoLog(
          Thread.currentThread().getStackTrace()[2].getClassName(),
          Thread.currentThread().getStackTrace()[2].getMethodName(),
          ScreenConstants.Resource);

        AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Resource);
        // Shows the player containers, then loads the resource path as a URI and starts it.
        Uri uri = Uri.parse(resource.getPath());
        mRelativeVideo.setVisibility(View.VISIBLE);
        mVideoLayout.setVisibility(View.VISIBLE);
        mVideoView.setVideoURI(uri);
        mVideoView.start();
        mVideoView.setVideoViewCallback(this);
        if (!firstTimePlayVideo) {
          // One-shot listener: it is removed on its first layout pass and records the player's
          // on-screen position and size, which later plays and leaving fullscreen restore.
          ViewTreeObserver vto = mVideoLayout.getViewTreeObserver();
          vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              mVideoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
              final int[] position = new int[2];
              mVideoLayout.getLocationOnScreen(position);
              positionInitialX = position[0];
              positionInitialY = position[1];
              widthVideoLayout = mVideoLayout.getWidth();
              heightVideoLayout = mVideoLayout.getHeight();
            }
          });
          firstTimePlayVideo = true;
        } else {
          // Later plays move the player back to the recorded start, undoing any drag or the
          // fullscreen move to 0,0.
          mVideoLayout.setX(positionInitialX);
          mVideoLayout.setY(positionInitialY);
        }

        // Type 1 gets a speaker icon as the frame background and a black video view; type 0 keeps
        // both transparent.
        if (1 == resource.getTypeFormatResourceFromMimeType()) {
          MediaPlayerFrame.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_volume_up_black_24dp));
          mVideoView.setBackgroundColor(ContextExtensionsKt.getSafeColor(this, R.color.black));
        } else {
          MediaPlayerFrame.setBackgroundColor(ContextExtensionsKt.getSafeColor(this, R.color.transparent));
          mVideoView.setBackgroundColor(ContextExtensionsKt.getSafeColor(this, R.color.transparent));
        }
      }
    } else if (item instanceof CronoProject) {

      // Project, task and collection clicks open the screen of the owning class. The last argument
      // is 0 for projects, 1 for tasks and 3 for collections, and collections pass no subject.
      CronoProject cronoProject = (CronoProject) item;
      CronoClass cronoClass = CronoContent.sharedInstance().getClass(cronoProject.getClassId());
      CronoSubject cronoSubject = CronoContent.sharedInstance().getSubject(cronoProject.getSubjectId());
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      SmartphoneClassFragment fragmentSmartphone = SmartphoneClassFragment.Companion.newInstance(classes, cronoClass, cronoSubject, 0);
      transaction.replace(R.id.fragment_container, fragmentSmartphone);
      transaction.addToBackStack(null);
      // Committed with state loss allowed, so the transaction does not throw if the activity state
      // has already been saved.
      transaction.commitAllowingStateLoss();

    } else if (item instanceof CronoTask) {

      CronoTask task = (CronoTask) item;
      // The task's class is looked up through the task itself, and the subject by its id.
      CronoClass cronoClass = CronoContent.sharedInstance().getClassOfTask(task);
      CronoSubject cronoSubject = CronoContent.sharedInstance().getSubject(task.subjectId);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      SmartphoneClassFragment fragmentSmartphone = SmartphoneClassFragment.Companion.newInstance(classes, cronoClass, cronoSubject, 1);
      transaction.replace(R.id.fragment_container, fragmentSmartphone);
      transaction.addToBackStack(null);
      transaction.commitAllowingStateLoss();

    } else if (item instanceof CronoCollection) {

      CronoCollection collection = (CronoCollection) item;
      CronoClass cronoClass = CronoContent.sharedInstance().getClassOfLibrary(collection.identification);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      SmartphoneClassFragment fragmentSmartphone = SmartphoneClassFragment.Companion.newInstance(classes, cronoClass, null, 3);
      transaction.replace(R.id.fragment_container, fragmentSmartphone);
      transaction.addToBackStack(null);
      transaction.commitAllowingStateLoss();
    }

  }

  @Override
  public void closeMenuSettingEvent() {
    // Closing the settings drawer also brings the finder button back.
    drMainMenuSmartphone.closeDrawer(Gravity.END);
    showFinder(true);
  }

  @Override
  public void onLanguageChanged() {

    // Restarts the activity so the new language applies, then updates the settings fragment, which
    // must already be set.
    resetActivity();
    menuSettingsFragment.setLanguageSettings();

  }

  /**
   * Relaunches with the same intent and no transition animations. finish comes first, so the new
   * instance starts while this one is closing.
   */
  public void resetActivity() {
    finish();
    overridePendingTransition(0, 0);
    startActivity(getIntent());
    overridePendingTransition(0, 0);

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Log.d(TAG, "onSaveInstanceState Position=" + mVideoView.getCurrentPosition());
    // Saves the position last recorded by the player's pause callback, not the current position
    // that is logged.
    outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
    Log.d(TAG, "onRestoreInstanceState Position=" + mSeekPosition);
  }

  private boolean isFullscreen;
  /**
   * Runs the delayed fullscreen steps on the thread that created the activity; leaving fullscreen
   * removes any steps still pending.
   */
  private final Handler fullscreenHandler = new Handler();
  /**
   * The player's size and screen position, recorded on the first play.
   */
  private int widthVideoLayout;
  private int heightVideoLayout;
  private int positionInitialX;
  private int positionInitialY;

  @Override
  public void onScaleChange(boolean isFullscreen) {
    this.isFullscreen = isFullscreen;
    if (isFullscreen) {
      showFinder(false);
      final Handler handler = fullscreenHandler;

      handler.postDelayed(() -> {
        mVideoLayout.setX(0);
        mVideoLayout.setY(0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      }, 1000);

      Display display = getWindowManager().getDefaultDisplay();
      Point screen = new Point();
      display.getSize(screen);

      handler.postDelayed(() -> {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoLayout.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mVideoLayout.setLayoutParams(params);
      }, 50);
    } else {
      // Cancels pending steps so a late 1000 ms move cannot run after fullscreen has been left.
      fullscreenHandler.removeCallbacksAndMessages(null);
      showFinder(true);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

      // These stay 0 if no play has run the layout listener yet.
      int width = widthVideoLayout;
      int height = heightVideoLayout;

      ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
      layoutParams.width = width;
      layoutParams.height = height;
      mVideoLayout.setLayoutParams(layoutParams);
    }
  }

  @Override
  public void onPause(MediaPlayer mediaPlayer) {
    Log.d(TAG, "onPause ");
    if (mVideoView != null && mVideoView.isPlaying()) {
      mSeekPosition = mVideoView.getCurrentPosition();
      Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
      mVideoView.pause();
    }
  }

  @Override
  public void onStart(MediaPlayer mediaPlayer) {
  }

  @Override
  public void onBufferingStart(MediaPlayer mediaPlayer) {
  }

  @Override
  public void onBufferingEnd(MediaPlayer mediaPlayer) {
  }

  @Override
  public void closePlayer() {
    mRelativeVideo.setVisibility(View.GONE);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    onMediaPlayerWasClosed();
  }

  private void onMediaPlayerWasClosed() {
    MlSmartphoneFragment mlSmartphoneFragment = (MlSmartphoneFragment) getSupportFragmentManager().findFragmentByTag(TAG_ML_FRAGMENT);
    if (mlSmartphoneFragment != null)
      mlSmartphoneFragment.mediaPlayerCosed();
  }

  public void loadMenu() {
    new LoadStructureMenuTask(this).execute();
  }

  /**
   * The null check covers calls that arrive before onCreate has found the button.
   */
  public void showFinder(boolean show) {
    if (floatingActionButton != null) {
      if (show) {
        floatingActionButton.show();
      } else {
        floatingActionButton.hide();
      }
    }
  }

  @Override
  protected MBaseViewModel getViewModel() {
    return new ViewModelProvider(this).get(MainViewModel.class);
  }

  @Override
  public void openResourceFromQr(CronoResource cronoResource) {
    onElementClick(cronoResource, null);
  }

  /**
   * Event bus handler for sync events; it receives them without acting on them.
   */
  @Subscribe
  public void onSyncronizationEvent(CronoEventSynchronization event) {
  }


  @Override
  public void onMenuRightFragmentInteraction(MenuSettingsFragment menuSettingsFragment) {
  this.menuSettingsFragment = menuSettingsFragment;
  }

  @Override
  public void onSynchManagerFragmentFinishSynchroEvent() {

    if (menuSettingsFragment != null) {
      LanguageManager.sharedInstance().changeLanguage(LanguageManager.sharedInstance().getActualLanguage());
      runOnUiThread(this::onLanguageChanged);
    }
    new LoadStructureMenuTask(this).execute();
  }

  @Override
  public void onClickButtonMenuSettings() {
    CrashlyticsManager.INSTANCE.infoLog(
      Thread.currentThread().getStackTrace()[2].getClassName(),
      Thread.currentThread().getStackTrace()[2].getMethodName(),
      ScreenConstants.Settings);

    AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Settings);
    // Toggles the right-hand drawer. Only opening it is tracked, and opening also refreshes the
    // trace count.
    if (drMainMenuSmartphone.isDrawerOpen(Gravity.END)) {
      drMainMenuSmartphone.closeDrawer(Gravity.END);
    } else {
      CronoManagerStats.sharedInstance().trackAppUsageWithMessage("MenuSettings");
      drMainMenuSmartphone.openDrawer(Gravity.END);
      menuSettingsFragment.showNumberOfTraces();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // True only after logout, so once the login screen covers this activity, it ends.
    if (getIfLoginActivityIsLaunched())
      finish();
  }

  @Override
  protected void onDestroy() {
    // Another instance, such as one started by resetActivity, may already have replaced the
    // reference, so it is cleared only while it is still this one.
    if (instance == this)
      instance = null;
    CronoEventBus.unsubscribe(this);
    super.onDestroy();
  }

  @Override
  protected void attachBaseContext(Context context) {
    // Wraps the base context with the chosen language before any resources are loaded.
    super.attachBaseContext(LanguageManager.sharedInstance().wrapContext(context));
  }

  /**
   * Dispatcher back path: exactly one entry, the main fragment, offers logout; any other count
   * pops the stack.
   */
  private void handleBackPress() {
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      showLogoutDialog();
    } else {
      getSupportFragmentManager().popBackStack();
    }
  }

}
