/*
 * Single accessor returning the remote bonus id as a String.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the BonusDetailRequest message.
 */
public interface IGetBonusDetailsRequest {

	String getRemoteBonusId();
}
