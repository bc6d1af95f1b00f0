/*
 * Writes Configuration.xml into the configuration peripheral folder and parses it through the
 * shared configuration singleton. The first test covers each section: languages, search length,
 * session timeout, link categories, LRS endpoints, article ids, mime types, and the offline limit
 * by school and grade. The second test shows that a file with a value that cannot be read is
 * deleted and the built-in defaults apply.
 */
package com.caltenor.crono.core.system.configuration

import com.caltenor.crono.core.storage.CronoStoragePaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

/** Configuration.xml, read from where the configuration peripheral is installed. */
@RunWith(RobolectricTestRunner::class)
class CronoConfigurationCaltenorTest {

    private val configuration = CronoConfigurationCaltenor.sharedInstance()
    /**
     * Lazy, so the peripheral path is looked up only once a test runs.
     */
    private val file by lazy { File(CronoStoragePaths.getPathPeripheralsConfiguration(), "Configuration.xml") }

    @Test
    fun parsesTheInstalledConfiguration() {
        // Holds a link inside a category and one outside any, an ignore attribute on one mime
        // type, and an article id padded with spaces.
        file.writeText(
            """
            <?xml version="1.0" encoding="UTF-8"?>
            <Configuration>
              <Languages>
                <Language>es</Language>
                <Language>en</Language>
              </Languages>
              <DefaultLanguage>en</DefaultLanguage>
              <SearchCharacters>4</SearchCharacters>
              <TimeoutSession>15</TimeoutSession>
              <Menu-Options-Links>
                <Menu-Options-Link-Category title="Apps">
                  <Menu-Options-Link key="Maps" value="https://maps.example"/>
                </Menu-Options-Link-Category>
                <Menu-Options-Link key="Help" value="https://help.example"/>
              </Menu-Options-Links>
              <ResourcesOffline key="Limit" value="TRUE">
                <School idColegio="7"><Grade>3</Grade><Grade>5</Grade></School>
              </ResourcesOffline>
              <lrs_endpoints>
                <lrs_endpoint type="tincanGlobalActivity">
                  <url>https://lrs.records.example/global/</url>
                  <secret_keys><basic_key>key</basic_key><basic_secret>secret</basic_secret></secret_keys>
                </lrs_endpoint>
              </lrs_endpoints>
              <Articles><articleId> 101 </articleId><articleId>102</articleId></Articles>
              <Mime-Types>
                <Mime-Types-Media-Audio><Mime-Type-Media-Audio mime="audio/ogg" extension=".ogg" ignore="1"/></Mime-Types-Media-Audio>
                <Mime-Types-Media-Video><Mime-Types-Media-Video mime="video/webm" extension=".webm"/></Mime-Types-Media-Video>
                <Mime-Types-WEB><Mime-Types-WEB mime="text/html" extension=".xhtml"/></Mime-Types-WEB>
              </Mime-Types>
            </Configuration>
            """.trimIndent()
        )

        configuration.parseConfigurationFromDefaultPath()

        assertEquals(listOf("es", "en"), configuration.availableLanguages())
        assertEquals("en", configuration.defaultLanguage)
        assertEquals(4, configuration.searchCahracters())
        // TimeoutSession 15 is in minutes: 15 × 60,000 gives 900,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(15), configuration.timeoutMilisSession)
        val links = configuration.optionsCategoryLinks
        // Categories keep file order, and the link outside any category lands in a second category
        // titled "no.title".
        assertEquals(listOf("Apps", "no.title"), links.map { it.catTitle })
        assertEquals(mapOf("Maps" to "https://maps.example"), links[0].links)
        assertEquals(mapOf("Help" to "https://help.example"), links[1].links)
        // The endpoint comes back as three strings in order: url, basic key, basic secret.
        assertEquals(listOf("https://lrs.records.example/global/", "key", "secret"),
            configuration.getLRSEndpoints("tincanGlobalActivity").toList())
        // " 101 " is trimmed before it is read as an integer.
        assertEquals(listOf(101, 102), configuration.articleIdValues)
        // The ignore attribute on the audio type does not drop it from the list.
        assertEquals(listOf("audio/ogg" to ".ogg"), configuration.mimeTypesMediaAudio().map { it.mime to it.extension })
        assertEquals(listOf("video/webm" to ".webm"), configuration.mimeTypesMediaVideo().map { it.mime to it.extension })
        assertEquals(listOf("text/html" to ".xhtml"), configuration.NSMmimeTypesWeb().map { it.mime to it.extension })
        // School 7 lists grades 3 and 5 under Limit TRUE, so grade 5 is limited and grade 4 is
        // not; school 8 is not listed and is not limited.
        assertTrue(configuration.isLimit("7", 5))
        assertFalse(configuration.isLimit("7", 4))
        assertFalse(configuration.isLimit("8", 5))
    }

    @Test
    fun aConfigurationInTheWrongFormatIsDeletedAndTheDefaultsApply() {
        // "many" is not a number, which makes the whole file be rejected.
        file.writeText("<Configuration><SearchCharacters>many</SearchCharacters><DefaultLanguage>en</DefaultLanguage></Configuration>")

        configuration.parseConfigurationFromDefaultPath()

        // The rejected file is removed from disk, so a later parse cannot read it again.
        assertFalse(file.exists())
        // The defaults are 3 search characters, languages es, en and pt, and a 40-minute timeout
        // (2,400,000 ms).
        assertEquals(3, configuration.searchCahracters())
        assertEquals(listOf("es", "en", "pt"), configuration.availableLanguages())
        assertEquals(TimeUnit.MINUTES.toMillis(40), configuration.timeoutMilisSession)
    }
}
