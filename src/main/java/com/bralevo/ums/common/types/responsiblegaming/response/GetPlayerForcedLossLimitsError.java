/*
 * Adds no fields or behaviour to OGPBaseUmsgwError; it only gives this error a distinct type with
 * its own serial version.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetPlayerForcedLossLimitsError extends OGPBaseUmsgwError {
	
	private static final long serialVersionUID = 1L;

}
