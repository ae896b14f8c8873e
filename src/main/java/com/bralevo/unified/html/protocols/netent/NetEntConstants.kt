/*
 * String names of NetEnt game events and commands; NetEntMapper matches the second element of an
 * incoming message against several of them.
 */
package com.bralevo.unified.html.protocols.netent

const val audio = "audio"
const val audioToggle = "audioToggle"
const val autoplayStarted = "autoplayStarted"
const val autoplayStopped = "autoplayStopped"
const val gameError = "gameError"
const val gameReady = "gameReady"
const val gameRoundEnded = "gameRoundEnded"
const val gameRoundStarted = "gameRoundStarted"
const val goToLobby = "goToLobby"
const val pauseAutoplay = "pauseAutoplay"
const val resumeAutoplay = "resumeAutoplay"
const val stopAutoplay = "stopAutoplay"
