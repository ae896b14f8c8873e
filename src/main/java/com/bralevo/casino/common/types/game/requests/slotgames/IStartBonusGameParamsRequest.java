/*
 * Single accessor returning the bonus game parameters as a list of strings.
 */
package com.bralevo.casino.common.types.game.requests.slotgames;

import java.util.List;

/**
 * Accessors of the StartBonusGameParamsRequest message.
 */
public interface IStartBonusGameParamsRequest {

	List<String> getParameters();
}
