/*
 * Picks the login client id and the login and logout redirect URIs for whichever app flavor the
 * context belongs to. Each getter runs the same UnoiApplication flavor checks in the same fixed
 * order, and the first check that matches decides the value. If no flavor matches, the getter
 * returns an empty string. The discovery address does not depend on the flavor.
 */
package com.caltenor.multiui.views.common.login.presentation.utils

import android.content.Context

import com.caltenor.multiui.commons.UnoiApplication

class ConstantsConnectFlavors(private val context: Context) {
    fun getClientId(): String {
        // The when takes the first true check, so if a context passed more than one flavor check,
        // the earlier branch would win.
        return when {
            UnoiApplication.isUNOi(context) -> "<UNOI_CLIENT_ID>"
            UnoiApplication.isCompartir(context) -> "<COMPARTIR_CLIENT_ID>"
            UnoiApplication.isKepler(context) -> "<KEPLER_CLIENT_ID>"
            UnoiApplication.isFariasBrito(context) -> "<FARIASBRITO_CLIENT_ID>"
            UnoiApplication.isEducate(context) -> "<EDUCATE_CLIENT_ID>"
            UnoiApplication.isCrescemos(context) -> "<CRESCEMOS_CLIENT_ID>"
            else -> ""
        }
    }

    fun getRedirectUriLogin(): String {
        return when {
            UnoiApplication.isUNOi(context) -> "example.unoipro://callback"
            UnoiApplication.isCompartir(context) -> "example.compartirpro://callback"
            UnoiApplication.isKepler(context) -> "example.keplerpro://callback"
            UnoiApplication.isFariasBrito(context) -> "example.fariasbritopro://callback"
            UnoiApplication.isEducate(context) -> "example.educatepro://callback"
            UnoiApplication.isCrescemos(context) -> "example.crescemospro://callback"
            else -> ""
        }
    }

    /**
     * The logout URI keeps the login URI's scheme for each flavor and only swaps the path to
     * callback-logout.
     */
    fun getRedirectUriLogout(): String {
        return when {
            UnoiApplication.isUNOi(context) -> "example.unoipro://callback-logout"
            UnoiApplication.isCompartir(context) -> "example.compartirpro://callback-logout"
            UnoiApplication.isKepler(context) -> "example.keplerpro://callback-logout"
            UnoiApplication.isFariasBrito(context) -> "example.fariasbritopro://callback-logout"
            UnoiApplication.isEducate(context) -> "example.educatepro://callback-logout"
            UnoiApplication.isCrescemos(context) -> "example.crescemospro://callback-logout"
            else -> ""
        }
    }

    /**
     * Returns one fixed value and never reads the context.
     */
    fun getDiscovery(): String {
        return "https://identity.example"
    }
}
