/*
 * Reads a stream to its end into a byte array, 1024 bytes at a time.
 */
package com.caltenor.common.extension

import java.io.ByteArrayOutputStream
import java.io.InputStream

const val BUFFER_END_INDICATOR = -1
const val BUFFER_SIZE = 1024
const val BUFFER_START_OFFSET = 0

/**
 * Extension function to get ByteArray from InputStream
 */
fun InputStream?.getBytes(): ByteArray {
    val buffer = ByteArrayOutputStream()
    var read = BUFFER_START_OFFSET
    val data = ByteArray(BUFFER_SIZE)
    while (read != BUFFER_END_INDICATOR) {
        // A null stream reads as end-of-stream, giving an empty array; the stream is not closed
        // here.
        read = this?.read(data) ?: BUFFER_END_INDICATOR
        // Only the bytes read on this pass are copied, since the last chunk may be shorter than
        // the buffer.
        if (read != BUFFER_END_INDICATOR) buffer.write(data, 0, read)
    }
    return buffer.toByteArray()
}
