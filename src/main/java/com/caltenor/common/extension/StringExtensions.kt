/*
 * Builds a hashed form of a string. The UTF-8 bytes are hashed with SHA-1 twice and written as
 * uppercase hex with a leading asterisk. That text, followed by the input reversed, is then hashed
 * the same way.
 */
package com.caltenor.common.extension

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Formatter
import java.util.Locale

import org.apache.commons.codec.digest.DigestUtils

const val BINARY_PATTERN = "%02x"

fun String?.encryptString(): String {
    var result = ""
    try {
        result = "*" + byteToHex(DigestUtils.sha1(DigestUtils.sha1(this?.toByteArray(Charset.forName("UTF-8")))))
            .uppercase(Locale.getDefault())
        val str = this ?: ""
        // The first hash text is followed by the input reversed, so an input of abc adds cba.
        val salted = result + StringBuilder(str).reverse()
        result = "*" + byteToHex(DigestUtils.sha1(DigestUtils.sha1(salted.toByteArray(Charset.forName("UTF-8")))))
            .uppercase(Locale.getDefault())
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    return result
}

private fun byteToHex(hash: ByteArray): String {
    val formatter = Formatter()
    for (i in hash.indices) {
        // Each byte, negative ones included, becomes two lowercase hex digits, so a 20-byte SHA-1
        // gives 40 characters before uppercasing.
        formatter.format(BINARY_PATTERN, hash[i])
    }
    val result = formatter.toString()
    formatter.close()
    return result
}
