package com.caltenor.multiui.views.common

import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.storage.CronoStorageUtils
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoGrade
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSchool
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.SchoolSessions
import com.caltenor.multiui.managers.synchManager.SynchManager
import com.caltenor.crono.communication.event.manager.CronoEventBus
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.menus.settings.SyncManagerFragment
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import java.io.File
import java.io.RandomAccessFile

/**
 * The state a successful login leaves on the device (the licence check stays in force, so tests start
 * behind it), for the school of stubs/.../data/school.json: the session of the signed-in user, the
 * sessions of the students who signed in on this device before, the classes of level 3 stored through
 * CronoStorageManager (some resources downloaded, some not) and the login's flags.
 *
 * Level 3: class 501 "3º B", Aritmética with Números (901 downloaded, 64 MiB; 902 not) and Geometría
 * (906 not), and a library Lecturas (903 not) holding Diccionarios (904 downloaded); class 502 "4º B",
 * Ciencias with Plantas (905 not). Level 5 (the user's other level): class 503 "1º ESO", Física with
 * Energía (907 and 13472310 downloaded, 13465542 not: the last two are named by the built-in keyword map
 * of image recognition). Every resource downloads from a file the content server stand-in has.
 */
object SignedInDevice {
    const val TEACHER = 70001L
    const val ADMIN = 70004L
    const val LEVEL = 3
    const val OTHER_LEVEL = 5

    fun teacher() = signIn(user(TEACHER, "profesor.demo", "Laura", "Gómez", 18, "Profesor"))
    fun admin() = signIn(user(ADMIN, "admin.demo", "Carlos", "Rincón", 26, "Administrador"))

    private fun role(id: Int, name: String) = CronoRole(id).apply { this.name = name; code = name.uppercase() }

    private fun user(id: Long, login: String, name: String, surname: String, roleId: Int, roleName: String) =
        CronoUser(id, login, name, surname, "America/Bogota").apply { roles = arrayListOf(role(roleId, roleName)) }

    private fun session(user: CronoUser) = CronoSession().apply {
        this.user = user
        token = "t"
        school = CronoSchool().apply { schoolId = 1501; school = "Colegio Los Almendros"; countryId = 2; country = "Colombia" }
        levels = arrayListOf(level(LEVEL, "Primaria", user, grade(301, "Primero"), grade(302, "Segundo")),
            level(OTHER_LEVEL, "Secundaria", user, grade(501, "Séptimo")))
        setUserActiveLevel(levels[0])
        setLoggedMainRoleFrom(levels[0].roles, user.roles[0].identification.toLong())
    }

    private fun level(id: Int, name: String, user: CronoUser, vararg grades: CronoGrade) = CronoLevel().apply {
        identification = id; this.name = name; schoolCompanyId = 6; schoolPeriodId = 24; schoolPeriod = "2024-2025"
        schoolPeriodActive = true; schoolId = 1501; userId = user.identification; roles = ArrayList(user.roles)
        this.grades = arrayListOf(*grades)
    }

    private fun grade(id: Int, name: String) = CronoGrade(id).apply { this.name = name }

    private fun signIn(user: CronoUser): CronoSession {
        // Students who signed in on this device earlier: their sessions stay stored.
        listOf(user(70002, "alumno.uno", "Mateo", "Pérez", 16, "Alumno").apply { passwordRaw = "sol-123" },
            user(70003, "alumno.dos", "Sofía", "Díaz", 16, "Alumno").apply { passwordRaw = "luna-456" })
            .forEach { CronoStorageManager.sharedInstance().saveSession(session(it)) }
        // As in a new process, the sync screen's manager has no queue nor an error alert left from earlier tests.
        CronoEventBus.unsubscribe(SynchManager.getInstance())
        SynchManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Nor the configuration an earlier test parsed, nor the language (and locale) its main screen took from it.
        CronoConfigurationCaltenor.sharedInstance().reset()
        LanguageManager.sharedInstance().changeLanguage("en")
        val session = session(user)
        CronoSessionManager.sharedInstance().setActiveSession(session)
        UnoiApplication.sessionActive = session
        storeContent(user)
        UnoiApplication.securePreferences!!.put("FROM_LOGIN", false)
        UnoiApplication.securePreferences!!.put("Class", true)
        return session
    }

    /**
     * Forgets the stored content, the content cache and the session, and what synchronisations leave in
     * the process (installed language, parsed configuration, the sync screen's flags), for the tests that follow.
     */
    fun leave() {
        SchoolSessions.forgetContent()
        CronoSessionManager.sharedInstance().logout {}
        File(CronoStoragePaths.getPathPeripheralsLanguages()).deleteRecursively()
        LanguageManager.sharedInstance().changeLanguage("en")
        CronoConfigurationCaltenor.sharedInstance().reset()
        SyncManagerFragment.isTreeSynchro = false
        SyncManagerFragment.isDownload = false
        SyncManagerFragment.isSynchroMinimized = false
        SyncManagerFragment.showInSmartphone = false
    }

    /** A resource of the content server; a downloaded one has its file where the resources processor puts it. */
    fun resource(id: Long, title: String, size: Long, downloaded: Boolean) = CronoResource().apply {
        identification = id; this.title = title; format = "application/pdf"; this.size = size
        isTeacherAvailableOffline = true; isStudentAvailableOffline = true
        externalLocation = "https://www.external-server.example/files/resources/8101/fichas-sumas.pdf" // a file the content server has
        if (downloaded) {
            nameFileInDisc = CronoStorageUtils.generateNameFileForResource(this) + ".pdf"
            internalRelativeLocation = nameFileInDisc
            RandomAccessFile(File(CronoStoragePaths.getPathContentFiles(), nameFileInDisc), "rw").use { it.setLength(size) }
        }
    }

    private fun project(id: Long, title: String, vararg resources: CronoResource) = CronoProject().apply {
        identification = id; this.title = title; this.resources = arrayListOf(*resources); additionalResources = ArrayList()
    }

    private fun subject(id: Long, name: String, vararg projects: CronoProject) = CronoSubject().apply {
        identification = id; this.name = name; this.projects = arrayListOf(*projects)
    }

    private fun storeContent(user: CronoUser) {
        val r = listOf(resource(901, "Sumas", 64L shl 20, true), resource(902, "Restas", 4096, false),
            resource(903, "Cuento", 8192, false), resource(904, "Diccionario", 1024, true),
            resource(905, "Plantas", 16384, false), resource(906, "Figuras", 32768, false), resource(907, "Energía", 512, true),
            resource(13472310, "Números arábigos", 2048, true), resource(13465542, "Frutas y verduras", 2048, false)).associateBy { it.identification }
        val teacher = CronoUser(TEACHER, "profesor.demo", "Laura", "Gómez", "").apply { roles = arrayListOf(role(18, "Profesor")) }
        val classes = listOf(
            CronoClass().apply {
                identification = 501; name = "3º B"; order = 1; levelId = LEVEL.toLong(); teachers = arrayListOf(teacher)
                subjects = arrayListOf(subject(601, "Aritmética", project(801, "Números", r[901]!!, r[902]!!), project(802, "Geometría", r[906]!!)))
                libraryCollections = arrayListOf(CronoCollection(1001, "Lecturas").apply {
                    resources = arrayListOf(r[903]!!)
                    addChildCollection(CronoCollection(1002, "Diccionarios").apply { resources = arrayListOf(r[904]!!) })
                })
            },
            CronoClass().apply {
                identification = 502; name = "4º B"; order = 2; levelId = LEVEL.toLong(); teachers = arrayListOf(teacher)
                subjects = arrayListOf(subject(603, "Ciencias", project(804, "Plantas", r[905]!!)))
            },
            CronoClass().apply {
                identification = 503; name = "1º ESO"; order = 3; levelId = OTHER_LEVEL.toLong(); teachers = arrayListOf(teacher)
                subjects = arrayListOf(subject(604, "Física", project(805, "Energía", r[907]!!, r[13472310]!!, r[13465542]!!)))
            })
        check(CronoStorageManager.sharedInstance().saveEntities(ArrayList<Any>(r.values + classes + user)))
        CronoContent.sharedInstance().syncLoadContent()
    }
}
