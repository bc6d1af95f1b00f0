/*
 * Puts a device into the signed-in state used by resource tests: one class, one subject and one
 * project whose resources come in many formats, plus a task listing two resources with no stored
 * file. teacher, student and admin each go through signIn, which activates the session, runs
 * storeContent and then sets two secure-preference flags, so every call rebuilds and saves all the
 * content again. storeContent builds each resource with resource and writes its file through
 * downloaded. It then links class, subject, project and task with the SDK parsers, saves
 * everything and loads it into CronoContent, which resource(id) reads. configuration touches
 * neither the session nor the stored content.
 */
package com.caltenor.multiui

import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.core.storage.CronoStorageUtils
import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoResourceType
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.crono.entities.educational.CronoSchool
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.synchronization.entities.processes.CronoProcessorUtil.*
import com.caltenor.multiui.commons.UnoiApplication
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import java.io.File

/**
 * The state a successful login leaves (the licence check stays in force, so tests start behind it): the
 * session as the SIF lookup builds it, one class whose project holds resources of every format, stored by
 * CronoStorageManager, with their files where the SDK's resource processor puts them (content files folder,
 * CronoStorageUtils names; an HTML5 zip unzipped into its folder), and the flags the login and the main
 * screen's first synchronisation leave.
 */
object ResourcesOnDevice {
    /**
     * User ids shared by the session user built in signIn and the stored users built in
     * storeContent, so the signed-in user is also the class's teacher (70001) or learner (70002);
     * the admin is stored but belongs to no class.
     */
    const val TEACHER = 70001L
    const val STUDENT = 70002L
    const val ADMIN = 70004L

    /**
     * Resource ids; resource() also uses each one as its type id. The first nine go into the
     * project, SUMS_SHEET and MISSING only into the task, and PROJECT and TASK are passed to the
     * parsers as Int like the other ids in those maps.
     */
    const val HTML5 = 901L
    const val PDF = 902L
    const val IMAGE = 903L
    const val VIDEO = 904L
    const val WORD = 905L
    const val TINCAN = 906L
    const val TINCAN_OFFLINE = 907L
    const val LINK = 908L
    const val IBOOK = 909L
    const val SUMS_SHEET = 910L
    const val MISSING = 911L
    const val PROJECT = 801L
    const val TASK = 1101L

    /**
     * Role ids 18, 16 and 26 are what signIn passes to setLoggedMainRoleFrom to pick the main role
     * from the level's single role.
     */
    fun teacher() = signIn(TEACHER, "profesor.demo", CronoRole().apply { identification = 18; code = "PROF"; name = "Profesor" })
    fun student() = signIn(STUDENT, "alumno.uno", CronoRole().apply { identification = 16; code = "ALUM"; name = "Alumno" })
    fun admin() = signIn(ADMIN, "admin.demo", CronoRole().apply { identification = 26; code = "ADMIN"; name = "Administrador" })

    /**
     * Finds resources only after a sign-in has run storeContent and its syncLoadContent; it reads
     * the loaded content, not the files.
     */
    fun resource(id: Long): CronoResource = CronoContent.sharedInstance().getResource(id)

    /**
     * The configuration peripheral as the login leaves it unzipped (Configuration.xml, read again as the
     * peripherals processor does): the minimum app version, the LRS endpoints under [lrs], and the grades of
     * the school whose global activities are limited (allowed offline).
     */
    fun configuration(applicationVersion: String = "5.5.4", lrs: String = "https://lrs.records.example/", limitedGrade: Int = 0) {
        // The lrs argument is put directly in front of progress/ and global/, so it needs a
        // trailing slash. The two endpoint types are the same strings storeContent puts under TYPE
        // for TINCAN_OFFLINE and TINCAN. limitedGrade is listed for school 1501, the school of
        // every session signIn builds.
        File(CronoStoragePaths.getPathPeripheralsConfiguration(), "Configuration.xml").writeText("""<?xml version="1.0" encoding="UTF-8"?>
            <Configuration><DefaultLanguage>es</DefaultLanguage><ApplicationVersion>$applicationVersion</ApplicationVersion>
            <ResourcesOffline key="Limit" value="TRUE"><School idColegio="1501"><Grade>$limitedGrade</Grade></School></ResourcesOffline>
            <lrs_endpoints>
            <lrs_endpoint type="tincanOnlyProgressActivity"><url>${lrs}progress/</url><secret_keys><basic_key>progress</basic_key><basic_secret>p-secret</basic_secret></secret_keys></lrs_endpoint>
            <lrs_endpoint type="tincanGlobalActivity"><url>${lrs}global/</url><secret_keys><basic_key>global</basic_key><basic_secret>g-secret</basic_secret></secret_keys></lrs_endpoint>
            </lrs_endpoints></Configuration>""")
        // Parsing after the write makes the shared configuration reflect the new file; calling
        // configuration again with other arguments overwrites the file and parses it again.
        CronoConfigurationCaltenor.sharedInstance().parseConfigurationFromDefaultPath()
    }

    private fun signIn(userId: Long, login: String, role: CronoRole): CronoSession {
        val session = CronoSession().apply {
            // The role is set on the user as well as on the level below.
            user = CronoUser(userId, login, "Laura", "Gómez Ruiz", "tz").apply { roles = arrayListOf(role) }
            token = "t"
            school = CronoSchool().apply { schoolId = 1501; school = "Colegio Los Almendros"; countryId = 2; countryCode = "CO"; country = "Colombia" }
            levels = arrayListOf(CronoLevel().apply {
                identification = 3; name = "Primaria"; schoolCompanyId = 6; schoolPeriodId = 24
                schoolPeriodActive = true; schoolId = 1501; this.userId = userId; roles = arrayListOf(role)
            })
            // The only level becomes the active one, and the main role is chosen from that level's
            // roles by the given role id.
            setUserActiveLevel(levels[0])
            setLoggedMainRoleFrom(levels[0].roles, role.identification.toLong())
        }
        // The session is active before storeContent runs, so the content is saved and loaded while
        // this user is signed in.
        CronoSessionManager.sharedInstance().setActiveSession(session)
        storeContent()
        // The main screen's first start after the login has synchronised already: later starts load what is stored
        UnoiApplication.securePreferences!!.put("FROM_LOGIN", false)
        // Marks the classes as already stored. securePreferences must already be set up by the
        // application, or !! throws.
        UnoiApplication.securePreferences!!.put("Class", true)
        return session
    }

    /**
     * size and timestamp are fixed. externalLocation is built after id, title and format are set,
     * because generateNameFileForResource receives this resource; downloaded reuses the same
     * generated name. The TYPE extra attribute is added only when tincan is given, so other
     * resources keep their default extraAttributes.
     */
    private fun resource(id: Long, title: String, format: String, typeName: String, tincan: String? = null) = CronoResource().apply {
        identification = id; this.title = title; this.format = format; size = 2048; timestamp = 1700000000
        externalLocation = "https://www.external-server.example/files/resources/$id/${CronoStorageUtils.generateNameFileForResource(this)}"
        type = CronoResourceType().apply { identification = id; type = typeName }
        tincan?.let { extraAttributes = hashMapOf("TYPE" to it) }
    }

    /** Stores the file as the resource processor does (storeResource) and records it on the resource. */
    private fun CronoResource.downloaded(extension: String?, write: (File) -> Unit) = apply {
        // With extension pdf, the name is the generated name plus .pdf and the recorded extension
        // is pdf. With null, the name has no suffix, write gets a folder path and the extension is
        // recorded as zip, as for an unzipped HTML5 package. The same name goes into
        // nameFileInDisc and internalRelativeLocation, both relative to the content files folder.
        val name = CronoStorageUtils.generateNameFileForResource(this) + (extension?.let { ".$it" } ?: "")
        write(File(CronoStoragePaths.getPathContentFiles(), name))
        nameFileInDisc = name; internalRelativeLocation = name; this.extension = extension ?: "zip"
    }

    /**
     * Treats the given File as a folder. Each file's parent is created first, so the folder itself
     * and a nested path such as 529_215_0/loader.js exist before the text is written.
     */
    private fun html5Folder(vararg files: Pair<String, String>): (File) -> Unit = { folder ->
        files.forEach { (name, text) -> File(folder, name).apply { parentFile.mkdirs(); writeText(text) } }
    }

    /**
     * Writes a two-page PDF with one paragraph per page. The document is opened before anything is
     * added and closed to finish the file.
     */
    private fun pdf(file: File) {
        Document().also { PdfWriter.getInstance(it, file.outputStream()); it.open(); it.add(Paragraph("Ficha 1")); it.newPage(); it.add(Paragraph("Ficha 2")); it.close() }
    }

    /**
     * Script written as 529_215_0/loader.js into both packages that carry a tincan type.
     */
    private const val LOADER = "function load(loaderAsset) {\n  var contents = loaderAsset.contents;\n}\n"

    @Suppress("UNCHECKED_CAST")
    private fun storeContent() {
        // These user objects are separate from the session's but share its ids; the session user's
        // role is not set on them.
        val teacher = CronoUser(TEACHER, "profesor.demo", "Laura", "Gómez Ruiz", "tz")
        val student = CronoUser(STUDENT, "alumno.uno", "Mateo", "Pérez León", "tz")
        val admin = CronoUser(ADMIN, "admin.demo", "Carlos", "Rincón Vega", "tz")
        // Keyed by id. LINK gets only a path and IBOOK gets neither a file nor a path, so these
        // two have no nameFileInDisc.
        val resources = listOf(
            resource(HTML5, "Sumas interactivas", "application/zip", "Interactivo").downloaded(null, html5Folder(
                "index_prof.html" to "<html><head><title>Caltenor Sumas</title></head><body>Profesor</body></html>",
                "index_alu.html" to "<html><head><title>Sumas</title></head><body>Alumno</body></html>",
                "index.html" to "<html><body>Sumas</body></html>")),
            resource(PDF, "Ficha de números", "application/pdf", "Worksheet").downloaded("pdf", ::pdf),
            resource(IMAGE, "Mapa de Colombia", "image/png", "Imagen").downloaded("png") { it.writeBytes(byteArrayOf(-119, 80, 78, 71)) },
            resource(VIDEO, "Cuento animado", "video/mp4", "Vídeo").downloaded("mp4") { it.writeBytes(ByteArray(64)) },
            resource(WORD, "Diccionario", "application/msword", "Documento").downloaded("doc") { it.writeText("Diccionario") },
            resource(TINCAN, "Mercado de frutas", "application/zip", "Actividad", "tincanGlobalActivity").downloaded(null, html5Folder(
                "index.html" to "<html><body>Mercado</body></html>", "529_215_0/loader.js" to LOADER)),
            resource(TINCAN_OFFLINE, "Tabla del dos", "application/zip", "Actividad", "tincanOnlyProgressActivity").downloaded(null, html5Folder(
                "index.html" to "<html><body>Tabla</body></html>", "529_215_0/loader.js" to LOADER)),
            resource(LINK, "Museo en línea", "link", "Enlace").apply { path = "https://museo.example/visita" },
            resource(IBOOK, "Libro de cuentos", "application/ibooks", "Libro"),
        ).associateBy { it.identification }
        // Not downloaded yet: a sheet the content server has, and one it no longer has
        val toDownload = listOf(
            resource(SUMS_SHEET, "Fichas de sumas", "application/pdf", "Worksheet").apply { externalLocation = "https://www.external-server.example/files/resources/8101/fichas-sumas.pdf" },
            resource(MISSING, "Ficha retirada", "application/pdf", "Worksheet").apply { externalLocation = "https://www.external-server.example/files/resources/8199/retirada.pdf" })
        // levelId 3 matches the session level, and grade 301 matches the subjectGradeId set on the
        // subject below.
        val cronoClass = parseSchoolClass(linkedMapOf<String, Any>("id" to 501, "name" to "1º A", "order" to 1, "timestamp1" to 1700000000000L)).apply {
            levelId = 3
            grade = parseGrade(linkedMapOf<String, Any>("id" to 301, "name" to "Primero", "timestamp1" to 1700000000000L))
            teachers.add(teacher); learners.add(student)
        }
        val subject = parseSubject(linkedMapOf<String, Any>("id" to 601, "name" to "Matemáticas", "order" to 1, "color" to "#E53935", "timestamp1" to 1700000000000L)).apply {
            classId = cronoClass.identification; className = cronoClass.name; subjectGradeId = 301
        }
        // The project holds all nine resources of the map, in map order, and no additional
        // resources.
        subject.projects = arrayListOf(parseProject(linkedMapOf<String, Any>("id" to PROJECT.toInt(), "title" to "Números", "timestamp1" to 1700000000000L)).apply {
            this.resources = ArrayList(resources.values); additionalResources = ArrayList()
            subjectId = subject.identification; classId = cronoClass.identification
        })
        cronoClass.subjects.add(subject)
        // The task starts now and finishes 86_400_000 ms (one day) later, so it is open whenever
        // the test runs.
        val now = System.currentTimeMillis()
        cronoClass.tasks.add(parseTask(linkedMapOf<String, Any>("id" to TASK.toInt(), "name" to "Repaso de sumas", "description" to "Repasar",
            "startDate" to now, "finishdate" to now + 86_400_000L, "timestamp1" to 1700000000000L), CronoTask.TypeTask.NOEVALUABLE).apply {
            subjectId = subject.identification; this.resources = ArrayList(toDownload)
        })
        // Saves three users, the nine project resources, the two task resources, the class, the
        // subject and the one task; the project is not listed on its own.
        val entities = ArrayList<Any>(listOf(teacher, student, admin) + resources.values + toDownload + listOf(cronoClass, subject) + cronoClass.tasks)
        // check throws IllegalStateException when saveEntities returns false, so a failed save
        // stops the test setup at once.
        check(CronoStorageManager.sharedInstance().saveEntities(entities))
        // Loads the saved entities into CronoContent synchronously, so resource(id) and the
        // screens see them as soon as signIn returns.
        CronoContent.sharedInstance().syncLoadContent()
    }
}
