/*
 * Holds one mutable protocol version setting on a singleton object, reachable directly or through
 * getInstance.
 */
package com.caltenor.crono

object CronoCompanyConfig {
    var instance: CronoCompanyConfig? = null

    @JvmName("getInstance1")
    fun getInstance(): CronoCompanyConfig? {
        if (instance == null) {
            instance = CronoCompanyConfig
        }
        return instance
    }

    var customizationMacminiProtocoloVersion: Int = 1
}
