/*
 * Login session validation request with one part per method: geolocation, birthdate and two-factor
 * token. The birthdate and two-factor part types declare no fields of their own.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the validate login session request.
 *
 * @see IGalaxyRequest
 */
public interface IGeneralValidateLoginSessionRequest extends IGalaxyRequest {

    com.bralevo.ums.common.types.authentication.SessionValidationByGeolocation getSessionValidationByGeolocation();

    com.bralevo.ums.common.types.authentication.SessionValidationByBirthdate getSessionValidationByBirthdate();

    com.bralevo.ums.common.types.authentication.SessionValidationBy2faToken getSessionValidationBy2faToken();
}
