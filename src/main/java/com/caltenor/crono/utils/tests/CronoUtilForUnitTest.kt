/*
 * Generates randomly populated entity graphs for unit tests. Composite generators call the leaf
 * ones: a session gets a user, a school and three levels, while a class pulls in users, subjects
 * with projects and resources, collections, and tasks with evaluation periods and learner
 * evaluations. Every string comes from randomStringWithLength, which draws from the shared rnd
 * over the AB alphabet, and each random number comes from a fresh java.util.Random bounded per
 * field. Apart from rnd no state is shared, so calls can come in any order, but identifiers are
 * drawn independently and are not guaranteed distinct or consistent between parent and child
 * objects.
 */
package com.caltenor.crono.utils.tests

import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoResourceType
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoEvaluationPeriod
import com.caltenor.crono.entities.educational.CronoGrade
import com.caltenor.crono.entities.educational.CronoLearnerEvaluation
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSchool
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.entities.user.CronoRole

import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashMap
import java.util.Random

import kotlin.jvm.JvmStatic

object CronoUtilForUnitTest {
    /**
     * Alphabet of 62 characters (10 digits, 26 uppercase, 26 lowercase); every generated string
     * consists only of these, so changing it changes the character set of all string fields.
     */
    const val AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    /**
     * Used only for picking string characters; because it is a mutable var, reassigning it changes
     * every string produced afterwards by any generator.
     */
    var rnd: SecureRandom = SecureRandom()


    /**
     * Keeps one invariant: of the three levels only the third keeps schoolPeriodActive true, and
     * that same instance is activeLevel. Tests that look up the active level by flag or by
     * reference therefore agree.
     */
    fun generateRandomSession(): CronoSession {
        val session = CronoSession()
        session.user = generateRandomUser()
        session.token = randomStringWithLength(20)
        session.ip = randomStringWithLength(5)
        session.school = generateRandomSchool()
        // Bounded to 0..3999, so it is a small number rather than a realistic epoch time.
        session.lastSynchronization = Random().nextInt(4000).toLong()
        session.lastNameSynchronizationDevice = randomStringWithLength(20)
        val cronoLevel1 = generateRandomLevel()
        val cronoLevel2 = generateRandomLevel()
        val cronoLevel3 = generateRandomLevel()
        // generateRandomLevel always sets schoolPeriodActive to true, so the first two must be
        // switched off here to leave a single active level.
        cronoLevel2.schoolPeriodActive = false
        cronoLevel1.schoolPeriodActive = false
        session.levels = arrayListOf(cronoLevel1, cronoLevel2, cronoLevel3)
        session.activeLevel = cronoLevel3
        return session
    }


    @JvmStatic
    fun generateRandomUser(): CronoUser {
        val user = CronoUser()
        user.name = randomStringWithLength(5)
        user.identification = Random().nextInt(100000).toLong()
        user.surname1 = randomStringWithLength(8)
        user.surname2 = randomStringWithLength(12)
        user.loginUser = randomStringWithLength(4)
        user.pin = randomStringWithLength(4)
        user.passwordRaw = randomStringWithLength(8)
        user.innerNameIconFace = randomStringWithLength(50)
        user.urlIconFace = randomStringWithLength(50)
        // Fixed rather than random, so tests can rely on gender being 0.
        user.gender = 0
        // nextInt(2) yields 0 or 1, so a user has at most one role.
        val roleSize = Random().nextInt(2)
        // The argument is only the initial capacity; the list starts empty and the loop below
        // fills it.
        user.roles = ArrayList(roleSize)
        for (i in 0 until roleSize) {
            user.roles.add(generateRandomRole())
        }
        user.timestamp = Random().nextInt(500000).toLong()
        return user
    }

    /**
     * Sizes are drawn per call: 0..4 teachers, 0..4 subjects, 0..19 learners, 0..1 coordinators,
     * 0..2 library collections and 0..19 tasks. Because subjects nest projects and projects nest
     * resources, one class can hold several thousand objects in the worst case.
     */
    fun generateRandomClass(): CronoClass {
        val clazz = CronoClass()
        clazz.identification = Random().nextInt(9000000).toLong()
        clazz.name = randomStringWithLength(50)
        clazz.order = Random().nextInt(5)
        // Drawn from 0..49 independently; it does not match any level produced by
        // generateRandomLevel.
        clazz.levelId = (Random().nextInt(50).toLong())
        clazz.grade = generateRandomGrade()
        clazz.timestamp = Random().nextInt(500000).toLong()
        val teacherSize = Random().nextInt(5)
        clazz.teachers = ArrayList(teacherSize)
        for (i in 0 until teacherSize) {
            clazz.teachers.add(generateRandomUser())
        }
        val subjectSize = Random().nextInt(5)
        clazz.subjects = ArrayList(subjectSize)
        for (i in 0 until subjectSize) {
            val subject = generateRandomSubject()
            // Subjects are the only children linked back to this class by id; the safe call is
            // needed because generateRandomSubject is declared nullable, although as written it
            // always returns an object.
            subject?.classId = (clazz.identification)
            clazz.subjects.add(subject)
        }
        val learnerSize = Random().nextInt(20)
        clazz.learners = ArrayList(learnerSize)
        for (i in 0 until learnerSize) {
            clazz.learners.add(generateRandomUser())
        }
        val coordinatorSize = Random().nextInt(2)
        clazz.coordinators = ArrayList(coordinatorSize)
        for (i in 0 until coordinatorSize) {
            clazz.coordinators.add(generateRandomUser())
        }
        val libraryCollectionSize = Random().nextInt(3)
        clazz.libraryCollections = ArrayList(libraryCollectionSize)
        for (i in 0 until libraryCollectionSize) {
            clazz.libraryCollections.add(generateRandomCollection())
        }
        val taskSize = Random().nextInt(20)
        clazz.tasks = ArrayList(taskSize)
        for (i in 0 until taskSize) {
            clazz.tasks.add(generateRandomTask())
        }
        return clazz
    }

    fun generateRandomGrade(): CronoGrade {
        val grade = CronoGrade()
        // Stored as an Int without toLong, unlike most identifiers here, in 0..8999999.
        grade.identification = Random().nextInt(9000000)
        grade.name = randomStringWithLength(50)
        grade.timestamp = Random().nextInt(500000).toLong()
        return grade
    }

    /**
     * Declared nullable but always returns a populated subject. Its projects carry their own
     * random subjectId and classId, not this subject's identification.
     */
    fun generateRandomSubject(): CronoSubject? {
        val cronoSubject = CronoSubject()
        cronoSubject.identification = Random().nextInt(9000000).toLong()
        cronoSubject.name = randomStringWithLength(50)
        cronoSubject.type = randomStringWithLength(14)
        cronoSubject.innerNameIcon = randomStringWithLength(6)
        cronoSubject.urlIcon = randomStringWithLength(60)
        cronoSubject.order = Random().nextInt(20)
        cronoSubject.color = randomStringWithLength(7)
        cronoSubject.timestamp = Random().nextInt(500000).toLong()
        // 0..14 projects, each with up to 19 resources and 9 additional resources, which makes
        // subjects the heaviest part of a class.
        val projectSize = Random().nextInt(15)
        cronoSubject.projects = ArrayList(projectSize)
        for (i in 0 until projectSize) {
            cronoSubject.projects.add(generateRandomProject())
        }
        cronoSubject.subjectProgramId = Random().nextInt(50).toLong()
        cronoSubject.subjectProgramType = randomStringWithLength(5)
        return cronoSubject
    }

    /**
     * Each task gets its own evaluation period, 0..2 resources and 0..14 learner evaluations.
     */
    fun generateRandomTask(): CronoTask {
        val task = CronoTask()
        task.identification = Random().nextInt(9000000).toLong()
        task.subjectId = Random().nextInt(100000).toLong()
        task.descriptionTask = randomStringWithLength(40)
        task.name = randomStringWithLength(10)
        task.timestamp = Random().nextInt(500000).toLong()
        // startDate and endDate are drawn independently from 0..9999, so endDate can be earlier
        // than startDate; tests must not assume ordering.
        task.startDate = Random().nextInt(10000).toLong()
        task.endDate = Random().nextInt(10000).toLong()
        task.typeId = Random().nextInt(30)
        task.typeName = randomStringWithLength(10)
        task.evaluationPeriod = generateRandomEvaluationPeriod()
        val resourceSize = Random().nextInt(3)
        task.resources = (ArrayList(resourceSize))
        for (i in 0 until resourceSize) {
            task.resources.add(generateRandomResource())
        }
        val learnerEvaluationSize = Random().nextInt(15)
        task.learnerEvaluations = ArrayList(learnerEvaluationSize)
        for (i in 0 until learnerEvaluationSize) {
            task.learnerEvaluations.add(generateRandomLearnerEvaluation())
        }
        return task
    }

    /**
     * Up to 19 resources and 9 additional resources per project, plus its own evaluation period.
     */
    fun generateRandomProject(): CronoProject {
        val project = CronoProject()
        project.identification = Random().nextInt(9000000).toLong()
        project.descriptionProject = randomStringWithLength(50)
        project.catalog = randomStringWithLength(14)
        project.title = randomStringWithLength(30)
        project.timestamp = Random().nextInt(500000).toLong()
        val resourceSize = Random().nextInt(20)
        project.resources = ArrayList(resourceSize)
        for (i in 0 until resourceSize) {
            project.resources.add(generateRandomResource())
        }
        val additionalResourceSize = Random().nextInt(10)
        project.additionalResources = ArrayList(additionalResourceSize)
        for (i in 0 until additionalResourceSize) {
            project.additionalResources.add(generateRandomResource())
        }
        project.evaluationPeriod = generateRandomEvaluationPeriod()
        // A fresh map replaces any existing one and gets exactly one random 5-character key and
        // value.
        project.extraAttributes = hashMapOf()
        project.extraAttributes[randomStringWithLength(5)] = randomStringWithLength(5)
        // Both ids are independent draws from 0..999 and are not tied to the subject or class that
        // holds the project.
        project.subjectId = Random().nextInt(1000).toLong()
        project.classId = Random().nextInt(1000).toLong()
        return project
    }

    /**
     * active and schedulerActive are always true. Dates and weeks are independent draws from
     * 0..1999999, so a start may come after its end.
     */
    fun generateRandomEvaluationPeriod(): CronoEvaluationPeriod {
        val evaluationPeriod = CronoEvaluationPeriod()
        evaluationPeriod.identification = Random().nextInt(9000000).toLong()
        evaluationPeriod.name = randomStringWithLength(10)
        evaluationPeriod.active = true
        evaluationPeriod.startDate = Random().nextInt(2000000).toLong()
        evaluationPeriod.endDate = Random().nextInt(2000000).toLong()
        evaluationPeriod.startWeek = Random().nextInt(2000000)
        evaluationPeriod.endWeek = Random().nextInt(2000000)
        evaluationPeriod.schedulerActive = true
        evaluationPeriod.timestamp = Random().nextInt(500000).toLong()
        return evaluationPeriod
    }

    /**
     * Top-level entry point: collections built here may have children, but those children never
     * have their own.
     */
    fun generateRandomCollection(): CronoCollection {
        return generateRandomCollectionGenerateChilds(true)
    }

    /**
     * Recursion is limited to two levels: the top call with true creates 0..2 children with false,
     * and a false call creates none. For example, generateRandomCollection() may yield one parent
     * with two children, each holding an empty collections list.
     */
    fun generateRandomCollectionGenerateChilds(generateChilds: Boolean): CronoCollection {
        val collection = CronoCollection()
        collection.identification = Random().nextInt(9000000).toLong()
        collection.descriptionCollection = randomStringWithLength(10)
        collection.catalog = randomStringWithLength(14)
        collection.title = randomStringWithLength(30)
        collection.timestamp = Random().nextInt(500000).toLong()
        val resourceSize = Random().nextInt(20)
        collection.resources = ArrayList(resourceSize)
        for (i in 0 until resourceSize) {
            collection.resources.add(generateRandomResource())
        }
        collection.extraAttributes = hashMapOf()
        collection.extraAttributes[randomStringWithLength(5)] = randomStringWithLength(5)
        if (generateChilds) {
            val collectionSize = Random().nextInt(3)
            collection.collections = ArrayList(collectionSize)
            for (i in 0 until collectionSize) {
                collection.collections.add(generateRandomCollectionGenerateChilds(false))
            }
        } else {
            // Every leaf gets an empty, non-null list, so code walking the tree can iterate
            // without null checks.
            collection.collections = ArrayList()
        }
        return collection
    }

    /**
     * The flags are fixed: available offline for students, not for teachers, and exported. size
     * and realSizeInDisc are separate draws, so they usually differ.
     */
    fun generateRandomResource(): CronoResource {
        val resource = CronoResource()
        resource.identification = Random().nextInt(100000).toLong()
        resource.descriptionResource = randomStringWithLength(50)
        resource.catalog = randomStringWithLength(14)
        resource.title = randomStringWithLength(20)
        resource.externalLocation = randomStringWithLength(70)
        resource.internalRelativeLocation = randomStringWithLength(70)
        resource.internalAbsoluteLocation = randomStringWithLength(20)
        resource.size = Random().nextInt(500000).toLong()
        resource.format = randomStringWithLength(20)
        resource.isStudentAvailableOffline = true
        resource.isTeacherAvailableOffline = false
        resource.timestamp = Random().nextInt(500000).toLong()
        resource.realSizeInDisc = Random().nextInt(500000).toLong()
        resource.extension = randomStringWithLength(3)
        resource.nameFileInDisc = randomStringWithLength(12)
        resource.isExported = true
        resource.type = generateRandomResourceType()
        resource.extraAttributes = hashMapOf()
        resource.extraAttributes[randomStringWithLength(5)] = randomStringWithLength(5)

        return resource
    }

    /**
     * Numeric ids fall in 0..3999 and languageId in 0..49; the string fields are random text of
     * fixed lengths, not valid codes or time zones.
     */
    fun generateRandomSchool(): CronoSchool {
        val school = CronoSchool()
        school.schoolId = Random().nextInt(4000).toLong()
        school.schoolCode= randomStringWithLength(10)
        school.school = randomStringWithLength(8)
        school.countryId = Random().nextInt(4000).toLong()
        school.countryCode = randomStringWithLength(4)
        school.country = randomStringWithLength(20)
        school.languageId = Random().nextInt(50)
        school.languageCode = randomStringWithLength(50)
        school.language = randomStringWithLength(10)
        school.timeZone = randomStringWithLength(4)
        return school
    }

    /**
     * Starts with schoolPeriodActive true, which generateRandomSession relies on when it disables
     * all but one level. Roles and grades each number 0 or 1.
     */
    fun generateRandomLevel(): CronoLevel {
        val level = CronoLevel()
        level.schoolPeriodId = Random().nextInt(4000).toLong()
        level.schoolPeriodCode = randomStringWithLength(10)
        level.schoolPeriod = randomStringWithLength(8)
        level.schoolPeriodActive = true
        level.identification = Random().nextInt(4000)
        level.code=randomStringWithLength(4)
        level.name = randomStringWithLength(20)
        // schoolCompanyId is 0..4 and schoolId below is 0..49, neither tied to a generated school.
        level.schoolCompanyId = Random().nextInt(5).toLong()
        level.colegio_nivel_ciclo_id = Random().nextInt(20000).toLong()
        val roleCount = Random().nextInt(2)
        level.roles = ArrayList(roleCount)
        for (i in 0 until roleCount) {
            level.roles.add(generateRandomRole())
        }
        val gradeCount = Random().nextInt(2)
        level.grades = ArrayList(gradeCount)
        for (i in 0 until gradeCount) {
            level.grades.add(generateRandomGrade())
        }
        level.schoolId = Random().nextInt(50).toLong()
        level.userId = Random().nextInt(100000).toLong()
        return level
    }

    fun generateRandomRole(): CronoRole {
        val role = CronoRole()
        // Id is an Int in 0..3999; name has 4 characters and code 2.
        role.identification = Random().nextInt(4000)
        role.name = randomStringWithLength(4)
        role.code = randomStringWithLength(2)

        return role
    }

    /**
     * Identification in 0..3999, plus a 6-character type and icon name and a 60-character icon
     * URL.
     */
    fun generateRandomResourceType(): CronoResourceType {
        val resourceType = CronoResourceType()
        resourceType.identification = Random().nextInt(4000).toLong()
        resourceType.type = randomStringWithLength(6)
        resourceType.innerNameIcon = randomStringWithLength(6)
        resourceType.urlIcon = randomStringWithLength(60)
        resourceType.timestamp = Random().nextInt(500000).toLong()
        return resourceType
    }

    /**
     * score is a 3-character random string such as "a7Q", not a numeric grade, and userId is
     * unrelated to any generated user.
     */
    fun generateRandomLearnerEvaluation():CronoLearnerEvaluation{
        val learnerEvaluation = CronoLearnerEvaluation()
        learnerEvaluation.identification = Random().nextInt(9000000).toLong()
        learnerEvaluation.userId = Random().nextInt(4000).toLong()
        learnerEvaluation.score = randomStringWithLength(3)
        learnerEvaluation.note = randomStringWithLength(20)
        learnerEvaluation.timestamp = Random().nextInt(500000).toLong()
        return learnerEvaluation
    }

    /**
     * Builds the result one character at a time: each position takes rnd.nextInt(62) as an index
     * into AB. For len 3, indexes 10, 0 and 61 give "A0z".
     */
    fun randomStringWithLength(len: Int): String {
        // Covers zero and negative lengths; without it, StringBuilder with a negative capacity
        // would throw NegativeArraySizeException.
        if (len < 1) {
            return ""
        }
        // Pre-sized to len, so appending never has to grow the buffer.
        val builder = StringBuilder(len)
        for (i in 0 until len) builder.append(AB[rnd.nextInt(AB.length)])
        return builder.toString()
    }

}
