/*
 * Drives the teacher main screen for ProfesorMainActivity by swapping the fragment in
 * fragment_container, switching the toolbar between three modes (logo, class selector or title)
 * and running the logout sequence. Each show method follows the same order. It clears the back
 * stack, adjusts toolbar, right menu and drawer through ProfesorMainActivity.instance, picks the
 * toolbar mode, then replaces the fragment with addToBackStack(null) and commits. Most also log
 * the screen to Crashlytics and Analytics. The activity singleton and the injected binding are the
 * shared state, so every show call depends on ProfesorMainActivity.instance being set. Logout
 * finishes in a coroutine and then records that LoginActivity was started.
 */
package com.caltenor.multiui.views.tablet.profesor

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.caltenor.common.constants.ScreenConstants
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.session.CronoLocalSession
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.crono.synchronization.CronoReachability
import com.caltenor.crono.synchronization.CronoSynchronizator
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.repository.WidgetConnectionRepository
import com.caltenor.multiui.data.repository.WidgetProfileRepository
import com.caltenor.multiui.databinding.ActivityMainProfesorBinding
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import com.caltenor.multiui.views.common.login.presentation.ui.LoginActivity
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.multiui.views.common.mlkit.ImageRecognitionMlFragment
import com.caltenor.multiui.views.common.qr.QrReaderFragment
import com.caltenor.multiui.views.common.tracebackup.TraceBackupFragment
import com.caltenor.multiui.views.tablet.common.SelectorFragment
import com.caltenor.multiui.views.tablet.common.appslinks.AppsLinksFragment
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.common.schedule.ScheduleFragment
import com.caltenor.multiui.views.tablet.profesor.clases.TeacherClassFragment
import com.caltenor.multiui.views.tablet.profesor.dashboard.DashboardProfesorFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Same value as the tag literal that showClasesProfesor passes when adding TeacherClassFragment,
 * so a lookup by this tag finds that fragment.
 */
const val TRANSACTION_TAG = "CLASS"

class TeacherMainActivityHelper(private val binding: ActivityMainProfesorBinding) {

    /**
     * Set to true at the end of logout, after LoginActivity has been started. Callers read and
     * reset it through the getter and setter below.
     */
    private var isLoginActivityLaunched: Boolean = false
    /**
     * Resolved from Koin on the first access to value, not at construction. In this class only
     * onClickOpenResource uses it.
     */
    private val getSharedPreferenceLazy: Lazy<GetSharedPreference> = KoinJavaComponent.inject(GetSharedPreference::class.java)
    /**
     * showImageRecognitionFragment adds its fragment under this tag, and onMediaPlayerWasClosed
     * finds it again here, because that fragment is not kept in an activity field.
     */
    private val TAG_RECOGNITION_ML_TAG = "ImageMLFragment"

    fun getIfLoginActivityIsLaunched(): Boolean = isLoginActivityLaunched

    fun setIsLoginActivityLaunched(value: Boolean) {
        isLoginActivityLaunched = value
    }

    /**
     * Tears the session down in two phases: synchronous clean-up first, then a coroutine that
     * uploads widget data before the session is closed. The user, level and school ids are read
     * here, while the session is still active, because the repositories need them and
     * CronoSessionManager.logout only runs later in the finally block.
     */
    fun logout(activity: AppCompatActivity) {
        // Drops the cached class list, which showClasesProfesor hands to the toolbar selector, so
        // a selector shown after this gets null items.
        UnoiApplication.classes = null
        SyncManagerFragment.isUserLogout = true
        if (SyncManagerFragment.isTreeSynchro) {
            SyncManagerFragment.isTreeSynchro = false
        }
        // Cancelling a running sync, tracking the logout and disabling local session expiry share
        // one try. A throw only prints a stack trace and logout goes on, but it skips the
        // remaining steps of the three.
        try {
            if (CronoSynchronizator.sharedInstance().isSynchronizationExecuting) {
                CronoSynchronizator.sharedInstance().cancelCurrentSynchronization()
            }
            CronoManagerStats.sharedInstance().trackAppLogout()
            CronoLocalSession.disableLocalSessionExpiration()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val user = CronoSessionManager.sharedInstance().user
        val level = CronoSessionManager.sharedInstance().currentSession.activeLevel
        val school = CronoSessionManager.sharedInstance().currentSession.school
        val widgetConnectionRepository = WidgetConnectionRepository(
            user.identification,
            level.identification,
            school.schoolId
        )
        val widgetProfileRepository = WidgetProfileRepository(
            user.identification,
            level.identification,
            school.schoolId
        )
        // A new MainScope is created on every call and is not cancelled by the activity lifecycle.
        // Failures in either widget upload are swallowed, and the finally block still closes the
        // session and starts LoginActivity, so the user is logged out even when the upload throws.
        MainScope().launch {
            try {
                widgetProfileRepository.updateWidgetInformation()
                 widgetConnectionRepository.updateConnection()
            } catch (e: Exception){
                e.printStackTrace()
            } finally {
                // The block passed to logout refreshes the Crashlytics keys for reachability
                // status and for the current user.
                CronoSessionManager.sharedInstance().logout {
                    CrashlyticsManager.setCrashlyticsKeyValues(CronoReachability.sharedInstance().reachableStatus)
                    CrashlyticsManager.setActualUserKeyValue()
                }
                val mainIntent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(mainIntent)
                // Set only after startActivity, so getIfLoginActivityIsLaunched reports true only
                // once the login screen has been requested.
                isLoginActivityLaunched = true
            }
        }
    }

    /**
     * Counts each distinct resource once per user and level. The total rises only when itemId is
     * not yet in the opened set, and the id is saved afterwards. Example: opened {5, 9} with total
     * 2; opening 7 gives total 3, and opening 5 again leaves it at 3.
     * DashboardProfesorViewModel.addUserMainWidget reads this total for the user widget.
     */
    fun onClickOpenResource(itemId: Long) {
        val user = CronoSessionManager.sharedInstance().user
        val level = CronoSessionManager.sharedInstance().currentSession.activeLevel
        getSharedPreferenceLazy.value.let {
            val openedResources: Set<Long> = it.getOpenedResource(user.identification, level.identification)
            if (!openedResources.contains(itemId)) {
                val consumedResources: Int = it.getTotalConsumedResources(user.identification, level.identification)
                getSharedPreferenceLazy.value.saveTotalConsumedResources(user.identification, level.identification, consumedResources + 1)
            }
            getSharedPreferenceLazy.value.saveOpenedResource(itemId, user.identification, level.identification)
        }
    }

    /**
     * Shows a localized yes/no dialog with an empty tag. Only accept acts, by calling
     * ProfesorMainActivity.instance.authorizeConnectLogout; the cancel callback does nothing here.
     */
    fun showLogoutDialog(context: AppCompatActivity) {
        val dialog: GenericDialog = GenericDialog()
        dialog.setTitleText(LanguageManager.sharedInstance().localize(R.string.LOGOUT))
        dialog.setMessageText(LanguageManager.sharedInstance().localize(R.string.LOGOUT_MESSAGE))
        dialog.setAcceptText(LanguageManager.sharedInstance().localize(R.string.YES))
        dialog.setCancelText(LanguageManager.sharedInstance().localize(R.string.NO))
        dialog.setListener(object : GenericDialog.GenericDialogListener {
            override fun onAcceptClick() {
                ProfesorMainActivity.instance.authorizeConnectLogout()
            }
            override fun onCancelClick() {}
        })
        dialog.show(context.supportFragmentManager, "")
    }

    /**
     * Home screen. It uses a transparent toolbar in logo mode and hides the user/type header,
     * which the schedule, classes, QR, image recognition and links screens show.
     */
    fun showDashboard() {
        val mainContext = ProfesorMainActivity.instance
        clearBackStack(mainContext.supportFragmentManager)
        mainContext.setTransparentBackgroundToolbar(true)
        showLogo()
        mainContext.showRightMenu(true)
        binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.root.hide()
        // Each call creates a fresh dashboard fragment and stores it on the activity, replacing
        // any earlier instance.
        mainContext.dashboardProfesorFragment = DashboardProfesorFragment.newInstance()
        val transaction = mainContext.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, mainContext.dashboardProfesorFragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Schedule screen. It uses an opaque toolbar with the header and right menu shown, closes the
     * drawer and sets a localized title, then swaps the fragment and logs the Schedule screen.
     */
    fun showHorarioFragment() {
        val mainContext = ProfesorMainActivity.instance
        clearBackStack(mainContext.supportFragmentManager)
        mainContext.setTransparentBackgroundToolbar(false)
        binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.root.show()
        mainContext.showRightMenu(true)
        mainContext.closeDrawer()
        showTitle(LanguageManager.sharedInstance().localize(R.string.SCHEDULE_TITULO))
        mainContext.scheduleFragment = ScheduleFragment.newInstance()
        val transaction = mainContext.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, mainContext.scheduleFragment)
        transaction.addToBackStack(null)
        transaction.commit()
        // Logs the class and method name from the frame at index 2 of the current thread's stack
        // trace, together with the screen constant.
        CrashlyticsManager.infoLog(
            Thread.currentThread().stackTrace[2].className,
            Thread.currentThread().stackTrace[2].methodName,
            ScreenConstants.Schedule
        )
        AnalyticsManager.logCurrentScreen(ScreenConstants.Schedule)
    }

    /**
     * Trace backup screen. It hides the whole toolbar through the activity instead of toggling
     * only the user/type header, and it logs to Crashlytics but not to Analytics.
     */
    fun showTraceBackupFragment() {
        val mainContext = ProfesorMainActivity.instance
        clearBackStack(mainContext.supportFragmentManager)
        mainContext.setTransparentBackgroundToolbar(false)
        mainContext.hideToolBar()
        mainContext.closeDrawer()
        showTitle(LanguageManager.sharedInstance().localize(R.string.trace_manager))

        mainContext.traceBackupFragment = TraceBackupFragment.newInstance()
        val transaction = mainContext.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, mainContext.traceBackupFragment)
        transaction.addToBackStack(null)
        transaction.commit()
        CrashlyticsManager.infoLog(
            Thread.currentThread().stackTrace[2].className,
            Thread.currentThread().stackTrace[2].methodName,
            ScreenConstants.Schedule
        )
    }

    /**
     * Opens the classes screen with the class selector in the toolbar. The selector lists
     * UnoiApplication.classes, preselects cronoClassSelected and uses the new TeacherClassFragment
     * as its listener. cronoContentSelected is typed Any?, and the branches below dispatch on its
     * runtime type.
     */
    fun showClasesProfesor(
        cronoClassSelected: CronoClass?,
        cronoContentSelected: Any?,
        cronoSubjectSelected: CronoSubject?
    ) {
        val mainContext = ProfesorMainActivity.instance
        clearBackStack(mainContext.supportFragmentManager)
        mainContext.setTransparentBackgroundToolbar(false)
        binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.root.show()
        mainContext.showRightMenu(true)
        mainContext.closeDrawer()
        mainContext.teacherClassFragment = TeacherClassFragment.newInstance()
        showSelector(
            UnoiApplication.classes,
            cronoClassSelected,
            LanguageManager.sharedInstance().localize(R.string.CLASSES),
            mainContext.teacherClassFragment
        )
        // Tag "CLASS" equals TRANSACTION_TAG.
        val transaction = mainContext.supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment_container,
            mainContext.teacherClassFragment,
            "CLASS"
        )
        transaction.addToBackStack(null)
        transaction.commit()
        // commit only schedules the transaction. When this method runs on the main thread, these
        // fields are therefore set on the new fragment before the transaction executes.
        mainContext.teacherClassFragment.selectedClass = cronoClassSelected
        mainContext.teacherClassFragment.cronoSubjectSelected = cronoSubjectSelected
        // For a project or task, the subject is replaced by the one looked up from the content's
        // subjectId, overriding the cronoSubjectSelected argument. Each branch then calls
        // selectSection and returns early.
        if (cronoContentSelected is CronoProject) {
            mainContext.teacherClassFragment.cronoSubjectSelected = CronoContent.sharedInstance()
                .getSubject(cronoContentSelected.subjectId)
            mainContext.teacherClassFragment.setCronoProjectSelected(cronoContentSelected as CronoProject?)
            mainContext.teacherClassFragment.selectSection()
            return
        }
        if (cronoContentSelected is CronoTask) {
            mainContext.teacherClassFragment.cronoSubjectSelected = CronoContent.sharedInstance()
                .getSubject(cronoContentSelected.subjectId)
            mainContext.teacherClassFragment.setCronoTaskSelected(cronoContentSelected as CronoTask?)
            mainContext.teacherClassFragment.selectSection()
            return
        }
        // A collection keeps the subject passed in, then selects its section and returns.
        if (cronoContentSelected is CronoCollection) {
            mainContext.teacherClassFragment.setCronoCollection(cronoContentSelected)
            mainContext.teacherClassFragment.selectSection()
            return
        }
        // Reached only when cronoContentSelected is null or none of project, task or collection,
        // so only then is the MyClasses screen logged.
        CrashlyticsManager.infoLog(
            Thread.currentThread().stackTrace[2].className,
            Thread.currentThread().stackTrace[2].methodName,
            ScreenConstants.MyClasses
        )
        AnalyticsManager.logCurrentScreen(ScreenConstants.MyClasses)
    }

    // Pops the whole back stack, including its first entry
    private fun clearBackStack(fragmentManager: FragmentManager) {
        // The guard is needed because getBackStackEntryAt(0) throws on an empty stack.
        // popBackStack is queued rather than run at once, and the caller's following commit is
        // queued after it. The pop therefore runs first and the new screen ends up as the only
        // entry.
        if (fragmentManager.backStackEntryCount > 0) {
            val entry = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * QR screen. It follows the same steps as the schedule screen but hides the right menu, and it
     * is logged as the Camera screen.
     */
    fun showQrFragment() {
        val mainContext = ProfesorMainActivity.instance
        clearBackStack(mainContext.supportFragmentManager)
        mainContext.setTransparentBackgroundToolbar(false)
        binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.root.show()
        mainContext.showRightMenu(false)
        mainContext.closeDrawer()
        showTitle(LanguageManager.sharedInstance()
            .localize(R.string.TITLE_BIDI))
        mainContext.qrReaderFragment = QrReaderFragment.newInstance()
        val transaction = mainContext.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, mainContext.qrReaderFragment)
        transaction.addToBackStack(null)
        transaction.commit()
        CrashlyticsManager.infoLog(
            Thread.currentThread().stackTrace[2].className,
            Thread.currentThread().stackTrace[2].methodName, ScreenConstants.Camera
        )
        AnalyticsManager.logCurrentScreen(ScreenConstants.Camera)
    }

    /**
     * Image recognition screen. The fragment is created directly and kept only in the fragment
     * manager under TAG_RECOGNITION_ML_TAG, not in an activity field; like QR, it is logged as
     * Camera.
     */
    fun showImageRecognitionFragment() {
        val mainContext = ProfesorMainActivity.instance
        clearBackStack(mainContext.supportFragmentManager)
        mainContext.setTransparentBackgroundToolbar(false)
        binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.root.show()
        mainContext.showRightMenu(false)
        mainContext.closeDrawer()
        showTitle(LanguageManager.sharedInstance().localize(R.string.ml_menu_left_ar_option))
        val imageRecognitionFragment =
            ImageRecognitionMlFragment()
        val transaction = mainContext.supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment_container,
            imageRecognitionFragment,
            TAG_RECOGNITION_ML_TAG
        )
        transaction.addToBackStack(null)
        transaction.commit()
        CrashlyticsManager.infoLog(
            Thread.currentThread().stackTrace[2].className,
            Thread.currentThread().stackTrace[2].methodName,
            ScreenConstants.Camera
        )
        AnalyticsManager.logCurrentScreen(ScreenConstants.Camera)
    }

    /**
     * Passes the media player close on to the image recognition fragment while it is registered
     * under its tag. If the fragment is absent or of another type, the safe cast yields null and
     * nothing happens.
     */
    fun onMediaPlayerWasClosed(activity: AppCompatActivity) {
        (activity.supportFragmentManager.findFragmentByTag(TAG_RECOGNITION_ML_TAG) as? ImageRecognitionMlFragment)?.mediaPlayerCosed()
    }

    /**
     * Links screen. It hides the right menu like the camera screens and is logged as Links.
     */
    fun showEnlacesFragment() {
        val mainContext = ProfesorMainActivity.instance
        clearBackStack(mainContext.supportFragmentManager)
        mainContext.setTransparentBackgroundToolbar(false)
        binding.appBarMain.appBarMainIncludeToolbar.layoutToolbarTeacherIncludeUserAndType.root.show()
        mainContext.showRightMenu(false)
        mainContext.closeDrawer()
        showTitle(LanguageManager.sharedInstance().localize(R.string.MENU_OPTION_LINKS))
        mainContext.appslinksFragment = AppsLinksFragment.newInstance()
        val transaction = mainContext.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, mainContext.appslinksFragment)
        transaction.addToBackStack(null)
        transaction.commit()
        CrashlyticsManager.infoLog(
            Thread.currentThread().stackTrace[2].className,
            Thread.currentThread().stackTrace[2].methodName,
            ScreenConstants.Links
        )
        AnalyticsManager.logCurrentScreen(ScreenConstants.Links)
    }

    /**
     * The toolbar has three exclusive modes. showLogo, showSelector and showTitle each show one of
     * ivToolbarLogo, llSelectorTop and tvToolbarTitle and hide the other two.
     */
    private fun showLogo() {
        binding.appBarMain.appBarMainIncludeToolbar.ivToolbarLogo.show()
        binding.appBarMain.appBarMainIncludeToolbar.llSelectorTop.hide()
        binding.appBarMain.appBarMainIncludeToolbar.tvToolbarTitle.hide()
    }

    /**
     * Switches the toolbar to selector mode and configures the activity's selectorFragment. Title,
     * preselected item and listener are set before the items, and items may be null, as after
     * logout.
     */
    fun showSelector(
        items: List<CronoClass>?,
        itemSelected: Any?,
        titleSelector: String?,
        listener: SelectorFragment.OnSelectorFragmentListener?
    ) {
        val mainContext: ProfesorMainActivity = ProfesorMainActivity.instance
        binding.appBarMain.appBarMainIncludeToolbar.ivToolbarLogo.hide()
        binding.appBarMain.appBarMainIncludeToolbar.tvToolbarTitle.hide()
        binding.appBarMain.appBarMainIncludeToolbar.llSelectorTop.show()
        mainContext.selectorFragment.setTitle(titleSelector)
        mainContext.selectorFragment.setItemSelected(itemSelected)
        mainContext.selectorFragment.setListener(listener)
        mainContext.selectorFragment.setItems(items)
    }

    /**
     * Switches the toolbar to title mode; a null title shows empty text.
     */
    fun showTitle(title: String?) {
        binding.appBarMain.appBarMainIncludeToolbar.ivToolbarLogo.hide()
        binding.appBarMain.appBarMainIncludeToolbar.llSelectorTop.hide()
        binding.appBarMain.appBarMainIncludeToolbar.tvToolbarTitle.show()
        binding.appBarMain.appBarMainIncludeToolbar.tvToolbarTitle.text = title
    }
}
