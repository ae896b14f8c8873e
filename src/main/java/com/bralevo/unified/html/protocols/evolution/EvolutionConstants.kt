/*
 * String values of the event field in Evolution messages; EvolutionMapper keys its table on the
 * first six, and each receive model carries one as its type.
 */
package com.bralevo.unified.html.protocols.evolution

const val evoApplicationUnload: String = "EVO:APPLICATION_UNLOAD"
const val evoSessionInvalid: String = "EVO:SESSION_INVALID"

const val evoReady: String = "EVO:APPLICATION_READY"
const val evoGameLifecycle: String = "EVO:GAME_LIFECYCLE"
const val evoShowResponsibleGaming: String = "EVO:SHOW_RESPONSIBLE_GAMING"
const val evoShowDeposit: String = "EVO:SHOW_DEPOSIT"

/**
 * These two are not keys in EvolutionMapper's table.
 */
const val evoEventSubscribe: String = "EVO:EVENT_SUBSCRIBE"
const val evoStopAutoplay: String = "EVO:STOP_AUTOPLAY"
