/*
 * Error object for killing a game window session that only forwards its code to
 * AbstractCasinoGameError; the no-argument constructor uses 0.
 */
package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameError;

/**
 * Kill Game Window Session error info
 */
public class KillGameWindowSessionErrorInfo extends AbstractCasinoGameError {
	
	public KillGameWindowSessionErrorInfo() {
		super(0);
	}

	public KillGameWindowSessionErrorInfo(int code) {
		super(code);
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Prints only a label and the error code in brackets, without the superclass text.
		StringBuilder buf = new StringBuilder();
		buf.append("CloseSingleInstanceErrorInfo [errorCode=").append(super.getErrorCode());
		buf.append("]");
		return buf.toString();
	}

}
