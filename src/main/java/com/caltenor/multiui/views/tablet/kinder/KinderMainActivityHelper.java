/*
 * Drives screen navigation for the kinder main activity: every show method resets the shared
 * fragment back stack, sets which toolbar controls are visible, swaps one fragment into the single
 * container and, for most screens, logs the screen to Crashlytics and analytics. Dashboard,
 * classes and schedule fragments are cached on the activity and reused, while the QR, links and
 * image recognition screens get a new fragment on each call. The toolbar center shows exactly one
 * of logo, selector row or title, chosen by showLogo, showSelector or showTitle. Logout tears down
 * sync and session state, then opens the login screen.
 */
package com.caltenor.multiui.views.tablet.kinder;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.caltenor.common.constants.ScreenConstants;
import com.caltenor.crono.entities.educational.CronoClass;
import com.caltenor.crono.entities.educational.CronoSubject;
import com.caltenor.crono.session.CronoLocalSession;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.stats.CronoManagerStats;
import com.caltenor.crono.stats.exceptions.CaltenorBINotDefinedException;
import com.caltenor.crono.synchronization.CronoReachability;
import com.caltenor.crono.synchronization.CronoSynchronizator;
import com.caltenor.multiui.R;
import com.caltenor.multiui.commons.AnalyticsManager;
import com.caltenor.multiui.commons.UnoiApplication;
import com.caltenor.multiui.databinding.ActivityMainKinderBinding;
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager;
import com.caltenor.multiui.managers.language.LanguageManager;
import com.caltenor.multiui.views.common.login.presentation.ui.LoginActivity;
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment;
import com.caltenor.multiui.views.common.mlkit.ImageRecognitionMlFragment;
import com.caltenor.multiui.views.common.qr.QrReaderFragment;
import com.caltenor.multiui.views.tablet.common.SelectorFragment;
import com.caltenor.multiui.views.tablet.common.appslinks.AppsLinksFragment;
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog;
import com.caltenor.multiui.views.tablet.common.schedule.ScheduleFragment;
import com.caltenor.multiui.views.tablet.kinder.clases.ClassesKinderFragment;
import com.caltenor.multiui.views.tablet.kinder.dashboard.DashboardKinderFragment;

import java.util.ArrayList;
import java.util.List;

public class KinderMainActivityHelper {

    /**
     * Owner activity; its fragment fields, toolbar toggles and selectorFragment are read and
     * written by the show methods.
     */
    private KinderMainActivity activity;
    /**
     * View binding used only to reach the toolbar logo, selector row and title views.
     */
    private ActivityMainKinderBinding binding;
    /**
     * Starts false and becomes true once logout starts LoginActivity; callers can reset it through
     * the setter.
     */
    private Boolean isLoginActivityLaunched = false;
    /**
     * Tag given to the image recognition fragment on commit, so onMediaPlayerWasClosed can look it
     * up later.
     */
    private final String TAG_RECOGNITION_ML_TAG = "ImageMLFragment";

    KinderMainActivityHelper(
            ActivityMainKinderBinding binding,
            KinderMainActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    public Boolean getIfLoginActivityIsLaunched() {
        return isLoginActivityLaunched;
    }

    public void setIsLoginActivityLaunched(Boolean isLoginActivityLaunched) {
        this.isLoginActivityLaunched = isLoginActivityLaunched;
    }

    /**
     * Steps run in order: sync flags first, then cancelling any running sync, then clearing cached
     * classes, then stats and session teardown, and finally starting the login screen. The
     * activity itself is not finished here.
     */
    public void logout() {

        if (SyncManagerFragment.isTreeSynchro) {
            SyncManagerFragment.isTreeSynchro = false;
        }
        // Static flag on SyncManagerFragment, so it is visible to that class outside this helper.
        SyncManagerFragment.isUserLogout = true;
        // Any exception from checking or cancelling sync is only printed, so logout always
        // continues past this block.
        try {
            if (CronoSynchronizator.sharedInstance().isSynchronizationExecuting()) {
                    CronoSynchronizator.sharedInstance().cancelCurrentSynchronization();
            }
        } catch (Exception e) { e.printStackTrace(); }
        // After this, showClasesKinder cannot run until classes is set again, because it copies
        // this list.
        UnoiApplication.classes = null;
        // If trackAppLogout throws, disableLocalSessionExpiration is skipped and the exception
        // goes to Crashlytics instead.
        try { CronoManagerStats.sharedInstance().trackAppLogout();
            CronoLocalSession.disableLocalSessionExpiration();
        } catch (CaltenorBINotDefinedException e) { FirebaseCrashlytics.getInstance().recordException(e); }

        // The lambda is handed to the session manager, which decides when it runs; it refreshes
        // Crashlytics keys with the current reachability status and user.
        CronoSessionManager.sharedInstance().logout(() -> {
            CrashlyticsManager.INSTANCE.setCrashlyticsKeyValues(CronoReachability.sharedInstance().getReachableStatus());
            CrashlyticsManager.INSTANCE.setActualUserKeyValue();
        });
        // Started right after session logout is requested, without waiting for the callback above.
        Intent intentLoginActivity = new Intent(activity, LoginActivity.class);
        activity.startActivity(intentLoginActivity);
        this.isLoginActivityLaunched = true;
    }

    /**
     * Builds a localized yes/no confirmation; only accept acts, and cancel does nothing beyond the
     * dialog's own handling.
     */
    public void showLogoutDialog(AppCompatActivity activityAppCompat) {
        GenericDialog dialog = new GenericDialog();
        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.LOGOUT));
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.LOGOUT_MESSAGE));
        dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES));
        dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO));
        dialog.setListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onAcceptClick() {
                // Goes through the static KinderMainActivity.instance, not the activity field or
                // the activityAppCompat argument.
                KinderMainActivity.instance.authorizeConnectLogout();
            }

            @Override
            public void onCancelClick() {

            }
        });
        // Shown with an empty fragment tag on the given activity's support fragment manager.
        dialog.show(activityAppCompat.getSupportFragmentManager(), "");
    }

    /**
     * Home screen: shows the left menu, settings, search and logout controls, with a transparent
     * toolbar and the logo in the center.
     */
    public void showDashboard() {
        clearBackStack(activity.getSupportFragmentManager());
        activity.setTransparentBackgroundToolbar(true);
        activity.showMenuLefft();
        activity.showToolBar();
        activity.showSettingsButton();
        activity.showSearchOption();
        activity.showLogoutButton();
        activity.hideToolbarLeftOptionBack();

        showLogo();

        // Created once and reused, so the dashboard keeps the same fragment instance across
        // visits.
        if (null == activity.dashboardKinderFragment) {
            activity.dashboardKinderFragment = DashboardKinderFragment.newInstance();
        }

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, activity.dashboardKinderFragment);
        // After clearBackStack this is the only back stack entry, so the stack stays one deep
        // whenever a show method has just run.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Shows the classes screen with the class selector in the toolbar; cc is the preselected class
     * and subject is forwarded to the fragment.
     */
    public void showClasesKinder(CronoClass cc, CronoSubject subject) {
        clearBackStack(activity.getSupportFragmentManager());
        activity.setTransparentBackgroundToolbar(false);
        activity.hideMenuLefft();
        activity.showToolBar();
        activity.hideSettingsButton();
        activity.closeDrawer();
        activity.showToolbarLeftOptionBack();

        if (activity.clasesKinderFragment == null) {
            activity.clasesKinderFragment = ClassesKinderFragment.newInstance();
        }
        // The selector gets a fresh ArrayList copy of UnoiApplication.classes, which must be
        // non-null, since the ArrayList copy constructor throws NullPointerException on null. The
        // cached classes fragment is the selector listener.
        showSelector(new ArrayList<>(UnoiApplication.classes), cc, LanguageManager.sharedInstance().localize(R.string.CLASSES), activity.clasesKinderFragment);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, activity.clasesKinderFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        // Stack trace index 0 is getStackTrace and index 1 is this method, so index 2 is normally
        // whoever called showClasesKinder; the same pattern is used in the other show methods.
        CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), ScreenConstants.MyClasses);
        AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.MyClasses);

        // Selection is set after the commit is queued; commit runs asynchronously, so these
        // setters act on the cached instance before or after it is attached.
        activity.clasesKinderFragment.setClassSelected(cc);
        activity.clasesKinderFragment.setCronoSubjectSelected(subject);
    }

    /**
     * Schedule screen hides the whole toolbar but still sets its title text.
     */
    public void showHorarioFragment() {
        clearBackStack(activity.getSupportFragmentManager());
        activity.setTransparentBackgroundToolbar(false);
        activity.hideMenuLefft();
        activity.hideToolBar();
        activity.hideSettingsButton();
        activity.closeDrawer();
        showTitle(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_TITULO));

        if (activity.horarioKinderFragment == null) {
            activity.horarioKinderFragment = ScheduleFragment.newInstance();
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, activity.horarioKinderFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), ScreenConstants.Schedule);
        AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Schedule);
    }

    public void showQrFragment() {
        clearBackStack(activity.getSupportFragmentManager());
        activity.setTransparentBackgroundToolbar(false);
        activity.showToolBar();
        activity.hideMenuLefft();
        activity.hideSettingsButton();
        activity.hideSearchOption();
        activity.closeDrawer();
        activity.showToolbarLeftOptionBack();
        showTitle(LanguageManager.sharedInstance().localize(R.string.TITLE_BIDI));
        // A new QR fragment is built on every call and no reference to it is kept.
        QrReaderFragment qrReaderFragment = QrReaderFragment.newInstance();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, qrReaderFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), ScreenConstants.Camera);
        AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Camera);
    }

    public void showEnlacesFragment() {
        clearBackStack(activity.getSupportFragmentManager());
        activity.setTransparentBackgroundToolbar(false);
        activity.showToolBar();
        activity.hideMenuLefft();
        activity.hideSettingsButton();
        activity.closeDrawer();
        activity.showToolbarLeftOptionBack();
        showTitle(LanguageManager.sharedInstance().localize(R.string.MENU_OPTION_LINKS));
        // Unlike the cached screens, a new links fragment replaces the stored one on every call.
        activity.appslinksFragment = AppsLinksFragment.Companion.newInstance();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, activity.appslinksFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), ScreenConstants.Links);
        AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Links);
    }

    public void showImageRecognitionFragment() {
        clearBackStack(activity.getSupportFragmentManager());
        activity.setTransparentBackgroundToolbar(false);
        activity.showToolBar();
        activity.hideMenuLefft();
        activity.hideSettingsButton();
        activity.hideSearchOption();
        activity.closeDrawer();
        activity.showToolbarLeftOptionBack();
        showTitle(LanguageManager.sharedInstance().localize(R.string.ml_menu_left_ar_option));

        // A new instance on every call; the tag lets later lookups find whichever instance is
        // attached at that time.
        ImageRecognitionMlFragment imageRecognitionMlFragment = new ImageRecognitionMlFragment();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, imageRecognitionMlFragment, TAG_RECOGNITION_ML_TAG);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        // Logged under the same Camera screen constant as the QR reader.
        CrashlyticsManager.INSTANCE.infoLog(Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), ScreenConstants.Camera);
        AnalyticsManager.INSTANCE.logCurrentScreen(ScreenConstants.Camera);
    }

    /**
     * Forwards a media player close event to the image recognition fragment if one is attached
     * under its tag, and does nothing otherwise. The cast assumes only that fragment uses the tag.
     */
    public void onMediaPlayerWasClosed(AppCompatActivity activityAppCompat) {
        Fragment fragment = activityAppCompat.getSupportFragmentManager().findFragmentByTag(TAG_RECOGNITION_ML_TAG);
        if (fragment != null)
            ((ImageRecognitionMlFragment)fragment).mediaPlayerCosed();
    }

    /**
     * The logo, selector and title methods each leave exactly one of the three toolbar center
     * views visible.
     */
    public void showLogo() {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.ivToolbarLogo.setVisibility(View.VISIBLE);
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.llSelectorTop.setVisibility(View.GONE);
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.tvToolbarTitle.setVisibility(View.GONE);
    }

    /**
     * Switches the toolbar center to the selector row and sets up the activity's selectorFragment
     * in order: title, selected item, listener, then items. selectorFragment must already exist on
     * the activity.
     */
    public void showSelector(List<Object> items, Object itemSelected, String title, SelectorFragment.OnSelectorFragmentListener listener) {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.ivToolbarLogo.setVisibility(View.GONE);
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.tvToolbarTitle.setVisibility(View.GONE);
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.llSelectorTop.setVisibility(View.VISIBLE);
        activity.selectorFragment.setTitle(title);
        activity.selectorFragment.setItemSelected(itemSelected);
        activity.selectorFragment.setListener(listener);
        activity.selectorFragment.setItems(items);
    }

    /**
     * Switches the toolbar center to a plain text title.
     */
    public void showTitle(String title) {
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.ivToolbarLogo.setVisibility(View.GONE);
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.llSelectorTop.setVisibility(View.GONE);
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.tvToolbarTitle.setVisibility(View.VISIBLE);
        binding.lyMainKinder.kinderAppBarMainIncludeToolbar.tvToolbarTitle.setText(title);
    }

    /**
     * Pops back to the first entry inclusive, emptying the stack. For example, entries [dashboard,
     * classes] pop to nothing, and the caller's next replace adds one new entry. The pop is
     * queued, and the caller's later commit runs after it. An empty stack is left as it is.
     */
    private static void clearBackStack(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(0);
            fragmentManager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

}
