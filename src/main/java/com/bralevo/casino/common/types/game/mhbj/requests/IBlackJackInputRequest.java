/*
 * action and gcUsed are primitives, so they are never null. Golden chips come as one object.
 */
package com.bralevo.casino.common.types.game.mhbj.requests;

import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;

/**
 * Accessors of the BlackJackInputRequest message.
 */
public interface IBlackJackInputRequest {

	int getAction();

	boolean getGcUsed();

	GoldenChipsRequestData getGoldenChips();
}
