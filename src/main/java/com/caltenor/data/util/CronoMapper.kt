/*
 * Builds a CronoSession from a login session DTO. It picks the person's first school entry that
 * has an active period, maps the user and that school, then expands the school's periods into
 * levels. Each level carries roles taken from its profiles and, when an administrator profile is
 * present, grades fetched through the suspend repository call. toCronoSession drives the flow.
 * After it fills the session, uniqueActiveLevel either sets one active level on the user or merges
 * every level's roles into the user. Numeric ids are converted to and from a fixed UUID-like text
 * form for the remote grade service.
 */
package com.caltenor.data.util

import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoGrade
import com.caltenor.crono.entities.educational.CronoLevel
import com.caltenor.crono.entities.educational.CronoSchool
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.data.model.login.modelunousers.CronoSessionDto
import com.caltenor.data.model.login.modelunousers.PersonDto
import com.caltenor.data.model.login.modelunousers.ProfilesDto
import com.caltenor.data.model.login.modelunousers.SchoolDataDto
import com.caltenor.data.model.login.modelunousers.SchoolPeriodDto
import com.caltenor.data.repository.login.UserInfoRepository

private const val DEFAULT_VALUE_INT = 0
private const val DEFAULT_VALUE_LONG = 0L
private const val EMPTY_STRING = ""
private const val TIME_ZONE = "tz"
private const val FORMAT = "%012d"
private const val UUID_REGEX = "^\\d{8}-\\d{4}-1000-0000-\\d{12}$"
private const val SUB_STRING_AFTER_LAST = "-"

suspend fun CronoSessionDto.toCronoSession(
    userInfoRepository: UserInfoRepository,
    accessToken: String
): CronoSession {

    // toCronoUser is defined on a nullable receiver, so a missing person gives a null user rather
    // than an exception.
    val user = this.person.toCronoUser()

    val token = this.t ?: EMPTY_STRING

    val p = this.p ?: EMPTY_STRING

    // Takes the first person-school entry whose school list contains at least one school with an
    // active period. The result is null when the person, the schools or every active flag is
    // missing.
    val schoolDto = this.person?.schools?.firstOrNull { personSchoolDto ->
        val schools = personSchoolDto.school
        schools?.any { school ->
            val schoolPeriods = school.schoolPeriods ?: return@any false
            val schoolPeriodsData = schoolPeriods.flatMap { schoolPeriodDto ->
                schoolPeriodDto.schoolPeriod.orEmpty()
            }
            schoolPeriodsData.any { schoolPeriodDataDto ->
                schoolPeriodDataDto.schoolPeriodActive == true
            }
        } == true
    }

    // singleOrNull gives null when the entry has zero schools or more than one school. A null
    // school then forces levels to null as well.
    val school = schoolDto?.school?.singleOrNull().toCronoSchool()

    val levels = if (school == null) {
        null
    } else {
        // Levels come from the same school of schoolDto that gave the session school.
        schoolDto?.school?.singleOrNull()
            ?.schoolPeriods?.toCronoLevels(
                userInfoRepository,
                accessToken,
                school,
                user
            )?.toCollection(ArrayList())
    }

    return CronoSession().apply {
        this.user = user
        this.token = token.toString()
        this.ip = p
        this.school = school
        this.levels = levels

        // toCronoLevels keeps only active periods and copies that flag, so this picks the first
        // level, or null when the list is null or empty.
        this.activeLevel = levels?.firstOrNull { it.schoolPeriodActive }

        // Must run after user and levels are assigned, because it reads the session and may add
        // roles to this same user object.
        uniqueActiveLevel(this@apply, levels, user)
    }
}

fun PersonDto?.toCronoUser(): CronoUser? {
    return this?.let {
        CronoUser().apply {
            // Missing fields fall back to 0 or an empty string, and timezone is always the fixed
            // TIME_ZONE constant whatever the input holds.
            identification = it.personId?.toLong() ?: DEFAULT_VALUE_LONG
            loginUser = it.user ?: EMPTY_STRING
            name = it.name ?: EMPTY_STRING
            surname1 = it.surname ?: EMPTY_STRING
            timezone = TIME_ZONE
        }
    }
}

fun SchoolDataDto?.toCronoSchool(): CronoSchool? {
    return this?.let {
        CronoSchool().apply {
            // Null ids become 0, while codes, names and the time zone pass through as they are,
            // even when null.
            schoolId = it.schoolId?.toLong() ?: DEFAULT_VALUE_LONG
            schoolCode = it.schoolCode
            school = it.school
            countryId = it.countryId?.toLong() ?: DEFAULT_VALUE_LONG
            countryCode = it.countryCode
            country = it.country
            languageId = it.languageId ?: DEFAULT_VALUE_INT
            languageCode = it.languageCode
            language = it.language
            timeZone = it.timeZone
        }
    }
}

/**
 * Walks four nested lists: period wrappers, then active periods, then level wrappers, then levels.
 * Each innermost level yields exactly one CronoLevel, which holds the school id and user id passed
 * in.
 */
suspend fun List<SchoolPeriodDto>.toCronoLevels(
    userInfoRepository: UserInfoRepository,
    accessToken: String,
    school: CronoSchool?,
    user: CronoUser?
): List<CronoLevel> {
    //La base devuelve una lista de lista con los niveles a los que pertenece al usuario.
    return this.flatMap { schoolPeriodsDto -> //Primer nivel
        schoolPeriodsDto.schoolPeriod
            .orEmpty()
            .filter { schoolPeriodsData ->
                //Solo los activos
                (schoolPeriodsData.schoolPeriodActive == true)
            }
            .flatMap { schoolPeriodsData -> //Segundo nivel
                schoolPeriodsData.schoolLevels.orEmpty().flatMap { schoolLevelsDto -> //Tercer nivel
                    //cada item de esta lista representa un nivel al cual pertenece el usuario
                    schoolLevelsDto.schoolLevel.orEmpty().map { schoolLevelsData -> //Cuarto nivel
                        val profiles = schoolLevelsData.profiles
                        val levelNumber = schoolLevelsData.schoolLevelId
                        val companyId = schoolLevelsData.schoolLevelCompanyId

                        var crono1CoreGradeEntity: ArrayList<CronoGrade>? = null

                        // Grades are requested only when the level id, the company id and the
                        // profiles are all present. Otherwise the variable stays null and the
                        // level keeps its default grades.
                        if (levelNumber != null && companyId != null && profiles != null) {
                            crono1CoreGradeEntity =
                                profiles.toCronoGrade(
                                    levelNumber,
                                    companyId,
                                    accessToken,
                                    userInfoRepository
                                )
                        }

                        // Roles are built whenever profiles exist, regardless of the level and
                        // company ids.
                        val crono1CoreRoleEntities = profiles?.toCronoRoles()

                        CronoLevel().apply { //Cada objeto tendra esta propiedades del primer nivel en adelente
                            schoolId = school?.schoolId ?: DEFAULT_VALUE_LONG
                            userId = user?.identification ?: DEFAULT_VALUE_LONG
                            identification =
                                levelNumber ?: DEFAULT_VALUE_INT //reemplazo a schoolLevelId
                            // A null code becomes an empty string.
                            code = schoolLevelsData.schoolLevelCode?.toString() ?: EMPTY_STRING
                            name = schoolLevelsData.schoolLevel
                            schoolCompanyId =
                                companyId?.toLong() ?: DEFAULT_VALUE_LONG
                            schoolPeriodId =
                                schoolPeriodsData.schoolPeriodId?.toLong() ?: DEFAULT_VALUE_LONG
                            schoolPeriodCode = schoolPeriodsData.schoolPeriodCode
                            schoolPeriod = schoolPeriodsData.schoolPeriod
                            schoolPeriodActive = (schoolPeriodsData.schoolPeriodActive == true)
                            colegio_nivel_ciclo_id =
                                schoolLevelsData.colegio_nivel_ciclo_id?.toLong()
                                    ?: DEFAULT_VALUE_LONG
                            // The list is assigned only when it was computed, so a missing list
                            // never overwrites the CronoLevel default with null.
                            if (crono1CoreGradeEntity != null) {
                                grades = crono1CoreGradeEntity
                            }
                            if (crono1CoreRoleEntities != null) {
                                roles = crono1CoreRoleEntities
                            }
                        }
                    }
                }
            }
    }
}

/**
 * Every role of every profile is added with no de-duplication, so the same role appearing under
 * two profiles appears twice. A missing profileId becomes 0.
 */
fun List<ProfilesDto>.toCronoRoles(): ArrayList<CronoRole> {
    val uniqueCrono1CoreRoles = ArrayList<CronoRole>()

    for (profile in this) {
        for (role in profile.profile.orEmpty()) {
            val crono1CoreRole = CronoRole().apply {
                identification = role.profileId ?: DEFAULT_VALUE_INT
                code = role.profileCode
                name = role.profile
            }
            uniqueCrono1CoreRoles.add(crono1CoreRole)
        }
    }
    return uniqueCrono1CoreRoles
}

suspend fun List<ProfilesDto>.toCronoGrade(
    schoolLevelId: Int,
    schoolLevelCompanyId: Int,
    accessToken: String,
    userInfoRepository: UserInfoRepository
): ArrayList<CronoGrade> {
    val listCrono1CoreGradeEntities = arrayListOf<CronoGrade>()

    for (profile in this) {
        // The check runs on the whole list, not on the current profile, so every iteration gets
        // the same answer. Either all profiles are skipped or the first one proceeds.
        if (!isAdministrator(this)) continue

        // For example, company 42 and level 7 give "00000000-0000-1000-0000-000000000042" and
        // "00000000-0000-1000-0000-000000000007".
        val (uuidCompanyId, uuidAppId) = convertToUUIDFormat(schoolLevelCompanyId, schoolLevelId)

        // A null response, an unsuccessful response, or a missing body or gradeList adds nothing,
        // so the caller receives an empty list.
        userInfoRepository.getCompanyFromSIFServices(
            uuidCompanyId,
            uuidAppId,
            accessToken,
        )?.takeIf { it.isSuccessful }?.body()?.gradeList?.forEach { gradeDto ->

            val crono1CoreGradeEntity = CronoGrade().apply {
                // identification is set only when refId matches the UUID pattern and its tail
                // parses as an Int. Otherwise it keeps its default.
                gradeDto.grade?.refId?.let { refId ->
                    convertUUIDToInt(refId)
                }?.let { gradeId ->
                    identification = gradeId
                }
                name = gradeDto.grade?.gradeDescription
            }
            listCrono1CoreGradeEntities.add(crono1CoreGradeEntity)
        }
        // Stops after the first profile that passes the check, so each level makes at most one
        // remote call.
        break
    }
    return listCrono1CoreGradeEntities
}

fun uniqueActiveLevel(
    newCronoSession: CronoSession, levels: ArrayList<CronoLevel>?, user: CronoUser?
) {
    // When no unique active level is found, the run block copies the roles of all levels into the
    // user instead.
    newCronoSession.findUniqueActiveLevel()?.let {
        newCronoSession.setUserActiveLevel(it)
    } ?: run {
        //el usuario no tiene un nivel activo, filtramos sus roles y lo agregamos en el usuario
        levels.orEmpty().forEach {
            // A role is added only if no role already on the user is equal to it by ==. Nothing is
            // added when the user or its role list is null.
            it.roles.orEmpty().forEach { role ->

                val resultValidRol =
                    user?.roles.orEmpty().any { itRole -> itRole == role }

                if (!resultValidRol) user?.roles?.add(role)
            }
        }
    }
}

fun isAdministrator(profiles: List<ProfilesDto>?): Boolean {
    // True only when some profile holds a role whose name is exactly "Administrador". A null or
    // empty list gives false.
    return profiles?.any { profile ->
        profile.profile?.any { role ->
            role.profile == "Administrador"
        } == true
    } == true
}

/**
 * Accepts only 8 digits, 4 digits, the literal 1000-0000, then 12 digits. For example,
 * "00000000-0000-1000-0000-000000000315" gives 315.
 */
fun convertUUIDToInt(uuid: String): Int? {
    val uuidPattern = UUID_REGEX.toRegex()
    if (!uuid.matches(uuidPattern)) return null

    // toIntOrNull returns null when the 12 digits exceed Int range, for example 999999999999.
    val integer = uuid.substringAfterLast(SUB_STRING_AFTER_LAST).toIntOrNull()

    return integer
}

fun convertToUUIDFormat(schoolLevelCompanyId: Int, schoolLevelId: Int): Pair<String, String> {
    val uuidCompanyId = intToUUID(schoolLevelCompanyId)
    val uuidSchoolLevelId = intToUUID(schoolLevelId)

    return Pair(uuidCompanyId, uuidSchoolLevelId)
}

fun intToUUID(number: Int): String {
    // Zero-pads to 12 digits, so 7 becomes "000000000007". A negative number such as -5 formats as
    // "-00000000005", which convertUUIDToInt's pattern rejects.
    val formattedNumber = String.format(FORMAT, number)
    return "00000000-0000-1000-0000-$formattedNumber"
}
