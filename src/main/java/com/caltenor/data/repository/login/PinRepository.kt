/*
 * Contract to save, read and delete a user's PIN by userId. Saving and deleting report success as
 * a Boolean.
 */
package com.caltenor.data.repository.login

interface PinRepository {
    fun savePin(loginUser: String,
                name: String,
                surname1: String,
                userId: Long,
                pin: String
    ): Boolean
    fun getPin(userId: Long): String?
    fun deletePin(userId: Long): Boolean
}
