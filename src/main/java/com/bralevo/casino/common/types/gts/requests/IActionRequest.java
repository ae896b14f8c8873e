/*
 * Accessor contract for a game action: the pick and the action type, both strings.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CommonActionRequest message.
 */
public interface IActionRequest {

	String getPick();

	String getType();
}
