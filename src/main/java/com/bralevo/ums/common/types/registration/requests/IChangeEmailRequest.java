/*
 * Email change request carrying only the casino name and a token, both strings.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the change email request.
 *
 * @see IGalaxyRequest
 */
public interface IChangeEmailRequest extends IGalaxyRequest {

    String getCasinoName();

    String getToken();
}
