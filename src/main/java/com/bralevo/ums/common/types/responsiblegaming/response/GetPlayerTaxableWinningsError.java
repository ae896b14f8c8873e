/*
 * Adds two constructors that hand straight to OGPBaseUmsgwError, one with no arguments and one
 * with a return code and a message.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetPlayerTaxableWinningsError extends OGPBaseUmsgwError {

	private static final long serialVersionUID = 1L;

	public GetPlayerTaxableWinningsError() {
		super();
	}

	/**
	 * Passes both values to the parent unchanged; nothing here checks them.
	 */
	public GetPlayerTaxableWinningsError(int retCode, String errorMessage) {
		super(retCode, errorMessage);
	}
	
	
}
