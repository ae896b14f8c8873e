package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * Error returned by UMS for a player block status request.
 * 
 * @see SetPlayerBlockStatusInfo
 */
public class SetPlayerBlockStatusError extends OGPBaseUmsgwError {
	/**
	 * Fixed serialization id. Changing it makes serialized instances from before the change
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
}
