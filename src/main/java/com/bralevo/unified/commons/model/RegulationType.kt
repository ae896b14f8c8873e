/*
 * Lists the supported regulation codes and maps a text code to its constant.
 */
package com.bralevo.unified.commons.model

enum class RegulationType {
    COM,
    UK,
    IT,
    ES,
    DK,
    FI,
    PL,
    MX,
    PT,
    SK,
    NL;

    companion object {
        /**
         * Matching ignores case, so "uk" returns UK; unknown or empty text returns null.
         */
        fun findRegulationType(type: String): RegulationType? {
            for (regulationType in values()) {
                if (regulationType.name.equals(type, ignoreCase = true)) {
                    return regulationType
                }
            }
            return null
        }
    }
}
