/*
 * Deprecated error type that only wraps the inherited error text in its class name.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

@Deprecated
public class PanicButtonSubmitDialogError extends OGPBaseUmsgwError {

	@Override
	public String toString() {
		return "PanicButtonSubmitDialogError [" + super.toString() + "]";
	}
}
