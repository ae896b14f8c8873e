/*
 * Spin values are read-only except lines, which setLines can replace. bet and numCoins are
 * primitives.
 */
package com.bralevo.casino.common.types.game.requests.slotgames;

import java.util.List;

/**
 * Accessors of the SpinRequest message.
 */
public interface ISpinRequest {

	long getBet();

	List<Integer> getLines();

	int getNumCoins();

	String getSpinType();

	void setLines(List<Integer> lines);
}
