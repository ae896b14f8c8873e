/*
 * Authenticate request exposing a primitive token-validity flag and a primitive real mode, so
 * neither can be null.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the authenticate request.
 *
 * @see IGalaxyRequest
 */
public interface IAuthenticateRequest extends IGalaxyRequest {

    boolean getCheckTokenValidity();

    int getRealMode();
}
