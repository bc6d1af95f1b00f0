/*
 * Implements PinRepository by delegating each call to PinDataSource and returning its results
 * unchanged.
 */
package com.caltenor.data.repository.login

import com.caltenor.data.datasource.local.login.PinDataSource

class PinRepositoryImpl(
    private val pinDataSource: PinDataSource
): PinRepository {

    override fun savePin(
        loginUser: String,
        name: String,
        surname1: String,
        userId: Long,
        pin: String
    ): Boolean {
        // loginUser is passed on as the data source's username parameter. The Boolean result comes
        // straight from the data source.
        return   pinDataSource.savePin(
            username = loginUser,
            name = name,
            surname1 = surname1,
            userId = userId,
            pin = pin
        )
    }
    /**
     * Lookup takes userId alone, so the name fields given to savePin play no part in reading the
     * PIN back.
     */
    override fun getPin(userId: Long): String? {
        return pinDataSource.getPin(userId)
    }

    override fun deletePin(userId: Long): Boolean {
        return pinDataSource.deletePin(userId)
    }
}
