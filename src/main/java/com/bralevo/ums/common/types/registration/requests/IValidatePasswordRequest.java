/*
 * Adds the candidate password, as a plain String, to the IGalaxyRequest fields.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the validate password request.
 *
 * @see IGalaxyRequest
 */
public interface IValidatePasswordRequest extends IGalaxyRequest {

    String getPassword();
}
