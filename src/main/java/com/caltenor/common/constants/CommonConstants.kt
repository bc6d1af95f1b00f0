/*
 * Gathers the app's shared compile-time constants: preference and analytics keys, dialog tags,
 * labels for shared files, date patterns, language codes, package names, request codes and sizes.
 * As top-level const vals they are inlined where they are used, so a changed value takes effect
 * only in code compiled again against it. If a stored key is renamed, values already saved under
 * the old string are no longer read through it.
 */
package com.caltenor.common.constants

const val BUILD_TYPE_DEBUG = "debug"
const val ANY_SEVER_ERROR = "Any server error"
const val ERROR_CONNECTION = "Error connection"
const val DEFAULT_WIDGET_MARGIN = 10
const val LARGE_WIDGET_MARGIN = 20
const val EMPTY_TEXT = ""
const val SPACE_TEXT = " "
const val DOT = "."
const val LINE_BREAK = "\n"
const val DOUBLE_DASH = "--"
const val FILTER_PREFERENCES = "filterPreferences"
/**
 * Each preference key must be a distinct string, because two constants with the same text would
 * read and write one stored value.
 */
const val PREF_TV_TIME_DATE_VISIBILITY = "tvTimeDateVisibility"
const val PREF_CL_DATE_TIME_VISIBILITY = "clDatetimeVisibility"
const val PREF_TV_SELECT_CREATION_TIME_VISIBILITY = "tvSelectCreationTime"
const val PREF_TV_SELECT_CREATION_DATE_VISIBILITY = "tvSelectCreationDate"
const val PREF_BTN_DELETE_TIME_CREATION_VISIBILITY = "buttonDeleteTimeCreation"
const val PREF_BTN_DELETE_DATE_CREATION_VISIBILITY = "buttonDeleteDateCreation"
const val PREF_CL_CREATION_DATE_VISIBILITY = "clCreationDateVisibility"
const val PREF_FILTER_BY_STATE_SENDED = "filterByStateSended"
const val PREF_FILTER_BY_STATE = "filterByState"
const val PREF_CB_IGNORE_CREATION_DATES = "cbIgnoreCreationDates"
const val PREF_CB_IGNORE_UPLOAD_DATES = "cbIgnoreUploadDates"
const val PREF_CB_IGNORE_USER_NAME = "cbIgnoreUserName"
const val PREF_DATE_UPLOAD_LOAD_STATE = "dateUploadLoadState"
const val PREF_DATE_CREATION_LOAD_STATE = "dateCreationLoadState"
const val PREF_DATE_END_UPLOAD_LOAD_STATE = "dateEndUploadLoadState"
const val PREF_DATE_END_CREATION_LOAD_STATE = "dateEndCreationLoadState"
const val PREF_TRACE_ID_LOAD_STATE = "traceIdLoadState"
const val PREF_NAME_RESOURCE_LOAD_STATE = "nameResourceLoadState"
const val PREF_FILTER_UNSENT_STATE = "filterByStateNotSended"
const val PREF_FILTER_BY_STATEMENT = "filterByStatement"
/**
 * Dotted keys group Firebase values by prefix: user, company, country, session and rol.
 */
const val FIREBASE_KEY_USER_NAME = "user.name"
const val FIREBASE_KEY_USER_PASS = "user.pass"
const val FIREBASE_KEY_USER_EMAIL = "user.email"
const val FIREBASE_KEY_COMPANY_ID = "company.id"
const val FIREBASE_KEY_COUNTRY_ID = "country.id"
const val FIREBASE_KEY_NETWORK = "network"
const val FIREBASE_KEY_USER_SCHOOL = "user.school"
const val FIREBASE_KEY_SESSION_ACTIVE_LEVEL = "session.activeLevel"
const val FIREBASE_KEY_ROL_ID = "rol.id"
const val CREATE_ACTIVITY_GROUPS_FRAGMENT_TAG = "GroupsFragment"
const val SHARED_PREFERENCES_HAVE_CLASS = "Class"
const val DEFAULT_LANGUAGE_NAME = "languageName"
/**
 * The digits repeat MAX_TRACE_COUNT, so changing that limit leaves this text out of step unless it
 * is edited too.
 */
const val NUMBER_OF_TRACES = "10+"
const val ERROR_NO_TRACES_FOUND = "No traces found"
/**
 * Each label ends in a colon and a space, so a value can be concatenated straight after it, e.g.
 * SHARED_FILE_CONTENT_TRACE_ID + 42 gives "Trace ID: 42".
 */
const val SHARED_FILE_CONTENT_TRACE = "Content: "
const val SHARED_FILE_CONTENT_CREATION_DATE = "Creation Date: "
const val SHARED_FILE_CONTENT_UPLOAD_DATE = "Upload Date: "
const val SHARED_FILE_CONTENT_USER = "User: "
const val SHARED_FILE_CONTENT_SCHOOL_ID = "SchoolId: "
const val SHARED_FILE_CONTENT_TRACE_ID = "Trace ID: "
const val SHARED_FILE_CONTENT_TRACE_TYPE = "Type: "
const val SHARED_FILE_CONTENT_TRACE_CONTENT = "Trace content: "
const val SHARED_FILE_CONTENT_STATE = "State: "
const val SHARED_FILE_CONTENT_RESOURCE_NAME = "Resource name: "
const val QUESTION_STRING = "?"
const val ERROR_LRS_ENDPOINT = "No lrs endpoint"
const val BOTH = "BOTH"
const val NOTIFICATION_DIALOG_TAG = "notification_dialog"
const val DIALOG_TAG_FRAGMENT_TRACE_BACKUP = "DialogFragmentTraceBackup"
const val SHARE_DIALOG_TAG_FRAGMENT_TRACE_BACKUP = "ShareDialogFragmentTraceBackup"
const val DIALOG_TAG_FILTER_TRACE_BACKUP = "DialogFilterTraceBackup"
const val DIALOG_TAG_SHARE_TRACE_BACKUP = "DialogShareTraceBackup"
const val DOT_SPACE = ". "
const val TIME_ZONE_UTC = "UTC"
/**
 * TIMESTAMP_STATEMENT and TIMESTAMP_STATE differ only in the case of one letter, so swapping them
 * looks up a different key.
 */
const val TIMESTAMP_STATEMENT = "timestamp"
const val TIMESTAMP_STATE = "timeStamp"
const val STATEMENT = "STATEMENT"
const val STATE = "STATE"
const val TRACE_TYPE = "traceType"
const val BOTH_SENDED_NO_SENDED = "BOTH_SENDED_NO_SENDED"
const val STATE_SENDED = "STATE_SENDED"
const val STATE_NOT_SENDED = "STATE_NOT_SENDED"
const val TIMESTAMP_STATE_ERROR = "Error get DateCreation trace state"
const val TIMESTAMP_STATEMENT_ERROR = "Error get DateCreation trace statement"
const val EXTERNAL_SERVER_NAME = "External server"
/**
 * In these patterns MM is the month and mm the minutes, and HH gives 24-hour time.
 */
const val DATE_FORMAT_FIREBASE = "dd/MM/yyyy, HH:mm"
const val DOT_CHAR = '.'
const val TRACK_TAG_ALL = "all"
const val TRACK_TAG_NONE = "none"
const val BROADCAST_LANGUAGE_CHANGED = "LANGUAGE_CHANGED"
const val BROADCAST_STRUCTURE_CHANGED = "STRUCTURE_CHANGED"
const val ADMINISTRATOR_ROLE = "Administrador"
const val ANALYTICS_USER_PROPERTY_ROLE = "stnRol"
/**
 * Holds a format placeholder, so text containing it can be filled by String.format with one
 * argument.
 */
const val LANGUAGE_MANAGER_TARGET = "%s"
const val IS_UPLOAD = "isUpload"
/**
 * The quoted 'T' and 'Z' are literal, so the formatter must be set to a UTC zone such as
 * TIME_ZONE_UTC for the trailing Z to be accurate.
 */
const val STATEMENT_FORMAT_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val RESPONSE_SUCCESS = "Success"
const val RESPONSE_ERROR = "Error"
const val NO_SENT = "No subida"
const val RESOURCE_TYPE_LINK = "link"
const val EVENTS_REQUIRED_TO_UNLOCK_THREAD = 1
const val COMPLETED_REQUEST_NEEDED = 2
const val MAX_TRACE_COUNT = 10


// Value
const val FULL_QUALITY = 100

// Importants Chars
const val ASTERISK = "*"
/**
 * The String form suits concatenation, while SLASH_CHAR and DOT_CHAR fit the Char overloads of
 * split and trim.
 */
const val SLASH = "/"
const val QUOTE = "\""
const val TWO_DOTS = ":"
const val TWO_DOTS_SPACE = ": "

const val SPACE_PERCENTAGE = " %"
const val COMMA = ","
const val DASH = "-"
const val LOW_DASH = "_"
const val DOUBLE_SLASH = "//"
const val SLASH_CHAR = '/'


//Download Resource
const val ZIP_NAME = "Nombre del zip: "
/**
 * Spanish labels with a trailing colon and space, so each is followed directly by its value.
 */
const val COUNTRY = "País: "
const val VERSION = "Versión: "
const val DOWNLOAD_LINK = "Enlace de descarga: "
const val DATE_DOWNLOADED = "Fecha de descarga: "
const val TYPE = "Tipo: "
/**
 * WRITE_REQUEST_CODE (43), RESOURCES_INTENT_REQUEST_CODE (105) and PERMISSION_REQUEST_CODE (101)
 * are distinct, so results handled by one callback can be told apart.
 */
const val WRITE_REQUEST_CODE = 43
const val START_INDEX = 0
const val ZIP_FILE_PATH = "ZipFilePath"
const val SHARE_ZIP_FILE = "Compartir archivo zip"
const val SHARE_FILE_CHOOSER_TITLE = "Compartir archivo"
const val SIZE_ONE = 1
const val FILE_NO_FOUND = "Archivo no encontrado: "
const val FOLDER_NO_FOUND = "Directorio no válido: "
const val SUFFIX_VIDEO = "Vídeo"
/**
 * Unlike DATE_FORMAT_FIREBASE, this uses a colon instead of a comma between the date and the time.
 */
const val PATTERN_DATE_WITH_SLASH = "dd/MM/yyyy: HH:mm"
/**
 * The month comes first here, but DATE_FORMAT puts the day first.
 */
const val PATTERN_DATE_WITH_DASH = "MM-dd-yyyy"
const val DATE_FORMAT = "dd-MM-yyyy"
const val TIME_FORMAT = "HH:mm"
const val LEVEL_MARGIN = 15
const val RESOURCES_TEXT_COLOR_WHITE = 1
const val RESOURCES_TEXT_COLOR_BLACK = 2
const val NI_TYPE_PERIPHERAL = "NI.zip"
const val NN_TYPE_PERIPHERAL = "NN.zip"
const val LG_TYPE_PERIPHERAL = "LG.zip"
const val CF_TYPE_PERIPHERAL = "CF.zip"
const val SIZE_TWO = 2
const val FORMAT_DATE_PERIPHERALS = "dd/MM/yyyy, HH:mm:ss"
/**
 * The quoted 'NN' is output literally, and the rest uses only underscores and dashes, so no slash
 * or colon reaches the file name.
 */
const val FORMAT_DATE_PERIPHERALS_TITLE_FILE = "'NN'_dd_MM-yyyy-_HH_mm_ss"
/**
 * Multiplier from seconds to milliseconds, e.g. 2 × 1000 = 2000 ms. As a Long, it also makes the
 * product a Long.
 */
const val MILLISECONDS = 1000L
/**
 * Dividing a byte count by 1024 twice gives megabytes, e.g. 3145728 / 1024 / 1024 = 3.
 */
const val MEGABYTE = 1024
const val SIZE_ZERO = 0
/**
 * Zero is given as Int, Long and Float, so each comparison matches its operand's type.
 */
const val SIZE_ZERO_BYTES = 0L
const val SIZE_ZERO_FLOAT = 0.0f
const val PER_SECOND = "/s"
/**
 * TEAM_HEADER_ID has the same value, so an id of -1 matches both, while EMPTY_HEADER_ID at -2 is
 * distinct.
 */
const val INVALID_ID = -1L
const val EMPTY_HEADER_ID = -2L
const val TEAM_HEADER_ID = -1L
/**
 * Selection indices run Spanish 0, English 1, Portuguese 2, which is not the declaration order, so
 * any list they index must follow that order.
 */
const val PORTUGUESE_LANGUAGE = "pt"
const val PORTUGUESE_LANGUAGE_SELECT = 2
const val SPANISH_LANGUAGE = "es"
const val SPANISH_LANGUAGE_SELECT = 0
const val ENGLISH_LANGUAGE = "en"
const val ENGLISH_LANGUAGE_SELECT = 1
const val DATE_CREATION = "dateCreation"
/**
 * Holds a backslash followed by n, two characters, whereas LINE_BREAK is the single newline
 * character.
 */
const val ESCAPED_LINE_BREAK = "\\n"
const val CUSTOM_LOG_FILE_NAME = "caltenor_logs"
const val FIELD_TEAMS = "teams"
const val FIELD_STUDENTS = "students"
const val FIELD_ID_USER = "idUser"
const val FIELD_DESCRIPTION = "description"
const val FIELD_IDENTIFIER = "identifier"
const val FIELD_TITLE = "title"
const val FIELD_DATE = "date"
const val DELAY_MILLIS_TO_OPEN_RESOURCE = 2000
const val CUSTOM_LOG_MAIN_FOLDER = "Caltenor"
const val CUSTOM_LOG_SUBFOLDER = "logs"
/**
 * Each package name is paired with a display-name constant, and both are needed to identify one
 * app.
 */
const val PACKAGE_NAME_CRESCEMOS = "com.caltenor.multiui.crescemos"
const val COMPARTIR_NAME_APP = "Compartir"
const val COMPARTIR_PT_NAME_APP = "Compartilha"
const val PACKAGE_NAME_COMPARTIR = "com.caltenor.multiui.compartir"
const val PACKAGE_NAME_UNOI = "com.caltenor.multiui.unoi"
const val UNOI_NAME_APP = "UNOi"
const val PACKAGE_NAME_EDUCATE = "com.ameu8.educate"
const val EDUCATE_NAME_APP = "Educate"
const val PACKAGE_NAME_FARIAS_BRITO = "com.caltenor.fariasbrito"
const val FARIAS_BRITO_NAME_APP = "Farias Brito"
const val CRESCEMOS_NAME_APP = "Crescemos"
const val PACKAGE_NAME_KEPLER = "com.caltenor.kepler"
const val KEPLER_NAME_APP = "Kepler"
/**
 * Starts with a dot so it can be appended to a package name, e.g. com.caltenor.kepler + this
 * gives com.caltenor.kepler.provider.
 */
const val PACKAGE_NAME_PROVIDER = ".provider"
const val PACKAGE_MANAGER_DEFAULT_FLAG = 0
/**
 * Ends with the query key id=, so a package name is appended directly to form its store page
 * address.
 */
const val GOOGLE_PLAY_BASE_URL = "https://play.google.com/store/apps/details?id="
const val MICROSOFT_TEAMS_PACKAGE_NAME = "com.microsoft.teams"
/**
 * Includes the scheme separator, so only the rest of the path is appended.
 */
const val MS_TEAMS_URL_EXTENSION = "msteams://"
const val SOURCE_TYPE_ANDROID = "android"
const val SOURCE_TYPE_ANDROID_T = "androidt"
/**
 * A query of 2 characters is below this minimum, and one of 3 meets it.
 */
const val MIN_QUERY_LENGTH = 3
const val CACHE_VALUE = 8
const val PRINT_JOB_NAME = "Document"
const val RESOURCES_INTENT_REQUEST_CODE = 105
const val INTENT_APP_CHOOSER_TITLE = "Choose an app to open the file"
const val ARG_RESOURCE = "ARG_RESOURCE"
const val FIELD_IDENTIFICATION = "identification"
const val SECURE_PREFERENCES_CLEARED_RESENTS = "CLEARED_RESENTS"
const val LOGIN_INTENT = "FROM_LOGIN"
const val FIELD_ID_CLASS = "idClass"
const val FIELD_CAPTAIN = "captain"
/**
 * These differ from Android's View visibility values, so they must be mapped before being passed
 * to setVisibility.
 */
const val SHOW_VALUE = 1
const val GONE_VALUE = 2
const val HIDE_VALUE = 0
const val FIELD_WITHOUT_TEAM = "studentsWithoutTeam"
const val FIELD_USER_ID = "userId"
const val BUTTON_SHARE = "Compartir"
const val BUTTON_ADMINISTRATOR = "Administrador"
const val EXTRA_URL_NEWS = "URL_NEWS"
const val PERMISSION_REQUEST_CODE = 101
const val TYPE_FILE_EXTENSION = ".txt"
const val STRING_FILE_NAME = "strings_"
const val STRING_FILE_FORMAT = ".xml"
const val DRAG_DEFAULT_FLAG = 0
const val LIMIT_SIZE_LIST = 5

//STN Analytics
const val FIRST_ELEMENT = 0
/**
 * Menu positions run 0 to 5 without gaps, and the section indices below run 0 to 3.
 */
const val MENU_LEFT_CLASS = 0
const val MENU_LEFT_SCHEDULE = 1
const val MENU_LEFT_QR = 2
const val MENU_LEFT_LINK = 3
const val MENU_LEFT_IMAGE_RECOGNITION = 4
const val MENU_LEFT_CAMERA = 5
const val IS_PROJECTS = 0
const val IS_ACTIVITIES = 1
const val IS_EVALUATIONS = 2
const val IS_LIBRARY = 3
const val FIRST_POSITION = 0
/**
 * Rotation angles in degrees, equal in size and opposite in sign, so switching between them turns
 * the button 180 degrees.
 */
const val BUTTON_EXPAND_UP = -90f
const val BUTTON_EXPAND_DOWN = 90f
/**
 * A delay of 50 milliseconds, given as a Long to match delay APIs that take Long.
 */
const val SHORT_DELAY = 50L
