/*
 * Accessor contract for the config request of the fo package, carrying only the game title.
 */
package com.bralevo.casino.common.types.gts.requests.fo;

/**
 * Accessors of the CommonFOConfigRequest message.
 */
public interface IConfigRequest {

	String getGameTitle();
}
