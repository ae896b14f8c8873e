/*
 * Blackjack side bet error that only forwards an error code to AbstractCasinoGameError; the
 * no-argument constructor uses code 0, and toString wraps the superclass text.
 */
package com.bralevo.casino.common.types.game.mhbj.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameError;

public class BlackJackSideBetError extends AbstractCasinoGameError{

	public BlackJackSideBetError() {
		super(0);
	}

	public BlackJackSideBetError(int errorCode) {
		super(errorCode);
	}

    @GwtIncompatible
    @Override
    public String toString() {
        return "BlackJackSideBetError[" + super.toString() + "]";
    }
}
