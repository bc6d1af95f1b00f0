package com.caltenor.multiui.views.common.login

internal const val TAG_ROL_SELECTION = "Seleccion de rol"

internal const val TAG_LEVEL_SELECTION = "Selección de nivel"

const val DEVICE_TAB = "TAB"

const val DEVICE_SAM = "SAM"

/**
 * Request code for the PIN activity, matched when its result comes back.
 */
const val PIN_REQUEST_CODE = 1234
