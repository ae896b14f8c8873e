/*
 * Declares a single flag telling callers whether age verification applies in demo mode.
 */
package com.bralevo.middle.data

interface AgeVerificationInDemoModeContainer {
    fun isAgeVerificationInDemoModeEnabled(): Boolean
}
