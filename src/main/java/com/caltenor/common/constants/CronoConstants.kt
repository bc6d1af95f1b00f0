/*
 * Holds the app's shared compile-time values: resource-format and search-result type ids, role
 * ids, sync and network limits, numeric error codes with their string keys, HTTP and MIME strings,
 * and JSON keys. Each `const val` is copied into the code that reads it when that code is
 * compiled, so a changed value reaches other modules only after they are rebuilt. The one IntArray
 * is a plain top-level val and is read at runtime. From Java, all of these are static members of
 * CronoConstantsKt.
 */
package com.caltenor.common.constants

const val GROUP_CODE = "groupCode"

const val GROUP_REF_ID = "groupRefId"

const val GROUP_DESSCRIPTION = "groupDescription"

const val DOWNLOAD_FILE_ICON_HEADER = "downloadFileIcon"

/**
 * Search-result kinds run from 1 to 6 and then jump to 9, with no constant for 7 or 8. A `when`
 * over these values therefore needs an else branch to cover anything else.
 */
const val CRONO_TYPE_RESULT_SEARCH_PROJECT = 1
const val CRONO_TYPE_RESULT_SEARCH_LIBRARY = 2
const val CRONO_TYPE_RESULT_SEARCH_TASK = 3
const val CRONO_TYPE_RESULT_SEARCH_PROJECT_RESOURCE = 4
const val CRONO_TYPE_RESULT_SEARCH_LIBRARY_RESOURCE = 5
const val CRONO_TYPE_RESULT_SEARCH_TASK_RESOURCE = 6
const val CRONO_TYPE_RESULT_SEARCH_SESSION_RESOURCE = 9


/**
 * Resource formats use 0, 1 and 4 to 8, with -1 meaning none; 2 and 3 have no constant. The values
 * overlap with the search-result ids: 9 is both MS_WORD and SEARCH_SESSION_RESOURCE. Read each
 * value only within its own family.
 */
const val CRONO_TYPE_FORMAT_RESOURCE_VIDEO = 0
const val CRONO_TYPE_FORMAT_RESOURCE_AUDIO = 1
const val CRONO_TYPE_FORMAT_RESOURCE_HTML5 = 4
const val CRONO_TYPE_FORMAT_RESOURCE_PDF = 5
const val CRONO_TYPE_FORMAT_RESOURCE_IBOOK = 6
const val CRONO_TYPE_FORMAT_RESOURCE_IMAGE = 7
const val CRONO_TYPE_FORMAT_RESOURCE_LINK = 8
const val CRONO_TYPE_FORMAT_RESOURCE_NONE = -1

/**
 * The office formats continue the same sequence at 9 to 11, after LINK at 8.
 */
const val CRONO_TYPE_FORMAT_MS_WORD = 9
const val CRONO_TYPE_FORMAT_EXCEL = 10
const val CRONO_TYPE_FORMAT_POWERPOINT = 11

const val IDENTIFICATION_FIELD = "identification"

/**
 * Each pair differs only by the leading dot. Use the dotted form against text that includes the
 * dot, such as ".pdf", and the bare form against text without it.
 */
const val IBOOK_PREFIX_WITH_DOT = ".ibook"
const val IBOOK_PREFIX = "ibook"
const val PDF_PREFIX_WITH_DOT = ".pdf"
const val PDF_PREFIX = "pdf"
const val VIDEO_PREFIX = "video"
const val AUDIO_PREFIX = "audio"
const val IMAGE_PREFIX = "image"

const val CRONO_CONFIG_HOURS_TO_TRY_SEND_CALTENOR_BI = 24

const val CRONO_CONFIG_SYNC_DOWNLOAD_RETRIES = 3

/**
 * The three timeouts are Doubles, and the code gives no unit. The resource timeout of 18000.0 is
 * 900 times the 20.0 default, and the large-response timeout of 60.0 is three times it.
 * Integer-based APIs need a conversion such as toLong().
 */
const val CRONO_CONFIG_SYSTEM_HTTP_TIMEOUT = 20.0

const val CRONO_CONFIG_SYSTEM_HTTP_TIMEOUT_RESOURCE = 18000.0

const val CRONO_CONFIG_SYSTEM_HTTP_TIMEOUT_LARGE_RESPONSE = 60.0

/**
 * A worksheet check meant to cover both languages has to test both strings. Both are lowercase,
 * and the first contains spaces.
 */
const val CRONO_TYPE_RESOURCE_HOJADETRABAJO = "hoja de trabajo" // Spanish
const val CRONO_TYPE_RESOURCE_WORKSHEET = "worksheet" // English
/**
 * These three-letter icon tags carry no leading dot.
 */
const val EXTENSION_ICON_USER = "usr"
const val EXTENSION_ICON_RESOURCE_TYPE = "rty"
const val EXTENSION_ICON_SUBJECT = "sbj"

/**
 * Role ids are not sequential: student 16, familiar 17, teacher 18, admin school 26, admin console
 * 44 and guest 45, with -1 for no role. Compare against the named constants rather than numeric
 * ranges.
 */
const val CRONO_CONFIG_ROLE_NONE = -1
const val CRONO_CONFIG_ROLE_ADMIN_SCHOOL = 26
const val CRONO_CONFIG_ROLE_ADMIN_CONSOLE = 44
const val CRONO_CONFIG_ROLE_TEACHER = 18
const val CRONO_CONFIG_ROLE_FAMILIAR = 17
const val CRONO_CONFIG_ROLE_STUDENT = 16
const val CRONO_CONFIG_ROLE_GUEST = 45

/**
 * An IntArray cannot be const, so this is a val built once when the file's class loads. It holds
 * 34 ascending values. `x in CRONO_SKIN_KINDER` scans them linearly, and because they are sorted,
 * binarySearch also works.
 */
val CRONO_SKIN_KINDER = intArrayOf(16, 17, 21, 22, 25, 26, 28, 30, 32, 33, 38, 39, 41, 42, 45, 46, 49, 50, 53, 54, 58, 62, 69, 70, 73, 74, 78, 79, 85, 86, 87, 88, 94, 95)

/**
 * Discovery makes up to 3 tries and waits 3000 per try, so three full waits add up to 9000 in the
 * same unit. Requests go to UDP port 9999.
 */
const val CRONO_CONFIG_DISCOVER_SERVER_NUM_TRIES = 3

const val CRONO_CONFIG_DISCOVER_SERVER_WAIT_TIME = 3000

const val CRONO_CONFIG_DISCOVER_SERVER_UDP_PORT_FOR_REQUEST = 9999

/**
 * The upper limit is 4 simultaneous downloads. The autobalance flag below is a const, so changing
 * it means editing the value and recompiling.
 */
const val CRONO_SYNC_NUM_MAX_PARALLEL_DOWNLOADS = 4

const val CRONO_SYNC_ENABLE_AUTOBALANCE_PARALLEL_DOWNLOADS = true

const val CRONO_ECA_VERSION = "0"

const val CRASHLYTICS_STACK_TRACE_NUMBER = 2

const val SYNC_STATS_VERSION = "1.0"

const val UNOI_HEADER = "unoi-udid"

const val DEVICE_HEADER = "dispositivoid"

/**
 * Every error has a numeric *_CODE, and many also have a string key. Some also have a *_JSON
 * string code, so 300001 goes with "L121" and "LoginUserOrPassWrong". The leading digit groups the
 * codes: 1 connection, 2 parsing, 3 login and server rejections (including ERROR_NO_INTERNET), 4
 * files, 5 device space, 6 unzip, 7 database, 8 sync.
 */
const val ERROR_NOT_CONTENT_CODE = 200002

const val ERROR_PARSING_CODE = 200001

const val CONNECTION_CANCELLED_CODE = 100002

const val CONNECTION_CANCELLED = "ConnectionCancelled"

const val ERROR_PARSING = "ErrorParsing"

const val ERROR_PARSING_NOT_CONTENT = "ErrorParsingNotContentSchoolClasses"

const val ERROR_CANNOT_CONNECT_CODE = 100001

const val ERROR_DATA_BASE_CODE = 700001

const val ERROR_CANNOT_CONNECT = "CannotConnect"

const val ERROR_SYNC_FILE_DIFFERENT_SIZES_CODE = 800019

const val ERROR_SYNC_PARSING_EVALUATION_CODE = 800018

const val ERROR_SYNC_PARSING_RESOURCE_TYPE_CODE = 800010

const val ERROR_TIMEOUT_CODE = 100004

const val ERROR_TIME_OUT = "ErrorConnectionTimeout"

const val ERROR_CANNOT_CREATE_CLIENT_CODE = 100006

const val ERROR_CANNOT_CREATE_CLIENT = "ErrorCannotCreateClient"

const val ERROR_GENERAL_AND_USER_JSON_CODE = 800001

const val ERROR_GENERAL_JSON_CODE = 800002

const val ERROR_PROCESSING_USER_JSON_CODE = 800003

const val ERROR_PROCESSING_USER = "ErrorSyncProcessingUser"

const val ERROR_GENERAL_AND_USER_JSON = "SyncProcessingGeneralAndUserJSON"

const val ERROR_GENERAL_JSON = "ErrorSyncProcessingGeneralJSON"

const val ERROR_LOGIN_USER_OR_PASSWORD_WRONG_CODE = 300001

const val ERROR_LOGIN_USER_OR_PASSWORD_WRONG_JSON = "L121"

const val ERROR_LOGIN_USER_OR_PASSWORD_WRONG = "LoginUserOrPassWrong"

const val ERROR_USER_WRONG_CONFIGURED_CODE = 300002

const val ERROR_USER_WRONG_CONFIGURED_JSON = "L122"

const val ERROR_USER_WRONG_CONFIGURED = "UserWrongConfiguredMoreThanOneSchool"

const val ERROR_INVALID_TOKEN_OR_IP_CODE = 300003

const val ERROR_INVALID_TOKEN_OR_IP_JSON = "NC101"

const val ERROR_INVALID_TOKEN_OR_IP = "InvalidTokenOrIP"

const val ERROR_WRONG_COUNTRY_CODE = 300011

const val ERROR_WRONG_COUNTRY_JSON = "NC151"

const val ERROR_WRONG_COUNTRY = "PeripheralsWrongCountry"

const val ERROR_COMPANY_FOR_COUNTRY_CODE = 300010

const val ERROR_COMPANY_FOR_COUNTRY_JSON = "NC1510"

const val ERROR_COMPANY_FOR_COUNTRY = "PeripheralsWrongCompanyForCountry"

const val ERROR_LOCAL_SERVER_BUSY_CODE = 100003

const val ERROR_LOCAL_SERVER_BUSY = "ErrorLocalServerBusy"

const val ERROR_NOT_FOUND_CODE = 100005

const val ERROR_NOT_FOUND = "ErrorNotFoundWeb"

const val ERROR_FILE_NOT_FOUND_CODE = 400001

const val ERROR_FILE_NOT_FOUND = "FileNotFound"

/**
 * The 8000xx sync parsing codes follow no entity order; for example, resource is 800004, user
 * 800005 and collection 800011. Look each one up by name.
 */
const val ERROR_SYNC_PARSING_COLLECTION_CODE = 800011

const val ERROR_SYNC_PARSING_TASK_CODE = 800016

const val ERROR_SYNC_PARSING_TASK_TYPE_CODE = 800017

const val ERROR_SYNC_PARSING_SUBJECT_CODE = 800012

const val ERROR_SYNC_PARSING_PROJECT_CODE = 800013

const val ERROR_SYNC_PARSING_ROL_CODE = 800014

const val ERROR_SYNC_PARSING_USER_CODE = 800005

const val ERROR_SYNC_PARSING_EVALUATION_PERIOD_CODE = 800007

const val ERROR_SYNC_PARSING_SUBJECT_PROGRAM_CODE = 800015

const val ERROR_SYNC_PARSING_RESOURCE_CODE = 800004

const val ERROR_SYNC_PARSING_STAGE_CODE = 800006

const val ERROR_SYNC_PARSING_GRADE_CODE = 800008

const val ERROR_SYNC_PARSING_SCHOOL_CLASS_CODE = 800009

const val ERROR_NO_LEVEL_OFFLINE_FOR_USER_CODE = 300004

const val ERROR_NO_INTERNET = 300005

const val ERROR_COPYING_FILES_CODE = 400002

const val ERROR_COPYING_FILES = "ErrorCopyingFiles"

const val ERROR_FAIL_UNZIP_FILE = "FailUnzipFile"

const val ERROR_FAIL_UNZIP_FILE_CODE = 600001

/**
 * 0 means no error and -1 means unknown, so a non-zero check also counts an unknown result as an
 * error.
 */
const val ERROR_NO_ERROR_CODE = 0

const val ERROR_UNKNOWN_CODE = -1

const val ERROR_NO_SPACE_LEFT_ON_DEVICE_CODE = 500001

const val ERROR_UNKNOWN = "CronoErrorUnknown"

const val ERROR_DATABASE = "ErrorDataBase"

const val SPACE_MINIMUM_FREE_MB = 30.0

const val ONE_GIGABYTE = 1_024L

/**
 * This is a sentinel for no session; compare session ids against it rather than against 0.
 */
const val INVALID_SESSION = -1

const val SERVER_URL_CONTENT_STRUCTURE_DEBUG = "https://staging.content-server.example"

const val EXTERNAL_SERVER_URL = "https://www.content-server.example"

const val SERVER_URL_CONTENT_STRUCTURE = "https://www.content-server.example"

const val BASE_URL_DEBUG = "https://staging.api-server.example/"

const val DATABASE_ID = "realm"

/**
 * These are the standard HTTP status codes for Service Unavailable (503) and OK (200).
 */
const val SERVER_SERVICE_UNAVAILABLE = 503

const val SERVER_RESPONSE_OK = 200

/**
 * Days run from Monday 0 to Sunday 6. java.util.Calendar instead uses Sunday 1 and Monday 2, so
 * Calendar.MONDAY (2) must be mapped to MONDAY (0).
 */
const val MONDAY = 0
const val TUESDAY = 1
const val WEDNESDAY = 2
const val THURSDAY = 3
const val FRIDAY = 4
const val SATURDAY = 5
const val SUNDAY = 6

/**
 * PowerPoint and Excel each have two MIME strings, so a type check for either format should accept
 * both.
 */
const val APPLICATION_TYPE_PDF = "application/pdf"

const val APPLICATION_TYPE_POWERPOINT_NEW = "application/vnd.ms-powerpoint"

const val APPLICATION_TYPE_POWERPOINT_OLD = "application/mspowerpoint"

const val APPLICATION_TYPE_MSWORD = "application/msword"

const val APPLICATION_TYPE_EXCEL_OLD = "application/excel"

const val APPLICATION_TYPE_EXCEL_NEW = "application/vnd.ms-excel"

const val APPLICATION_TYPE_ZIP = "application/zip"

const val TEXT_TYPE_PLAIN = "text/plain"

/**
 * The string value, not the constant name, is what appears in the JSON.
 */
const val JSON_FIELD_ID = "id"

const val JSON_FIELD_USERNAME = "username"

const val JSON_FIELD_CATALOG = "catalog"

/**
 * These are values of the field named by JSON_FIELD_GENDER, not keys.
 */
const val JSON_FIELD_MALE = "M"

const val JSON_FIELD_FEMALE = "F"

const val JSON_FIELD_GENDER = "sex"

const val JSON_FIELD_FIRST_NAME = "surname1"

const val JSON_FIELD_LAST_NAME = "surname2"

const val JSON_FIELD_EXTERNAL_LOCATION = "location"

const val JSON_FIELD_STUDENT_AVAILABLE = "studentavailableoffline"

const val JSON_FIELD_TEACHER_AVAILABLE = "teacheravailableoffline"

const val JSON_FIELD_TIMESTAMP = "timestamp1"

const val JSON_FIELD_NAME = "name"

const val JSON_FIELD_ORDER = "order"

const val JSON_FIELD_PASSWORD = "password"

const val JSON_FIELD_PIN = "pin"

const val JSON_FIELD_URL_AVATAR = "photo"

const val JSON_FIELD_TITLE = "title"

const val JSON_FIELD_EXTRA_ATTRIBUTES = "extraattributes"

const val KEY_NO_TITLE = "no.title"

const val JSON_DIC_GENERAL = "general"

const val JSON_DIC_ID = "identifier"

const val JSON_DIC_LOM = "lom"

const val JSON_DIC_FORMAT = "format"

const val JSON_DIC_SIZE = "size"

const val JSON_DIC_TECHNICAL = "technical"

const val JSON_DIC_RESOURCE_TYPE = "resourcetype"

/**
 * This is message text, not a key or an error code.
 */
const val USER_NOT_LOGGED = "User not logged"
