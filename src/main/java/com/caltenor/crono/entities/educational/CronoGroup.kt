/*
 * Holds a group's reference number, code and description, and implements Serializable so instances
 * can be serialized.
 */
package com.caltenor.crono.entities.educational

import java.io.Serializable

data class CronoGroup(
    val groupRefIf: Long = 0,
    val groupCode: String = "",
    val groupDescription: String = ""
) : Serializable {
}
