/*
 * Error type that rebuilds the inherited error text with the error message masked.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class SetPlayerInfoError extends OGPBaseUmsgwError {

	@Override
	public String toString() {
		// Passes the error message through SecurityUtils.maskEmail before printing; the other
		// inherited fields print as their getters return them.
		return "SetPlayerInfoError [actions=" + this.getActions() + ", errorCode=" + this.getErrorCode() + ", errorMesage=" + SecurityUtils
				.maskEmail(this.getErrorMessage()) + ", errorDescription=" + this.getErrorDescription() + ", userErrors=" + this.getUserErrors()
				+ ", correlationId=" + this.getCorrelationId() + "]";
	}

}
