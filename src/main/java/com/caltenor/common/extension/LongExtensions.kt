/*
 * Fixed arrays of company ids, one per customization, each with a test that scans its array and
 * returns true on the first match. No id appears in two arrays, so a company passes at most one
 * test. Allowing a company means adding its id to the matching array.
 */
package com.caltenor.common.extension

val CUSTOMIZATION_UNOI_COMPANIES_ALLOWED = longArrayOf(1, 2, 3, 4, 5, 7, 19, 29, 35, 66)
val CUSTOMIZATION_COMPARTIR_COMPANIES_ALLOWED = longArrayOf(6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21, 22, 23, 24, 25, 26, 27, 28, 32, 40, 45, 57, 58, 62, 65)
val CUSTOMIZATION_FARIAS_COMPANIES_ALLOWED = longArrayOf(34)
val CUSTOMIZATION_EDUCATE_COMPANIES_ALLOWED = longArrayOf(38)
val CUSTOMIZATION_KEPLER_COMPANIES_ALLOWED = longArrayOf(67)
val CUSTOMIZATION_CRESCEMOS_COMPANIES_ALLOWED = longArrayOf(72)

/**
 * For example, 34 gives true here and false from every other test.
 */
fun Long.isCompanyAllowedInFariasCustomization(): Boolean {
    for (companyId in CUSTOMIZATION_FARIAS_COMPANIES_ALLOWED) {
        if (companyId == this) return true
    }
    return false
}

fun Long.isCompanyAllowedInCompartir(): Boolean {
    for (companyId in CUSTOMIZATION_COMPARTIR_COMPANIES_ALLOWED) {
        if (companyId == this) return true
    }
    return false
}

fun Long.isCompanyAllowedInUnoi(): Boolean {
    for (companyId in CUSTOMIZATION_UNOI_COMPANIES_ALLOWED) {
        if (companyId == this) return true
    }
    return false
}

fun Long.isCompanyAllowedInCrescemos(): Boolean {
    for (companyId in CUSTOMIZATION_CRESCEMOS_COMPANIES_ALLOWED) {
        if (companyId == this) return true
    }
    return false
}

fun Long.isCompanyAllowedInKepler(): Boolean {
    for (companyId in CUSTOMIZATION_KEPLER_COMPANIES_ALLOWED) {
        if (companyId == this) return true
    }
    return false
}

fun Long.isCompanyAllowedInEducate(): Boolean {
    for (companyId in CUSTOMIZATION_EDUCATE_COMPANIES_ALLOWED) {
        if (companyId == this) return true
    }
    return false
}
