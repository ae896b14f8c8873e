/*
 * Error type for the remember-me device lookup that declares only its own serialVersionUID beyond
 * OGPBaseUmsgwError.
 */
package com.bralevo.ums.common.types.authentication.response;

public class GetRememberMeDevicesError extends OGPBaseUmsgwError {
	private static final long serialVersionUID = -4062659612734810671L;
}
