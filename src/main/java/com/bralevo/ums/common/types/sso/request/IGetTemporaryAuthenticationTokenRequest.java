package com.bralevo.ums.common.types.sso.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get temporary authentication token request.
 *
 * @see IGalaxyRequest
 */
public interface IGetTemporaryAuthenticationTokenRequest extends IGalaxyRequest {
}
