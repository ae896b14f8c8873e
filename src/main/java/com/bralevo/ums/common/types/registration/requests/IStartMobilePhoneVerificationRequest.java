/*
 * Adds an email and a real-mode flag; the flag is a boxed Boolean, so it may be null.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the start mobile phone verification request.
 *
 * @see IGalaxyRequest
 */
public interface IStartMobilePhoneVerificationRequest extends IGalaxyRequest {

    String getEmail();

    Boolean getRealMode();
}
