/*
 * Loads translated strings from an XML file into a key-to-text map and answers localize lookups
 * from it, falling back to the app's Android string resources. A downloaded file found under the
 * peripherals languages storage path is preferred, and otherwise the file is read from app assets.
 * changeLanguage is the main entry point: it resolves the language, opens the file, saves the
 * language in shared preferences, parses the file into a fresh map and sets the Locale.
 * localize(key) reloads the map from the downloaded file when the map is empty. Callers reach one
 * shared instance through sharedInstance.
 */
package com.caltenor.multiui.managers.language

import android.content.Context
import android.content.res.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.common.utils.SharedPreferencesRepository
import com.caltenor.crono.core.storage.CronoStoragePaths
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.utils.Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.HashMap
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.Lazy
import org.koin.java.KoinJavaComponent.inject

class LanguageManager {

    /**
     * Language code last applied by changeLanguage. It is read by wrapContext and by the lazy
     * reload in localize.
     */
    var actualLanguage: String? = null

    /**
     * Stays null until the first changeLanguage call, and readLanguageXML adds entries only when
     * the map exists, so no text is cached before then.
     */
    private var languageMap: MutableMap<String, String>? = null

    private var useDownloadedXMLFiles = false

    private val sharedPreferencesRepository: Lazy<SharedPreferencesRepository> =
        inject(SharedPreferencesRepository::class.java)

    /**
     * Searches the root folder first, then each direct subfolder (one level only), and returns the
     * absolute path of the first file named strings_<language>.xml. For example, "es" looks for
     * strings_es.xml and a null language looks for strings_null.xml. Returns null when nothing
     * matches, the folder can't be listed or an exception occurs.
     */
    private fun getLanguagePath(language: String?): String? {
        val pathPeripheralsLanguages = CronoStoragePaths.getPathPeripheralsLanguages()
        try {
            val rootFolder = File(pathPeripheralsLanguages)

            rootFolder.listFiles()?.let { files ->
                files.filter { it.name == "strings_$language.xml" }.let {
                    if (it.isNotEmpty()) {
                        return it.first().absolutePath
                    }
                }
            }

            rootFolder.listFiles()?.let { files ->
                files.filter { it.isDirectory }.forEach {
                    it.listFiles()?.let { files ->
                        files.filter { it.name == "strings_$language.xml" }.let {
                            if (it.isNotEmpty()) {
                                return it.first().absolutePath
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            useDownloadedXMLFiles = false
        }
        return null
    }

    fun changeLanguage(languageName: String?) {
        var languageName = languageName ?: ""
        // A new map on every call, so keys from the previous language don't remain.
        languageMap = HashMap()
        // A null or empty name falls back to the device's default language code.
        if (languageName.isEmpty()) {
            try {
                CronoSessionManager.sharedInstance().user
                languageName = Locale.getDefault().language
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        val languagePath = getLanguagePath(languageName)

        // Opens the downloaded file if one was found. A missing file gives null, so the asset
        // branch below is used instead.
        val languageFileStream = languagePath?.let {
            useDownloadedXMLFiles = true
            return@let try {
                FileInputStream(it)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
        }

        val languageNameXML = "strings_$languageName.xml"

        UnoiApplication.instance?.apply {
            // Falls back to "en" when Utils.hasLocale reports no strings_<name>.xml for that
            // language, so "xx" becomes "en".
            languageName = if (!Utils.hasLocale(this.applicationContext, languageNameXML)) {
                "en"
            } else languageName
            val fileStream =
                languageFileStream ?: run {
                    useDownloadedXMLFiles = true
                    Utils.getInputStreamFromAsset(
                        UnoiApplication.instance as Context,
                        "strings_$languageName.xml",
                    )
                }

            actualLanguage = languageName

            // Saved under the preference key "languageName".
            sharedPreferencesRepository.value.setStringToSharedPreferences(
                "languageName",
                languageName,
            )

            // Parsing happens before setLocale, and readLanguageXML closes the stream when it is
            // done.
            readLanguageXML(fileStream)

            setLocale(languageName)
        }
    }

    private fun setLocale(lang: String) {
        UnoiApplication.instance?.let {
            val locale = Locale(lang)
            Locale.setDefault(locale)
            val config = it.resources.configuration
            config.setLocale(locale)
            it.createConfigurationContext(config)
        }
    }

    /**
     * Uses the resource entry name of key, such as "title" for a string resource named title, as
     * the map key, reloading the map first if it is empty. If there is no translation it returns
     * the app's own string resource, and an empty string when no application instance exists.
     */
    fun localize(key: Int): String {
        val result: String? = UnoiApplication.instance?.let {
            val k = it.resources.getResourceEntryName(key)
            if (languageMap.isNullOrEmpty()) {
                reloadLanguageMap()
            }
            languageMap?.get(k)
        }
        return result ?: (UnoiApplication.instance?.resources?.getString(key) ?: "")
    }

    /**
     * Only reads the downloaded file. When no path is found, opening the stream fails, the
     * exception is recorded in Crashlytics and the map is left unchanged.
     */
    private fun reloadLanguageMap() {
        try {
            val languagePath = getLanguagePath(actualLanguage)
            val file = FileInputStream(languagePath)
            readLanguageXML(file)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Parses into the existing map without clearing it, so the new file overwrites matching keys
     * and other entries remain. The asset file is used when no downloaded file exists.
     */
    fun resetHashMapLanguagesWhenUsersLogin(actualLanguage: String?) {
        try {
            val languagePath = getLanguagePath(actualLanguage)
            val file = if (languagePath == null) {
                Utils.getInputStreamFromAsset(
                    UnoiApplication.instance as Context,
                    "strings_${actualLanguage}.xml",
                )!!
            } else {
                FileInputStream(languagePath)
            }
            readLanguageXML(file)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Unlike localize(key), this never reloads the map. When a translation exists and params are
     * given, every "%s" is replaced by the first param, so "Hi %s" with ("x") gives "Hi x".
     * Without a translation it falls back to getString(key, *params).
     */
    fun localize(key: Int, vararg params: Any): String {
        val k = UnoiApplication.instance?.resources?.getResourceEntryName(key)
        val result: String? = languageMap?.get(k)

        /**
         * formatear la cadena con los argumentos solo cuando es necesario
         */
        val formatedResult = if (!result.isNullOrEmpty() && params.isNotEmpty()) {
            params.firstOrNull()?.let {
                result.replace("%s", it as String)
            }
        } else {
            result
        }

        return formatedResult
            ?: (UnoiApplication.instance?.resources?.getString(key, *params)
                ?: "")
    }

    /**
     * Expects a root element whose children carry the key as their first attribute and the text as
     * content, as in <string name="k">text</string>.
     */
    private fun readLanguageXML(file: InputStream?) {
        val dbf = DocumentBuilderFactory.newInstance()
        // Reject DOCTYPE declarations where the parser supports it, so downloaded files cannot pull in external entities
        try {
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val db = dbf.newDocumentBuilder()
            val doc = db.parse(file)
            val docElement = doc.documentElement

            val childNode = docElement.childNodes

            val limit = childNode.length
            for (i in 0 until limit) {
                try {
                    val item = childNode.item(i)
                    // Whitespace text nodes and elements without attributes throw
                    // NullPointerException here and are skipped.
                    val key = item.attributes.item(0).nodeValue
                    languageMap?.put(key, item.textContent)
                } catch (e: NullPointerException) {
                    continue
                }
            }
        } catch (e: Exception) {
            // A parse failure partway through keeps the entries already added.
            e.printStackTrace()
        } finally {
            // Closes the stream on every path, and any error from close is ignored.
            runCatching { file?.close() }
        }
    }

    /**
     * Builds a context with the current language without changing actualLanguage, falling back to
     * the device's default language. It also resets the process-wide default Locale.
     */
    fun wrapContext(context: Context): Context {
        val language = actualLanguage ?: Locale.getDefault().language
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config: Configuration = context.resources.configuration
        config.setLocale(locale)

        val config2 = context.createConfigurationContext(config)

        return config2
    }

    companion object {
        private var languageManager: LanguageManager? = null
        @JvmStatic
        fun sharedInstance(): LanguageManager {
            return languageManager ?: LanguageManager().apply {
                languageManager = this
            }
        }
    }
}
