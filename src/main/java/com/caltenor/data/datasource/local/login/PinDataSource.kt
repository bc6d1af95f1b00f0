/*
 * Contract for storing, reading and deleting a PIN tied to a numeric user id.
 */
package com.caltenor.data.datasource.local.login

interface PinDataSource {

    fun savePin(username: String, name: String, surname1: String, userId: Long, pin: String): Boolean
    fun getPin(userId: Long): String?
    fun deletePin(userId: Long): Boolean
}
