/*
 * Accessor contract for settling the bets of one draw by its id.
 */
package com.bralevo.casino.common.types.gts.requests.fo;

/**
 * Accessors of the CommonFOSettleBetsRequest messages.
 */
public interface ISettleBetsRequest {

	Long getDrawId();
}
