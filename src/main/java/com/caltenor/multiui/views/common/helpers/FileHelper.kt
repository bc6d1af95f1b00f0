/*
 * Reads and writes UTF-8 text for a Context: content URIs, plain files, a bundled asset and newly
 * created HTML files. getContentFromUri and getFile do not catch exceptions. The other methods
 * report failures to Crashlytics instead of throwing, so callers get null, a fallback value, or a
 * file that may be incomplete. None of the methods share state; each opens and closes its own
 * stream.
 */
package com.caltenor.multiui.views.common.helpers

import android.content.Context
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.multiui.utils.Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import kotlin.text.Charsets
import org.apache.commons.io.IOUtils

class FileHelper(private val context: Context) {

    fun getContentFromUri(path: String): String? {
        val stream: InputStream? = context.contentResolver.openInputStream(Uri.parse(path))
        // use closes the stream once every byte is read. A null stream from the resolver makes the
        // chain return null. Exceptions from openInputStream, such as FileNotFoundException, reach
        // the caller.
        val buffer: ByteArray? = stream?.use { it.readBytes() }
        return buffer?.toString(Charsets.UTF_8)
    }

    fun getFile(path: String): File = File(path)

    // Returns the bundled loader script, or the given pattern if it cannot be read
    fun getReplacement(pattern: String): String =
        try {
            context.assets.open("replacement_loader.js").use { Utils.file2string(it, "UTF-8") }
        } catch (e: Exception) {
            // Any exception is caught here, not only IO failures, so a missing asset returns the
            // pattern unchanged.
            FirebaseCrashlytics.getInstance().recordException(e)
            pattern
        }

    fun readFileContent(fileLoaderJs: File): String? {
        var htmlCustomGif: String? = null
        try {
            htmlCustomGif = FileInputStream(fileLoaderJs).use { IOUtils.toString(it, "UTF-8") }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Stays null when the read fails, because only a successful read assigns the variable.
        return htmlCustomGif
    }

    fun writeFileContent(fileLoaderJs: File, content: String) {
        try {
            // FileOutputStream truncates an existing file first; a failed write is only recorded,
            // and the caller is not told.
            FileOutputStream(fileLoaderJs).use { IOUtils.write(content, it, "UTF-8") }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun createHtmlFile(newPath: String, htmlCustomGif2: String): File {
        var newUrl = File(newPath)
        // An existing file is returned as it is, and its content is not overwritten.
        if (!newUrl.exists()) {
            try {
                // When there is no parent directory, both mkdirs and createNewFile are skipped,
                // and the PrintWriter below creates the file itself.
                newUrl.parentFile?.let {
                    it.mkdirs()
                    newUrl.createNewFile()
                }
                val writer = PrintWriter(newUrl.absolutePath, "UTF-8")
                // println adds a line separator after the content.
                writer.println(htmlCustomGif2)
                writer.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return newUrl
    }
}
