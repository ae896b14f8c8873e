/*
 * Login notification pairing a LoginState with optional text, broken-games info and credentials.
 */
package com.bralevo.middle.userservice

import com.bralevo.unified.commons.model.LoginCredentials

class LoginEvent(
    val loginState: LoginState,
    val data: String = "",
    val brokenGamesInfo: BrokenGamesInfo? = null,
    val loginCredentials: LoginCredentials? = null
) {
    /**
     * Shortcut for events with no text; data is set to the empty string.
     */
    constructor(loginState: LoginState, brokenGamesInfo: BrokenGamesInfo?, loginCredentials: LoginCredentials?)
            : this(loginState = loginState, data = "", brokenGamesInfo, loginCredentials)

    /**
     * Lists every field, including credentials, whenever the event is turned into a string.
     */
    override fun toString(): String {
        return "loginState - $loginState, data - $data, brokenGamesInfo - $brokenGamesInfo, " +
                "loginCredentials - $loginCredentials"
    }
}
