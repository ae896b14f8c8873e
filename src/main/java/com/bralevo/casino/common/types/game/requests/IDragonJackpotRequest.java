/*
 * Read-only view that carries one String, returned by getType.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the DragonJackpotRequest message.
 */
public interface IDragonJackpotRequest {

	String getType();
}
