/*
 * Names the account phase that verification checks compare, ignoring case.
 */
package com.bralevo.middle.features.userverification

enum class AccountBusinessPhase(val value: String) {
    TEMPORARY("Temporary")
}
