/*
 * Read-only view: the coin age as a primitive long and a version string.
 */
package com.bralevo.casino.common.types.game.requests.slotgames;

/**
 * Accessors of the SlotGameLoginRequest message.
 */
public interface ISlotGameLoginRequest {

	long getCoinAge();

	String getVersion();
}
