/*
 * Error object for closing a single game instance: code 6 gets a named message and an extra hint
 * in toString, and other codes pass straight to AbstractCasinoGameError.
 */
package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameError;

/**
 * Single Instance Error Info
 */
public class CloseSingleInstanceErrorInfo extends AbstractCasinoGameError {

	/**
	 * The code 6 that both the constructor and toString check; comparing it with an int code
	 * unboxes it.
	 */
	private static Integer NO_DUPLICATE_SESSION_ERROR = 6;
	
	public CloseSingleInstanceErrorInfo() {
		super(0);
	}

	public CloseSingleInstanceErrorInfo(int code) {
		super(code);
		if (code == NO_DUPLICATE_SESSION_ERROR)
			setMessage("NO_DUPLICATE_SESSION_ERROR");
	}

	@GwtIncompatible
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("CloseSingleInstanceErrorInfo [errorCode=").append(super.getErrorCode());
		// For code 6 the output reads errorCode=6 followed by the hint and then the closing
		// bracket; unlike its siblings, this toString leaves out the superclass text.
		if (super.getErrorCode() == NO_DUPLICATE_SESSION_ERROR) 
			buf.append(".  Maybe duplicate session is not opened in mobile client!");
		buf.append("]");
		return buf.toString();
	}

}
