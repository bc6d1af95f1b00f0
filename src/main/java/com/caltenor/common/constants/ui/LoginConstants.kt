package com.caltenor.common.constants.ui

// Extras y claves relacionadas con autenticación o usuario
const val LOGIN_USER = "loginUser"
const val NAME = "name"
const val SURNAME = "surname1"
const val USER_ID = "userId"
const val IS_NEW_USER = "isNewUser"
const val INFO_USER_CREATED = "InforUserCreated"
const val INFO_NEW_USER = "InforNewUser"

// Preferencias (clave y valor)
const val PIN = "pin"
const val NO_VALUE = "NO_VALUE"
const val USER_ID_PIN = "USER_ID_PIN"

// Usado para indicar si el usuario tiene un artículo válido activo
const val USER_HAS_VALID_ARTICLE = "user_has_valid_article"

// Clave para almacenar el último artículo usado por el usuario
const val LAST_USED_ARTICLE_PREFS_KEY = "LAST_USED_ARTICLE_PREFS_KEY"

// Valor personalizado para indicar que un artículo es inválido o no aplica
const val INVALID_ARTICLE = "INVALID_ARTICLE"

// Identificador del restore de pin
const val PIN_RESTORE = "PIN_RESTORE"
const val NO_SUCCESS_LOGOUT = "no se ha cerrado sesion"

// Constantes relacionadas con logout
const val SUCCESS_LOGOUT = "Logout completed successfully"
const val FAILED_START_AUTHENTICACION = "Failed to start authentication flow"
const val FAILED_FETCH_CONFIGURATION = "Failed to fetch configuration"
const val FAILED_VALIDATE_ARTICLES = "Failed to validate articles"
const val NO_ERROR = ""
const val AUTHORIZATION_ERROR = "Authorization error"
const val TOKEN_REQUEST_ERROR = "TOKEN REQUEST ERROR"
const val URL_CONNECTION_TEST = "https://www.google.com"

// Constantes para prompt de autenticación
const val LOGIN_PROMPT = "login"
const val INFO_TITLE_DIALOG = "Información"
