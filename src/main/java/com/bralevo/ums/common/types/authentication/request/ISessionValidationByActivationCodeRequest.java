/*
 * Login session validation request whose only field is an activation code string.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the session validation by activation code request.
 *
 * @see IGalaxyRequest
 */
public interface ISessionValidationByActivationCodeRequest extends IGalaxyRequest {

    String getActivationCode();
}
