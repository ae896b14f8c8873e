/*
 * Session validation through a PIN change, carrying the old and the new PIN as strings.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the session validation by pin change request.
 *
 * @see IGalaxyRequest
 */
public interface ISessionValidationByPinChangeRequest extends IGalaxyRequest {

    String getNewPin();

    String getOldPin();
}
