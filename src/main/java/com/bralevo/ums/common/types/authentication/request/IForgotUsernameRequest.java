/*
 * Forgot-username request: casino name, email, token and a verification birth date held as a
 * string.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the forgot username request.
 *
 * @see IGalaxyRequest
 */
public interface IForgotUsernameRequest extends IGalaxyRequest {

    String getCasinoName();

    String getEmail();

    String getToken();

    String getVerificationBirthDate();
}
