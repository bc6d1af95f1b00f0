/*
 * Declares the label keys and their matching 3D model URLs as compile-time constants. The JvmName
 * annotation makes Java code see them as static fields of MachineLearningUtilsKt. Each label pairs
 * with the URL constant that shares its prefix. MachineLearningUtils puts these pairs into its map
 * only when no models are configured.
 */
@file:JvmName("MachineLearningUtilsKt")

package com.caltenor.multiui.views.common.mlkit.utils

/**
 * Lookups should use these constants rather than retyped strings, since a string value does not
 * always spell its constant's name the same way.
 */
const val LABEL_PLAY_MUSIC = "label_play_music"
const val LABEL_BALLOON_SHIP = "label_baloon_ship"
const val LABEL_HELMET_FUTURE = "label_helmet_future"
const val LABEL_HELMET_SPARTAN = "label_helmet_spartan"
const val LABEL_MAN_STATUE = "label_man_statue"
const val LABEL_SKY_BUILDING = "label_sky_building"
const val LABEL_SOLDIER_ARMOR = "label_soldier_armor"
const val LABEL_SOCIAL_MEDIA = "label_social_media"
const val LABEL_SUNSET_MOUNTAIN = "label_sunset_mountain"
const val LABEL_BLUR_LIGHTS = "label_blur_lights"
const val LABEL_BLADE_ROCK = "label_blade_rock"
const val LABEL_DIFFERENT_HEROES = "label_different_heroes"

/*********3D_MODEL_URL*************/
const val LABEL_PLAY_MUSIC_URL = "http://www.ar-content.example/contenidos/RA/tutankhamon/index.html"
/**
 * LABEL_BALLOON_SHIP_URL and LABEL_SOCIAL_MEDIA_URL hold the same string, so in the fallback map
 * both labels lead to one page.
 */
const val LABEL_BALLOON_SHIP_URL = "http://www.ar-content.example/contenidos/RA/corazon/index.html"
const val LABEL_HELMET_FUTURE_URL = "http://www.ar-content.example/contenidos/RA/tierra/index.html"
const val LABEL_HELMET_SPARTAN_URL = "http://www.ar-content.example/contenidos/RA/legionario/index.html"
const val LABEL_MAN_STATUE_URL = "http://www.ar-content.example/contenidos/RA/david/index.html"
const val LABEL_SKY_BUILDING_URL = "http://www.ar-content.example/contenidos/RA/sarcofago/index.html"
const val LABEL_SOLDIER_ARMOR_URL = "http://www.ar-content.example/contenidos/RA/castillo/index.html"
const val LABEL_SOCIAL_MEDIA_URL = "http://www.ar-content.example/contenidos/RA/corazon/index.html"
const val LABEL_SUNSET_MOUNTAIN_URL = "http://www.ar-content.example/contenidos/RA/translacion/index.html"
const val LABEL_BLUR_LIGHTS_URL = "http://www.ar-content.example/contenidos/RA/faraon/index.html"
const val LABEL_BLADE_ROCK_URL = "http://www.ar-content.example/contenidos/RA/cromlech/index.html"
const val LABEL_DIFFERENT_HEROES_URL = "http://www.ar-content.example/contenidos/RA/barco_griego/index.html"
