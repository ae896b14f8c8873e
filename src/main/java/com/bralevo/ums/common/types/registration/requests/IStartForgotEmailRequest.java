/*
 * Carries birth date, casino name, cell phone and user name, all as unparsed strings, on top of
 * IGalaxyRequest.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the start forgot email request.
 *
 * @see IGalaxyRequest
 */
public interface IStartForgotEmailRequest extends IGalaxyRequest {

    String getBirthDate();

    String getCasinoName();

    String getCellPhone();

    String getUserName();
}
