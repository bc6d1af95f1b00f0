/*
 * Intent extra keys and user-facing Spanish texts for PIN entry. The extra keys hold the same
 * string values as LOGIN_USER, IS_NEW_USER, USER_ID, NAME and SURNAME, so either name reads and
 * writes the same extra. The two long texts cover the first-time and the returning case.
 */
package com.caltenor.common.constants.ui

const val EXTRA_LOGIN_USER       = "loginUser"
const val EXTRA_IS_NEW_USER      = "isNewUser"
const val EXTRA_USER_ID         = "userId"
const val EXTRA_NAME             = "name"
const val EXTRA_SURNAME         = "surname1"

/**
 * Text for a user with no PIN yet: asks for four digits and says the PIN works offline only on
 * this device.
 */
const val TEXT_INFO_NEW_USER ="Para autenticarse debes crear un pin. Debe ser de 4 cifras en cada campo. " +
        "El pin que establezcas funcionará para autenticarse sin conexión a internet " +
        "y será válido solo en este dispositivo. Si olvidas tu PIN, no es necesario " +
        "eliminar la app. Solo borra tu usuario, inicia sesión con conexión a través " +
        "del astronáuta y establece uno nuevo para tu acceso. El progreso en la aplicación no se perderá."
/**
 * Text for a user who already has a PIN: points to the forgotten-PIN button, which removes the
 * user.
 */
const val TEXT_INFO_USER_CREATED = "Introduce tu PIN de 4 dígitos para realizar un login offline. " +
        "Si no recuerdas tu PIN, usa el botón 'No recuerdo mi pin' para eliminar tu usuario. " +
        "Tendrá que realizar un login con conexión a internet para volver a crear tu nuevo " +
        "PIN a través del astronáuta. Su avance en la aplicación no se perderá al resetar el pin"

const val POSITIVE_BUTTON_TEXT="Entendido"
