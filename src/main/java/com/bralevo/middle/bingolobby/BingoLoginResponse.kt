/*
 * Holds the loggedOn flag of the reply that BingoLobbyApi.login returns.
 */
package com.bralevo.middle.bingolobby

data class BingoLoginResponse(val loggedOn: Boolean)
