/*
 * Collects the OAuth and OpenID Connect settings: discovery base addresses, the requested scope,
 * and login and logout redirect URIs with matching movilidad identifiers for each app in pre and
 * pro pairs. It also holds error text, a UUID prefix and activity request codes.
 */
package com.caltenor.data.util

//OAuth data
const val PREFERRED_USERNAME = "preferred_username"

/**
 * Separate release and pre-release identity hosts; DISCOVERY_URI repeats the pre host.
 */
const val DISCOVERY_RELEASE = "https://identity.auth.example"
const val DISCOVERY_DEBUG = "https://pre-identity.auth.example/"
const val DISCOVERY_URI = "https://pre-identity.auth.example"
/**
 * Scopes are space-separated; offline_access is the standard OpenID Connect scope for obtaining a
 * refresh token.
 */
const val AUTHORIZATION_SCOPE =
    "openid profile email external.info apiSsb/full_access offline_access"

//compartirpre list objects
const val CALTENOR_COMPARTIRPRE_REDIRECT_URI_LOGIN = "caltenor.compartirpre://callback"
/**
 * Each app's login and logout URIs share one custom scheme and differ only in the part after ://.
 */
const val CALTENOR_COMPARTIRPRE_REDIRECT_URI_LOGOUT = "caltenor.compartirpre://callback-logout"
/**
 * The MOVILIDAD_ values follow the movilidad_<app>_<pre|pro> pattern, one per redirect pair.
 */
const val MOVILIDAD_COMPARTIR_PRE = "movilidad_compartir_pre"

//compartirpro list objects
const val CALTENOR_COMPARTIRPRO_REDIRECT_URI = "caltenor.compartirpro://callback"
const val CALTENOR_COMPARTIRPRO_REDIRECT_URI_LOGOUT = "caltenor.compartirpro://callback-logout"
const val MOVILIDAD_COMPARTIR_PRO = "movilidad_compartir_pro"

//educatepre list objects
const val CALTENOR_EDUCATEPRE_REDIRECT_URI_LOGIN = "caltenor.educatepre://callback"
const val CALTENOR_EDUCATEPRE_REDIRECT_URI_LOGOUT = "caltenor.educatepre://callback-logout"
const val MOVILIDAD_EDUCATE_PRE = "movilidad_educate_pre"

//educatepro list objects
const val CALTENOR_EDUCATEPRO_REDIRECT_URI = "caltenor.educatepro://callback"
const val CALTENOR_EDUCATEPRO_REDIRECT_URI_LOGOUT = "caltenor.educatepro://callback-logout"
const val MOVILIDAD_EDUCATE_PRO = "movilidad_educate_pro"

//keplerpre list objects
const val CALTENOR_KEPLERPRE_REDIRECT_URI_LOGIN = "caltenor.keplerpre://callback"
const val CALTENOR_KEPLERPRE_REDIRECT_URI_LOGOUT = "caltenor.keplerpre://callback-logout"
const val MOVILIDAD_KEPLER_PRE = "movilidad_kepler_pre"

//keplerpro list objects
const val CALTENOR_KEPLERPRO_REDIRECT_URI = "caltenor.keplerpro://callback"
const val CALTENOR_KEPLERPRO_REDIRECT_URI_LOGOUT = "caltenor.keplerpro://callback-logout"
const val MOVILIDAD_KEPLER_PRO = "movilidad_kepler_pro"

//crescemospre list objects
const val CALTENOR_CRESCEMOSPRE_REDIRECT_URI_LOGIN = "caltenor.crescemospre://callback"
const val CALTENOR_CRESCEMOSPRE_REDIRECT_URI_LOGOUT = "caltenor.crescemospre://callback-logout"
const val MOVILIDAD_CRESCEMOS_PRE = "movilidad_crescemos_pre"

//crescemospro list objects
const val CALTENOR_CRESCEMOSPRO_REDIRECT_URI = "caltenor.crescemospro://callback"
const val CALTENOR_CRESCEMOSPRO_REDIRECT_URI_LOGOUT = "caltenor.crescemospro://callback-logout"
const val MOVILIDAD_CRESCEMOS_PRO = "movilidad_crescemos_pro"

//fariasbritopre list objects
const val CALTENOR_FARIASBRITOPRE_REDIRECT_URI_LOGIN = "caltenor.fariasbritopre://callback"
const val CALTENOR_FARIASBRITOPRE_REDIRECT_URI_LOGOUT = "caltenor.fariasbritopre://callback-logout"
const val MOVILIDAD_FARIASBRITO_PRE = "movilidad_fariasbrito_pre"

//fariasbritopro list objects
const val CALTENOR_FARIASBRITOPRO_REDIRECT_URI = "caltenor.fariasbritopro://callback"
const val CALTENOR_FARIASBRITOPRO_REDIRECT_URI_LOGOUT = "caltenor.fariasbritopro://callback-logout"
const val MOVILIDAD_FARIASBRITO_PRO = "movilidad_fariasbrito_pro"

//unoipre list objects
const val CALTENOR_UNOIPRE_REDIRECT_URI_LOGIN = "caltenor.unoipre://callback"
const val CALTENOR_UNOIPRE_REDIRECT_URI_LOGOUT = "caltenor.unoipre://callback-logout"
const val MOVILIDAD_UNOI_PRE = "movilidad_unoi_pre"

//unoipro list objects
const val CALTENOR_UNOIPRO_REDIRECT_URI = "caltenor.unoipro://callback"
const val CALTENOR_UNOIPRO_REDIRECT_URI_LOGOUT = "caltenor.unoipro://callback-logout"
const val MOVILIDAD_UNOI_PRO = "movilidad_unoi_pro"

//Excepciones messages
const val NETWORK_ERROR = "Network error"
const val PROFILE = "Administrador"
/**
 * Covers the first four groups of the 8-4-4-4-12 UUID layout; appending twelve hex digits
 * completes a full UUID string.
 */
const val UIID = "00000000-0000-1000-0000-"

//Custom auth request codes
const val AUTH_REQUEST_CODE = 1001
const val AUTH_REQUEST_CODE_LOGOUT = 1002
