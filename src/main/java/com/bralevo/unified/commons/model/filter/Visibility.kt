/*
 * Names match the config strings exactly, so renaming a constant breaks that match.
 */
package com.bralevo.unified.commons.model.filter

/**
 * Which players see an item: the names are the values of "allowed_user_state" in the config.
 */
enum class Visibility {
    all,
    loggedIn,
    loggedOut,
    loggedInWithDeposit
}
