package com.caltenor.crono.session

/**
 * Logout result listener. It has no method for a failed logout.
 */
fun interface CronoSessionLogoutSuccess {

    /**
     * Es llamado cuando el proceso de logout termina con éxito.
     */
    fun onLogoutSuccess()

}
