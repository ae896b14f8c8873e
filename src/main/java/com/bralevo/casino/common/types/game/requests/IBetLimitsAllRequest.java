/*
 * Exposes only a list of game short names, as strings.
 */
package com.bralevo.casino.common.types.game.requests;

import java.util.List;

/**
 * Accessors of the BetLimitsAllRequest message.
 */
public interface IBetLimitsAllRequest {

	List<String> getGameShortNames();
}
