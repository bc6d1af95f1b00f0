package com.caltenor.multiui.data.datasource

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.common.extension.isTrue
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.data.datasource.interfaces.LocalFileDataSource
import com.caltenor.multiui.views.common.helpers.FileHelper
import java.io.File
import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * LocalFileDataSourceImpl
 *
 * This class is responsible for managing and interacting with local files. It handles resources such
 * as HTML files, images, and user agents by interacting with a [FileHelper].
 *
 * @property fileHelper Instance of [FileHelper] used to handle file operations.
 */
class LocalFileDataSourceImpl(private val fileHelper: FileHelper) : LocalFileDataSource {

    /**
     * Holds the result for the resource last passed to getPathFromResource, which resets it at the
     * start of each call.
     */
    private var shouldConfigureUserAgent: Boolean = false

    /**
     * Obtiene la URI y la información de configuración de recurso.
     *
     * @param resource [CronoResource] con la información necesaria del recurso.
     * @return Un objeto [Pair] de tipo uri, shouldConfigureUserAgent
     */
    override fun getPathFromResource(resource: CronoResource): Pair<String, Boolean> {

        shouldConfigureUserAgent = false
        val path: String
        var prefixScheme = ""
        if (resource.isEmbedded) {
            path = resource.path
        } else {
            path = resource.absoluteInternalLocation
            prefixScheme = "file://"
        }

        var uri = ""
        // The trailing slash lets findHtmlPath append bare file names.
        val tempPath = "$path/"
        // 4: HTML resource format
        if (4 == resource.typeFormatResourceFromMimeType) {
            // Embedded HTML always points to index_alu.html without checking that it exists. For
            // non-embedded resources, uri stays "" when no candidate file is found.
            uri = if (resource.isEmbedded) {
                "$path/index_alu.html"
            } else {
                val htmlPath = findHtmlPath(tempPath)
                if (htmlPath != "") (prefixScheme+htmlPath)
                else uri
            }
        // 7: image resource format
        } else if (7 == resource.typeFormatResourceFromMimeType) {

            // The image is wrapped in a generated HTML page beside it; for example, "/a/b/pic.png"
            // gives "/a/b/pic.html" showing "pic.png". The path needs a '.' after its last '/', or
            // substring throws.
            uri = "file://" + createImageHtml(path).absolutePath
        } else {
            uri = prefixScheme
        }

        // Asset URLs are not inspected. An empty uri makes getUserAgent return false.
        if (!uri.startsWith("file:///android_asset")) {
            if (getUserAgent(uri)) {
                shouldConfigureUserAgent = true
            }
        }

        return Pair(uri, shouldConfigureUserAgent)
    }

    /**
     * Finds the appropriate HTML file path based on the user type and available files.
     *
     * @param path The base directory path where the files are located.
     * @return The appropriate HTML file path.
     */
    private fun findHtmlPath(path: String): String {
        // Create file instances for different potential HTML files
        val fileIndexAlu = fileHelper.getFile(path + "index_alu.html")
        val fileIndexProf = fileHelper.getFile(path + "index_prof.html")
        val fileIndex = fileHelper.getFile(path + "index.html")
        val fileGenially = fileHelper.getFile(path + "genially.html")
        val fileIndexAluHtm = fileHelper.getFile(path + "index_alu.htm")
        val fileIndexProfHtm = fileHelper.getFile(path + "index_prof.htm")
        val fileIndexHtm = fileHelper.getFile(path + "index.htm")

        val typeUser = CronoSessionManager.sharedInstance().currentSession.user.typeUser
        // Precedence: type 16 gets index_alu.html, then .htm. Types 18 and 26 get index_prof.html,
        // then .htm. Everyone else, and those whose own files are missing, fall through to
        // index.html, index.htm, then genially.html.
        return when {
            // Check if the user is of type ALU (16) and the corresponding file exists
            16L == typeUser && (fileIndexAlu.exists() || fileIndexAluHtm.exists()) -> {
                if (fileIndexAlu.exists()) {
                    "$path" + "index_alu.html"
                } else if (fileIndexAluHtm.exists()) {
                    "$path" + "index_alu.htm"
                } else {
                    ""
                }
            }
            // Teacher user types (18, 26)
            CronoSessionManager.sharedInstance().currentSession.user.typeUser in listOf(18L, 26L) &&
                    (fileIndexProf.exists() || fileIndexProfHtm.exists()) -> {
                when {
                    fileIndexProf.exists() -> "$path" + "index_prof.html"
                    fileIndexProfHtm.exists() -> "$path" + "index_prof.htm"
                    else -> ""
                }
            }
            fileIndex.exists() -> "$path" + "index.html"

            fileIndexHtm.exists() -> "$path" + "index.htm"

            fileGenially.exists() -> "$path" + "genially.html"
            else -> ""
        }
    }



    /**
     * Creates an HTML file that displays an image located at the given path.
     *
     * @param path The path to the image file.
     * @return The created HTML file.
     */
    private fun createImageHtml(path: String): File {
        // Extract the directory path from the full path
        val directotyPath = path.substring(0, path.lastIndexOf("/") + 1)
        // Extract the file name without the extension
        val name = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'))
        // Extract the file name with extension
        val fileName = path.substring(path.lastIndexOf('/') + 1)

        // Build the path for the HTML file
        val pathHtml = "$directotyPath$name.html"
        // Create the HTML content with the image
        val htmlImage = "<html><body bgcolor=\"white\"> <table width=\"100%\" height=\"100%\">" +
                        "<tr><td align=\"center\" valign=\"center\"><br/><br/><br/><br/><br/>" +
                        "<img src=\"$fileName\"></td></tr></table></body>"

        // Create the HTML file using the helper
        return fileHelper.createHtmlFile(pathHtml, htmlImage)
    }

    /**
     * Checks if the `loader.js` file exists within the resource's specified path.
     *
     * This method attempts to locate a specific file within the resource's directory
     * based on the predefined path structure. It checks if the file exists and is accessible.
     *
     * @param resource The [CronoResource] object containing the resource details.
     * @return `true` if the `loader.js` file exists, otherwise `false`.
     */
    override fun existLoaderJs(resource: CronoResource): Boolean {
        // The loader is looked up under resource.path, not the internal location, in a fixed
        // subdirectory.
        val file = fileHelper.getFile(resource.path + "/529_215_0/loader.js")
        return file.exists()
    }

    /**
     * Replaces a pattern in the content of the `loader.js` file with a specified replacement.
     *
     * This function reads the content of the `loader.js` file, performs a replacement of the
     * specified pattern with the given replacement string, and then writes the modified content
     * back to the file. I/O errors are recorded in Crashlytics.
     *
     * @param resource The [CronoResource] object containing the resource details.
     * @param pattern The string pattern to be replaced within the `loader.js` file.
     * @param replacement The string that will replace the specified pattern.
     */
    override fun getPathLoaderJSFromResource(
        resource: CronoResource,
        pattern: String,
        replacement: String
    ) {
        // Only IOException is caught. The file is rewritten only when content was read, and
        // String.replace swaps every literal occurrence, not a regex.
        try {
            val file: File = fileHelper.getFile(resource.path + "/529_215_0/loader.js")
            val content: String? = fileHelper.readFileContent(file)

            val updatedContent: String? = content?.let { existContent ->
                existContent.replace(pattern, replacement)
            }

            if (updatedContent != null) {
                fileHelper.writeFileContent(file, updatedContent)
            }
        } catch (ioException: IOException) {
            FirebaseCrashlytics.getInstance().recordException(ioException)
        }

    }

    override fun getReplacementForPathLoaderJS(pattern: String): String {
        return fileHelper.getReplacement(pattern)
    }



    /**
     * Fetch content from URI and check if it is an embedded resource
     *
     * @param path is url containing path to file index.html of resource
     * @return true if a title of the content contains "Caltenor"
     */
    override fun getUserAgent(path: String): Boolean {
        if(path.isNotEmpty()){
            val content = fileHelper.getContentFromUri(path)

            val titlePattern = "<title>(.*)</title>"

            // MULTILINE does not let '.' cross line breaks, so the title must sit on one line.
            // group(0) includes the tags, and the match is case-sensitive.
            val pattern: Pattern = Pattern.compile(titlePattern, Pattern.MULTILINE)


            content?.let {

                val matcher: Matcher =  pattern.matcher(content)

                while (matcher.find()) {
                    val matched = matcher.group(0)
                    val isEmbedded = matched?.contains("Caltenor")
                    if (isEmbedded.isTrue()) {
                        return true
                    }
                }
            }

        }
        return false
    }

}
