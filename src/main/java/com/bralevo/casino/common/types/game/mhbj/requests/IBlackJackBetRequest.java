/*
 * Bets are boxed Longs in a list, paired with a list of golden chips data. Both setters replace a
 * whole list.
 */
package com.bralevo.casino.common.types.game.mhbj.requests;

import com.bralevo.casino.common.types.game.requests.tablegames.GoldenChipsRequestData;

import java.util.List;

/**
 * Accessors of the BlackJackBetRequest message.
 */
public interface IBlackJackBetRequest {

	List<Long> getBets();

	List<GoldenChipsRequestData> getGoldenChipsDatas();

	void setBets(List<Long> bets);

	void setGoldenChipsDatas(List<GoldenChipsRequestData> goldenChipsDatas);
}
