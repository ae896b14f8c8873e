/*
 * Session validation request carrying a single birthdate, held as a string rather than a date
 * type.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the session validation by birthdate request.
 *
 * @see IGalaxyRequest
 */
public interface ISessionValidationByBirthdateRequest extends IGalaxyRequest {

    String getBirthdate();
}
