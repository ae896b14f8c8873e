/*
 * Accessor contract for placing bets on one draw: the draw id and the list of CommonBet entries.
 */
package com.bralevo.casino.common.types.gts.requests.fo;

import com.bralevo.casino.common.types.gts.pojo.request.CommonBet;

import java.util.List;

/**
 * Accessors of the CommonFOPlaceBetsRequest messages.
 */
public interface IPlaceBetsRequest {

	List<CommonBet> getBets();

	Long getDrawId();
}
