/*
 * Carries the verification code with casino name, email and user name, all strings, on top of
 * IGalaxyRequest.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the verify mobile phone request.
 *
 * @see IGalaxyRequest
 */
public interface IVerifyMobilePhoneRequest extends IGalaxyRequest {

    String getCasinoName();

    String getCode();

    String getEmail();

    String getUserName();
}
