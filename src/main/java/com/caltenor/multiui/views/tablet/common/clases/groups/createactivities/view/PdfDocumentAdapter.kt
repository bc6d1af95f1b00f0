/*
 * Passes an existing PDF file at path to Android's print framework. onLayout describes the output
 * as a document with an unknown page count. onWrite copies the file's bytes to the print
 * destination and then reports that the write finished or was cancelled. An IOException is passed
 * to the callback and recorded in Crashlytics, and the streams are closed in finally.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.view

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.common.extension.isTrue
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class PdfDocumentAdapter(
    private val documentName: String,
    private val path: String,
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?,
    ) {
        when {
            // A null signal counts as not cancelled, because isTrue() on a null Boolean is false.
            cancellationSignal?.isCanceled.isTrue() -> callback?.onLayoutCancelled()
            else -> {
                val builder: PrintDocumentInfo.Builder = PrintDocumentInfo
                    .Builder(documentName)
                builder
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build()
                callback?.onLayoutFinished(
                    builder.build(),
                    newAttributes?.equals(oldAttributes).isTrue().not()
                )
            }
        }
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?,
    ) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = FileInputStream(File(path))
            outputStream = FileOutputStream(destination?.fileDescriptor)
            val buf = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 at end of file, so the loop stops on any result that is not
            // positive. A 2500-byte file is written as 1024, 1024 and 452 bytes.
            while (inputStream.read(buf).also { bytesRead = it } > 0) {
                outputStream.write(buf, 0, bytesRead)
            }
            when {
                // Cancellation is checked only after the whole file has been copied.
                cancellationSignal?.isCanceled.isTrue() -> callback?.onWriteCancelled()
                else -> callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (ex: IOException) {
            callback?.onWriteFailed(ex.message)
            FirebaseCrashlytics.getInstance().recordException(ex)
        } finally {
            closeStreams(inputStream, outputStream)
        }
    }

    /**
     * Any IOException from closing is recorded rather than thrown, so cleanup in finally cannot
     * replace the result already sent to the callback.
     */
    private fun closeStreams(inputStream: InputStream?, outputStream: OutputStream?) {
        try {
            inputStream?.close()
            outputStream?.close()
        } catch (ex: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
