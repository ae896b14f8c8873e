/*
 * Event names of SG messages; SGMapper keys its class table on all of them except STOP_AUTO_PLAY.
 */
package com.bralevo.unified.html.protocols.scientificgames

const val GAME_REVEALED = "gameRevealed"
const val GAME_ANIMATION_START = "gameAnimationStart"
const val GAME_ANIMATION_COMPLETE = "gameAnimationComplete"
const val STOP_AUTO_PLAY = "stopAutoplay"
const val REDIRECT = "redirect"
const val RELOAD = "reload"
