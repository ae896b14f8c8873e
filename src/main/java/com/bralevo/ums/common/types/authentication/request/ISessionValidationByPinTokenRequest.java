/*
 * Session validation request whose only field is the PIN, as a string.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the session validation by pin token request.
 *
 * @see IGalaxyRequest
 */
public interface ISessionValidationByPinTokenRequest extends IGalaxyRequest {

    String getPin();
}
