/*
 * One primitive long coin and a single GoldenChipsRequestData, rather than lists.
 */
package com.bralevo.casino.common.types.game.mhbj.requests;

import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;

/**
 * Accessors of the BlackJackSupermatchbetRequest message.
 */
public interface IBlackJackSupermatchbetRequest {

	long getCoin();

	GoldenChipsRequestData getGoldenChipsData();
}
