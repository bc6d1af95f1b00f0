package com.caltenor.multiui.views.common.mlkit

private const val HTTPS = "https"
private const val HTTP = "http"
private const val PREFIX_LABEL_RESOURCE = "r_"
private const val MINIMUN_MATCHED_WORDS_ALLOWED = 3
private const val KEY_CONCEPT_1 = "#KeyConcepts"
private const val KEY_CONCEPT_2 = "#PalabrasClave"
private const val MAP_KEYS_TEXT_DELIMITER = "/"
/**
 * The value is the two characters \s, which match whitespace when used as a regex.
 */
private const val TEXT_TO_REPLACE = "\\s"
