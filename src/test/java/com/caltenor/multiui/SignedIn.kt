/*
 * Puts a device into the signed-in state used by screen tests, with content read from an inline
 * JSON document. teacher, student and admin go through signIn, which activates the session in the
 * session manager and in UnoiApplication. storeContent then parses the document with Jackson,
 * builds entities with the SDK parsers and links them by id in dependency order: users, resource
 * types, resources, periods and task types, then classes with their subjects, projects,
 * collections and tasks. Finally it saves them and loads them into CronoContent.
 * installConfiguration and installNews copy classpath files into peripheral folders independently,
 * and the top-level functions drive Robolectric's main looper and lay out RecyclerView rows for
 * assertions.
 */
package com.caltenor.multiui

import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.crono.entities.educational.CronoSchool
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.entities.processes.CronoProcessorUtil.*
import com.caltenor.multiui.commons.UnoiApplication
import com.fasterxml.jackson.databind.ObjectMapper
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/**
 * The state a successful login leaves (the licence check stays in force, so tests start behind it):
 * the session as the SIF lookup builds it, the content of the school of stubs/.../data/school.json as
 * the synchronisation stores it (documents read by the SDK's parsers, linked as its engine links
 * them, saved by CronoStorageManager), and the flags in the secure preferences once the login's
 * first synchronisation is done (classes stored, FROM_LOGIN cleared), so the main screen loads the
 * stored structure.
 *
 * Two classes of the teacher 70001: 501 "1º A" (subjects Matemáticas with two projects and Lengua,
 * a library with a sub-collection, a task due today and one next week, learners 70002 and 70003) and
 * 502 "2º B" (Ciencias, learner 70003).
 */
object SignedIn {
    /**
     * Ids of users in the document; signIn builds the signed-in user separately with the same id.
     */
    const val TEACHER = 70001L
    const val STUDENT = 70002L
    const val ADMIN = 70004L
    /** A kindergarten level id (one of CRONO_SKIN_KINDER); the school's own level 3 is primary. */
    const val KINDER_LEVEL = 21

    /**
     * The level id goes both to the session's only level and to every stored class's levelId, so
     * the classes belong to the active level; the level keeps the name Primaria whatever id is
     * given.
     */
    fun teacher(level: Int = 3) = signIn(TEACHER, "profesor.demo", "Laura", "Gómez Ruiz", role(18, "PROF", "Profesor"), level)
    fun student(level: Int = KINDER_LEVEL) = signIn(STUDENT, "alumno.uno", "Mateo", "Pérez León", role(16, "ALUM", "Alumno"), level)
    fun admin() = signIn(ADMIN, "admin.demo", "Carlos", "Rincón Vega", role(26, "ADMIN", "Administrador"), 3)

    /**
     * The id given here is also the one signIn uses to select the main role.
     */
    private fun role(id: Int, code: String, name: String) = CronoRole().apply { identification = id; this.code = code; this.name = name }

    private fun signIn(userId: Long, login: String, name: String, surname: String, role: CronoRole, levelId: Int): CronoSession {
        val session = CronoSession().apply {
            // Unlike the stored user parsed from the document, this user object gets no roles; the
            // role sits on the level.
            user = CronoUser(userId, login, name, surname, "tz")
            token = "t"
            school = CronoSchool().apply { schoolId = 1501; school = "Colegio Los Almendros"; countryId = 2; countryCode = "CO"; country = "Colombia" }
            levels = arrayListOf(CronoLevel().apply {
                identification = levelId; this.name = "Primaria"; schoolCompanyId = 6; schoolPeriodId = 24
                schoolPeriodActive = true; schoolId = 1501; this.userId = userId; roles = arrayListOf(role)
            })
            setUserActiveLevel(levels[0])
            setLoggedMainRoleFrom(levels[0].roles, role.identification.toLong())
        }
        CronoSessionManager.sharedInstance().setActiveSession(session)
        // Set in both places before content is stored, so code reading either one sees the same
        // session.
        UnoiApplication.sessionActive = session
        storeContent(levelId)
        // Set only after storeContent returns. securePreferences must already exist, or !! throws.
        UnoiApplication.securePreferences!!.put("FROM_LOGIN", false)
        UnoiApplication.securePreferences!!.put("Class", true)
        return session
    }

    /**
     * The configuration peripheral as login installs it: the content stand-in's Configuration.xml
     * in the peripherals folder, parsed.
     */
    fun installConfiguration() {
        // mkdirs lets the write succeed on a fresh device. The classpath resource must exist, or
        // !! throws NullPointerException.
        val folder = File(CronoStoragePaths.getPathPeripheralsConfiguration()).apply { mkdirs() }
        File(folder, "Configuration.xml").writeBytes(javaClass.getResourceAsStream("/com/caltenor/host/servers/data/content/peripherals/CFMM/Configuration.xml")!!.readBytes())
        // Parsed after the copy so the shared configuration reflects the new file.
        CronoConfigurationCaltenor.sharedInstance().parseConfigurationFromDefaultPath()
    }

    /** The national news peripheral as login installs it: the content stand-in's pages for teachers and students. */
    fun installNews() {
        val folder = File(CronoStoragePaths.getPathPeripheralsNewsNational()).apply { mkdirs() }
        // Both pages are copied byte for byte; a missing classpath page throws at !!.
        for (page in listOf("index_prof.html", "index_alu.html")) {
            File(folder, page).writeBytes(javaClass.getResourceAsStream("/com/caltenor/host/servers/data/content/peripherals/NN/$page")!!.readBytes())
        }
    }

    /**
     * One day in milliseconds, used to place task dates around now.
     */
    private const val DAY = 86_400_000L

    /**
     * storeContent reads now once, and tonight defaults to 23:59 today in the system time zone.
     * Task 1101 therefore runs from one day before now until tonight, so it is due today, and task
     * 1102 runs from now until eight days later. Project 801 gives its title and description
     * through lom; the other projects give a plain title. Ids 901 to 904 are not the resources
     * with the same ids in ResourcesOnDevice; for example, 903 is a video here.
     */
    private fun documents(now: Long, tonight: Long = java.time.LocalDate.now().atTime(23, 59).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()) = """
    {"users": [
      {"id": 70001, "name": "Laura", "surname1": "Gómez", "surname2": "Ruiz", "username": "profesor.demo", "sex": "F", "timestamp1": 1700000000000, "roles": [{"rol": {"id": 18}}]},
      {"id": 70002, "name": "Mateo", "surname1": "Pérez", "surname2": "León", "username": "alumno.uno", "sex": "M", "timestamp1": 1700000000000, "roles": [{"rol": {"id": 16}}]},
      {"id": 70003, "name": "Sofía", "surname1": "Díaz", "surname2": "Mora", "username": "alumno.dos", "sex": "F", "timestamp1": 1700000000000, "roles": [{"rol": {"id": 16}}]}],
     "resourceTypes": [{"id": 1, "type": "Interactivo", "timestamp1": 1700000000000}, {"id": 2, "type": "Documento", "timestamp1": 1700000000000}],
     "resources": [
      {"id": 901, "title": "Sumas interactivas", "format": "text/html", "size": "2048", "timestamp1": 1700000000000, "resourceType": 1},
      {"id": 902, "title": "Ficha de números", "format": "application/pdf", "size": "4096", "timestamp1": 1700000000000, "resourceType": 2},
      {"id": 903, "title": "Cuento animado", "format": "video/mp4", "size": "8192", "timestamp1": 1700000000000, "resourceType": 1},
      {"id": 904, "title": "Diccionario", "format": "application/msword", "size": "1024", "timestamp1": 1700000000000, "resourceType": 2}],
     "evaluationPeriods": [{"id": 1, "name": "Bimestre 1", "status": "ACTIVE", "startDate": 1693526400000, "endDate": 1735603200000, "timestamp1": 1700000000000},
                           {"id": 2, "name": "Bimestre 2", "status": "ACTIVE", "startDate": 1693526400000, "endDate": 1735603200000, "timestamp1": 1700000000000}],
     "taskTypes": [{"id": 1, "name": "Tarea", "order": 1}],
     "schoolClasses": [
      {"id": 501, "name": "1º A", "order": 1, "timestamp1": 1700000000000, "grade": {"id": 301, "name": "Primero", "timestamp1": 1700000000000},
       "teachers": [70001], "learners": [70002, 70003],
       "subjects": [
        {"id": 601, "name": "Matemáticas", "order": 1, "color": "#E53935", "timestamp1": 1700000000000, "projects": [
          {"id": 801, "lom": {"general": {"title": {"string": [{"string": {"value": "Números"}}]}, "description": {"string": [{"string": {"value": "Contar y sumar"}}]}}},
           "extraattributes": [{"extraattribute": {"key": "OBJECTIVES", "value": "Contar hasta cien"}}, {"extraattribute": {"key": "EXPECTED_LEARNING", "value": "Sumas sencillas"}}],
           "timestamp1": 1700000000000, "resources": [901, 902], "evaluationPeriod": 1},
          {"id": 802, "title": "Geometría", "timestamp1": 1700000000000, "resources": [902], "evaluationPeriod": 2}]},
        {"id": 602, "name": "Lengua", "order": 2, "color": "#1E88E5", "timestamp1": 1700000000000, "projects": [
          {"id": 803, "title": "Cuentos", "timestamp1": 1700000000000, "resources": [903], "evaluationPeriod": 1}]}],
       "collections": [{"id": 1001, "title": "Lecturas", "timestamp1": 1700000000000, "resources": [903],
                        "collections": [{"id": 1002, "title": "Diccionarios", "timestamp1": 1700000000000, "resources": [904]}]}],
       "tasks": [
        {"id": 1101, "name": "Sumas hasta diez", "description": "Resolver las sumas", "startDate": ${now - DAY}, "finishdate": ${tonight}, "timestamp1": 1700000000000,
         "evaluable": true, "subject": 601, "taskType": 1, "evaluationPeriod": 1, "resources": [901],
         "learnerEvaluations": [{"id": 1, "note": "Muy bien", "score": "9", "timestamp1": 1700000000000, "userId": 70002}]},
        {"id": 1102, "name": "Dictado", "description": "Dictado semanal", "startDate": ${now}, "finishdate": ${now + 8 * DAY}, "timestamp1": 1700000000000,
         "evaluable": false, "subject": 602, "taskType": 1, "evaluationPeriod": 1, "resources": [903]}]},
      {"id": 502, "name": "2º B", "order": 2, "timestamp1": 1700000000000, "grade": {"id": 302, "name": "Segundo", "timestamp1": 1700000000000},
       "teachers": [70001], "learners": [70002, 70003],
       "subjects": [{"id": 603, "name": "Ciencias", "order": 1, "color": "#43A047", "timestamp1": 1700000000000, "projects": [
          {"id": 804, "title": "Plantas", "timestamp1": 1700000000000, "resources": [901], "evaluationPeriod": 1}]}]}]}
    """

    /** The documents read and linked as the synchronisation engine does, then stored. */
    @Suppress("UNCHECKED_CAST")
    private fun storeContent(levelId: Int) {
        // Jackson reads the untyped document into LinkedHashMaps and lists. Small numbers arrive
        // as Integer and large ones such as 1700000000000 as Long, which is why ids go through
        // Number.
        val doc = ObjectMapper().readValue(documents(System.currentTimeMillis()), LinkedHashMap::class.java)
        // Returns an empty list when the key is absent, so class 502, which has no collections or
        // tasks, gets none.
        fun list(key: String, map: Map<*, *> = doc) = (map[key] as? List<LinkedHashMap<String, Any>>).orEmpty()
        // The key must be present; a missing value fails the cast and aborts the setup.
        fun long(map: Map<*, *>, key: String) = (map[key] as Number).toLong()
        // Roles come from the nested roles list through getRoles; the map is keyed by user id for
        // linking classes.
        val users = list("users").map { parserUser(it).apply { roles = getRoles(it["roles"] as ArrayList<LinkedHashMap<*, *>>) } }
            .associateBy { it.identification }
        val types = list("resourceTypes").map { parseResourceType(it) }.associateBy { it.identification }
        // Each resource's type is looked up by its resourceType number; an unknown id leaves the
        // type null.
        val resources = list("resources").map { parseResource(it).apply { type = types[long(it, "resourceType")] } }.associateBy { it.identification }
        // Downloaded: each file where the resource processor puts it.
        val content = File(RuntimeEnvironment().filesDir, "content").apply { mkdirs() }
        // Each resource gets a small HTML file at content/<id>/index holding its title (for
        // example, content/901/index), and path records that file.
        resources.values.forEach { r -> r.path = File(content, "${r.identification}/index").apply { parentFile.mkdirs(); writeText("<html>${r.title}</html>") }.path }
        // Keyed by Long so that lookups through long(...) match.
        val periods = list("evaluationPeriods").map { parseEvaluationPeriod(it) }.associateBy { it.identification.toLong() }
        val taskTypes = list("taskTypes").map { parseTaskType(it) }.associateBy { it.identification }
        // Ids with no parsed resource are dropped. The resources key itself is required, or the
        // cast fails.
        fun resourcesOf(map: Map<*, *>) = ArrayList((map["resources"] as List<Number>).mapNotNull { resources[it.toLong()] })
        // Recursive: collection 1001 gets 1002 as a child collection, together with its resource
        // 904.
        fun collection(map: LinkedHashMap<String, Any>): CronoCollection = parseCollection(map).apply {
            this.resources = resourcesOf(map)
            list("collections", map).forEach { addChildCollection(collection(it)) }
        }
        val classes = list("schoolClasses").map { c ->
            val cronoClass = parseSchoolClass(c)
            // The level id comes from signIn, so the classes follow the session's active level.
            cronoClass.levelId = levelId.toLong()
            // The grade must be present; its id later sets the subjects' subjectGradeId.
            cronoClass.grade = parseGrade(c["grade"] as LinkedHashMap<*, *>)
            (c["teachers"] as List<Number>).forEach { cronoClass.teachers.add(users.getValue(it.toLong())) }
            (c["learners"] as List<Number>).forEach { cronoClass.learners.add(users.getValue(it.toLong())) }
            // Subjects are built after teachers and learners are linked; users.getValue above
            // throws if a listed id is not a user.
            list("subjects", c).forEach { s ->
                val subject = parseSubject(s)
                subject.projects = ArrayList(list("projects", s).map { p ->
                    parseProject(p).apply {
                        this.resources = resourcesOf(p); additionalResources = ArrayList()
                        // The period is looked up by id; both 1 and 2 are defined in the document.
                        evaluationPeriod = periods[long(p, "evaluationPeriod")]
                        subjectId = subject.identification; classId = cronoClass.identification
                    }
                })
                subject.classId = cronoClass.identification; subject.className = cronoClass.name
                // For example, every subject of class 501 gets 301, and the subject of 502 gets
                // 302.
                subject.subjectGradeId = cronoClass.grade.identification.toLong()
                cronoClass.subjects.add(subject)
            }
            // Only top-level collections go into the library; their children are reached through
            // them.
            list("collections", c).forEach { cronoClass.libraryCollections.add(collection(it)) }
            // A task is evaluable only when the value is exactly true: 1101 is EVALUABLE and 1102
            // is NOEVALUABLE.
            list("tasks", c).forEach { t ->
                cronoClass.tasks.add(parseTask(t, if (t["evaluable"] == true) CronoTask.TypeTask.EVALUABLE else CronoTask.TypeTask.NOEVALUABLE).apply {
                    subjectId = long(t, "subject")
                    // The type id and name are copied only when the task type is found.
                    taskTypes[long(t, "taskType")]?.let { typeId = it.identification.toInt(); typeName = it.name }
                    evaluationPeriod = periods[long(t, "evaluationPeriod")]
                    this.resources = resourcesOf(t)
                    // Each evaluation's userId is read from its map. 1101 gets one evaluation, for
                    // learner 70002; 1102 gets an empty list.
                    learnerEvaluations = ArrayList(list("learnerEvaluations", t).map { e ->
                        parseLearnerEvaluation(e).apply { userId = long(e, "userId") }
                    })
                })
            }
            // The lambda returns the linked class.
            cronoClass
        }
        // Users, resources and classes go first; the next line adds each class's subjects, the
        // collections from allCollections and the tasks. Projects are not added on their own.
        val entities = ArrayList<Any>(users.values + resources.values + classes)
        classes.forEach { entities.addAll(it.subjects); entities.addAll(it.allCollections); entities.addAll(it.tasks) }
        // check throws IllegalStateException if the save reports failure.
        check(CronoStorageManager.sharedInstance().saveEntities(entities))
        // Loads the saved content synchronously before signIn sets the flags.
        CronoContent.sharedInstance().syncLoadContent()
    }

    /**
     * Named like Robolectric's class, so RuntimeEnvironment().filesDir above reads the
     * application's files directory.
     */
    private fun RuntimeEnvironment() = org.robolectric.RuntimeEnvironment.getApplication()
}

/** Runs the main looper, giving the loads on background threads (structure, widgets) time to post back. */
fun settle(rounds: Int = 25) = repeat(rounds) { Thread.sleep(20); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }

/**
 * Throws NullPointerException when no view has the id, so a missing view fails the test at the
 * lookup.
 */
fun <T : android.view.View> android.app.Activity.view(id: Int): T = findViewById<T>(id)!!

/**
 * Same as the activity form, but searches this view's subtree.
 */
fun <T : android.view.View> android.view.View.view(id: Int): T = findViewById<T>(id)!!

/** Lays a list out on a tablet-sized area. */
fun RecyclerView.laidOut(width: Int = 1600, height: Int = 2400) = apply { measure(width or 0x40000000, height or 0x40000000); layout(0, 0, width, height) }

/** The row at a position, scrolled to first (the plain rows fill the height they are given). */
fun RecyclerView.row(position: Int): android.view.View {
    // Lays out, scrolls, then lays out again so the scroll takes effect.
    // findViewHolderForAdapterPosition gives null for rows that are not laid out, and !! turns
    // that into a failure.
    laidOut().scrollToPosition(position)
    return laidOut().findViewHolderForAdapterPosition(position)!!.itemView
}
