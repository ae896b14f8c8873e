/*
 * Adds no fields or behaviour to its base error type; it only fixes a serialization version.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetTransactionSummaryError extends OGPBaseUmsgwError {
	private static final long serialVersionUID = -1477641238385197219L;
}
