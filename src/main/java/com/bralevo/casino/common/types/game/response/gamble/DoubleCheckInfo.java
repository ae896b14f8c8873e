/*
 * Gamble response that adds one integer state to the fields inherited from AbstractCasinoGameInfo.
 * Its toString prints the state before the parent's text.
 */
package com.bralevo.casino.common.types.game.response.gamble;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class DoubleCheckInfo extends AbstractCasinoGameInfo {

	private int state;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		return "DoubleCheckInfo [state=" + state + ", " + super.toString() + "]";
	}

}
