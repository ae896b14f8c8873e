/*
 * A third state keeps an unstated policy apart from an explicit ban.
 */
package com.bralevo.unified.commons.fingerprint

/**
 * What a web page allows for fingerprint login: EMPTY when the page says nothing about it.
 */
enum class FingerprintPolicy {
    ALLOWED,
    FORBIDDEN,
    EMPTY
}
