/*
 * Holds a label-to-URL map for 3D models, plus a flag for whether analysis is running. On
 * construction the map is filled once, from the configured models when there are any, otherwise
 * from the label and URL constants declared alongside this class. Callers read the flag through
 * isNowAnalyzing, set it through analyzing, and read the map through getMapWith3DModelUrl.
 */
package com.caltenor.multiui.views.common.mlkit.utils

import com.caltenor.crono.core.system.configuration.CronoConfigurationCaltenor

class MachineLearningUtils {
    var isAnalyzing =false
    private val cronoConfiguration = CronoConfigurationCaltenor()
    val map: MutableMap<String,String> = mutableMapOf()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * cronoConfiguration and map must stay declared above this block or they would still be null
     * when it runs.
     */
    init {
        initMapWith3DModelUrl()
    }

    fun analyzing(value: Boolean){ isAnalyzing = value }
    fun isNowAnalyzing() = isAnalyzing

    private fun initMapWith3DModelUrl(){
        val raModel = cronoConfiguration.raModel
        // A null or empty configuration falls back to the built-in entries. A non-empty one
        // replaces them entirely rather than merging, so a configuration with only two models
        // yields a two-entry map.
        if (!raModel.isNullOrEmpty()) {
            raModel.forEach { (key, value) -> map[key] = value }
        } else {
            // No models configured: fall back to the bundled 3D model URLs
            map.run {
                put(LABEL_PLAY_MUSIC, LABEL_PLAY_MUSIC_URL)
                put(LABEL_BALLOON_SHIP, LABEL_BALLOON_SHIP_URL)
                put(LABEL_HELMET_FUTURE, LABEL_HELMET_FUTURE_URL)
                put(LABEL_HELMET_SPARTAN, LABEL_HELMET_SPARTAN_URL)
                put(LABEL_MAN_STATUE, LABEL_MAN_STATUE_URL)
                put(LABEL_SKY_BUILDING, LABEL_SKY_BUILDING_URL)
                put(LABEL_SOLDIER_ARMOR, LABEL_SOLDIER_ARMOR_URL)
                put(LABEL_SOCIAL_MEDIA, LABEL_SOCIAL_MEDIA_URL)
                put(LABEL_SUNSET_MOUNTAIN, LABEL_SUNSET_MOUNTAIN_URL)
                put(LABEL_BLUR_LIGHTS, LABEL_BLUR_LIGHTS_URL)
                put(LABEL_BLADE_ROCK, LABEL_BLADE_ROCK_URL)
                put(LABEL_DIFFERENT_HEROES, LABEL_DIFFERENT_HEROES_URL)
            }
        }
    }

    /**
     * Returns the map itself, not a copy, so any entry a caller adds or removes changes what every
     * later caller of this instance sees.
     */
    fun getMapWith3DModelUrl(): MutableMap<String,String> {
        return this.map
    }
}
