package com.caltenor.multiui.commons

import android.app.Activity
import android.app.Application
import android.content.Context
import com.caltenor.common.constants.CRONO_SKIN_KINDER
import com.caltenor.common.extension.isCompartir
import com.caltenor.common.extension.isCrescemos
import com.caltenor.common.extension.isEducate
import com.caltenor.common.extension.isFariasBrito
import com.caltenor.common.extension.isKepler
import com.caltenor.common.extension.isUNOi
import com.caltenor.crono.CronoSDKManager
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.crono.stats.CronoTypeStat
import com.caltenor.multiui.commons.secure.SecurePreferences
import com.caltenor.multiui.di.SECURE_PREFERENCES_INSTANCE
import com.caltenor.multiui.di.createActivitiesGroup
import com.caltenor.multiui.di.cronoModule
import com.caltenor.multiui.di.dataModule
import com.caltenor.multiui.di.domainModule
import com.caltenor.multiui.di.viewModelModule
import com.caltenor.multiui.di.webViewModule
import com.caltenor.multiui.model.Book
import com.caltenor.multiui.model.Lessons
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.tablet.kinder.KinderMainActivity
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import io.realm.Realm
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named

open class UnoiApplication : Application() {

    private var sdkInitialized = false

    override fun onCreate() {
        super.onCreate()
        // Set first: LanguageManager localises nothing while it is null.
        instance = this
        val koin = startKoin {
            androidContext(this@UnoiApplication)
            modules(cronoModule, domainModule, dataModule, viewModelModule, webViewModule, createActivitiesGroup)
        }.koin
        securePreferences = SecurePreferences(koin.get(named(SECURE_PREFERENCES_INSTANCE)))
        // Storage needs Realm initialised before the SDK's storage manager opens it.
        Realm.init(this)
        CronoManagerStats.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        initSDK()
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /**
     * Sets up the Crono SDK with the secure preferences and its usage statistics (Google Analytics
     * and Caltenor BI). Later calls do nothing.
     */
    fun initSDK() {
        if (sdkInitialized) return
        CronoSDKManager.setUp(this, securePreferences!!)
        CronoManagerStats.cronoManagerStatsWithStatTypes(
            arrayListOf(CronoTypeStat.GoogleAnalytics, CronoTypeStat.CaltenorBI), false)
        sdkInitialized = true
    }

    companion object {
        @JvmField
        var instance: UnoiApplication? = null

        @JvmField
        var securePreferences: SecurePreferences? = null

        /**
         * The user's classes at the active level, filled by loadClassesStructure and cleared on logout.
         */
        @JvmField
        var classes: ArrayList<CronoClass>? = null

        /**
         * The session built during login.
         */
        var sessionActive: CronoSession? = null

        @JvmField
        var currentLessonsInHtml: ArrayList<Lessons>? = null

        @JvmField
        var book: Book? = null

        @JvmStatic
        fun getInstance(): UnoiApplication? = instance

        /**
         * Whether the active level of the current session uses the kindergarten skin.
         */
        fun isKinder(): Boolean =
            CronoSessionManager.sharedInstance().currentSession?.activeLevel?.identification
                ?.let { it in CRONO_SKIN_KINDER } == true

        fun isUNOi(context: Context): Boolean = context.isUNOi()

        fun isCompartir(context: Context): Boolean = context.isCompartir()

        fun isKepler(context: Context): Boolean = context.isKepler()

        fun isFariasBrito(context: Context): Boolean = context.isFariasBrito()

        fun isEducate(context: Context): Boolean = context.isEducate()

        fun isCrescemos(context: Context): Boolean = context.isCrescemos()

        /**
         * Parses Configuration.xml again from the downloaded peripherals.
         */
        fun loadConfigurationFromXML(context: Context) {
            CronoConfigurationCaltenor.sharedInstance().parseConfigurationFromDefaultPath()
        }

        /**
         * Fills classes with the current user's classes (an admin's of all active levels, others' of
         * the active level), then hands them to the main screen on its UI thread. Runs on a
         * background thread.
         */
        @JvmStatic
        fun loadClassesStructure(activity: Activity?) {
            val session = CronoSessionManager.sharedInstance().currentSession
            val loaded = if (session.loggedRole.identification == 26) {
                CronoContent.sharedInstance().getClassesForAdmin(session.user, session.levels)
            } else {
                CronoContent.sharedInstance().getClassesForUser(session.user, session.activeLevel.identification)
            }
            classes = loaded
            activity?.runOnUiThread {
                when (activity) {
                    is KinderMainActivity -> activity.setClases(loaded)
                    is ProfesorMainActivity -> activity.setClasses(loaded)
                    is SmartphoneActivity -> activity.setClasses(loaded)
                }
            }
        }
    }
}
