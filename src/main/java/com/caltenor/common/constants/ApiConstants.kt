/*
 * Holds the path pieces used to build web-service URLs; most are plain segments, but the content
 * and structure paths are format templates that take one string and two integers.
 */
package com.caltenor.common.constants

const val API_PATH_SYNC_START = "start"

const val API_PATH_CONFIGURATION = "/uno_wsj_noticia_config.php"

const val API_PATH_SYNC_FINISH = "finish"

const val API_LMS_PATH_INTEGRATION = "/integration/ws"

const val API_LMS_PATH_SOURCE = "/source/ws"

const val API_LMS_PATH_SOURCE_DEBUG = "/ws"

const val API_PATH_LOGIN = "/uno_wsj_login.php"

const val API_PATH_CONTENT = "/content/%s/%d/%d"

const val API_PATH_STRUCTURE = "/structure/%s/%d/%d"

const val CRONO_WS_API_TEACHER = "teacher"

const val CRONO_WS_API_STUDENT = "student"

const val CRONO_WS_API_GRADE = "grade"

const val CRONO_WS_API_USERS = "users"
