/*
 * Single accessor; the bonus id is a String here, not a number.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the GetGoldenChipConfigurationRequest message.
 */
public interface IGetGoldenChipConfigurationRequest {

	String getBonusId();
}
