/*
 * Maps short identifier codes to display names; fromString needs an exact, case-sensitive match
 * with a constant name and otherwise returns null.
 */
package com.caltenor.multiui.views.common.tracebackup.adapter

enum class IdentifierType(val displayName: String) {
    NN("Noticias Nacionales"), NI("Noticias Internacionales"), CF("Configuración"), LG("Lenguaje");

    companion object {
        fun fromString(value: String): IdentifierType? {
            return values().find { it.name == value }
        }
    }
}
