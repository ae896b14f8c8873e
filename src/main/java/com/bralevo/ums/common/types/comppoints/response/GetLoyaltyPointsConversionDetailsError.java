/*
 * Error result for a loyalty-points conversion-details request; its constructors only pass an
 * error code and name, or nothing, to the parent.
 */
package com.bralevo.ums.common.types.comppoints.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetLoyaltyPointsConversionDetailsError extends OGPBaseUmsgwError {
	
	private static final long serialVersionUID = 3467108267426847223L;

	public GetLoyaltyPointsConversionDetailsError() {
	}

	public GetLoyaltyPointsConversionDetailsError(int errcode, String errorName) {
		super(errcode, errorName);
	}
}
