/*
 * Defines a file-private constant for HTTP status 504, Gateway Timeout.
 */
package com.caltenor.data.datasource.remote.login

private const val CODE_ERROR_504 = 504
