/*
 * Accessor contract for a config request, which carries only the game title.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CommonConfigRequest message.
 */
public interface IGtsConfigRequest {

	String getGameTitle();
}
