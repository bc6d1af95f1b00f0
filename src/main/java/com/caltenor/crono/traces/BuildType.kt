/*
 * Enumerates two build kinds as constants: DEBUG and PRO.
 */
package com.caltenor.crono.traces

enum class BuildType {
    DEBUG, PRO
}
