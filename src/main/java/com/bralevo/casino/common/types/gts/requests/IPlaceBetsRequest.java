/*
 * Accessor contract for placing bets: line count and win lines as strings, the stake as a boxed
 * Double.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CommonPlaceBetsRequest messages.
 */
public interface IPlaceBetsRequest {

	String getNumLines();

	Double getStake();

	String getWinlines();
}
