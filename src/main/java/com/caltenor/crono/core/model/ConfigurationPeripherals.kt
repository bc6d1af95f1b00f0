/*
 * Groups id and link pairs for international news, national news, configuration and language,
 * defaulting ids to zero and links to null.
 */
package com.caltenor.crono.core.model

data class ConfigurationPeripherals(
    var newsInternationalId: Int = 0,
    var newsInternationalLink: String? = null,
    var newsNationalId: Int = 0,
    var newsNationalLink: String? = null,
    var configurationId: Int = 0,
    var configurationLink: String? = null,
    var languageId: Int = 0,
    var languageLink: String? = null
)
