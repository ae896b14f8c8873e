/*
 * Error type for remember-me token invalidation that declares only its own serialVersionUID beyond
 * OGPBaseUmsgwError.
 */
package com.bralevo.ums.common.types.authentication.response;

public class InvalidateRememberMeTokensError extends OGPBaseUmsgwError {
	private static final long serialVersionUID = 7061969441792340542L;
}
