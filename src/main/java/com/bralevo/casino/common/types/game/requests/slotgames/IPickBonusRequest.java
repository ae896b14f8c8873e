/*
 * Single accessor returning the picks as a list of strings.
 */
package com.bralevo.casino.common.types.game.requests.slotgames;

import java.util.List;

/**
 * Accessors of the PickBonusRequest message.
 */
public interface IPickBonusRequest {

	List<String> getPicks();
}
