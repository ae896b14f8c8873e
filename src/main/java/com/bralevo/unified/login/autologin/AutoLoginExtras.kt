/*
 * Argument keys for the auto-login fragment: credentials sit in the top-level arguments, the rest
 * in the nested extras bundle.
 */
package com.bralevo.unified.login.autologin

const val USERNAME = "EXTRA_USERNAME"
const val PASSWORD = "EXTRA_PASSWORD"
const val TEMPTOKEN = "TEMPTOKEN"
const val EXTERNAL_TOKEN = "EXTERNAL_TOKEN"

// Extras
const val GAME_INFO = "EXTRA_GAME_INFO"
const val OPEN_CASHIER = "EXTRA_OPEN_CASHIER"
const val REDIRECT_URL = "REDIRECT_URL"
const val TRACK_REGISTRATION = "TRACK_REGISTRATION"
const val CUSTOM_TOKENS = "CUSTOM_TOKENS"
