/*
 * Read-only coin bet: long coin and long position, plus one GoldenChipsRequestData object.
 */
package com.bralevo.casino.common.types.game.requests.tablegames;

/**
 * Accessors of the AbstractGameCoinRequest message.
 */
public interface ITablegamesCoinRequest {

	long getCoin();

	GoldenChipsRequestData getGoldenChipsData();

	long getPosition();
}
