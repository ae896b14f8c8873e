/*
 * Completes the forgot-email flow with casino name, PIN, token and user name, all carried as
 * strings.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the complete forgot email request.
 *
 * @see IGalaxyRequest
 */
public interface ICompleteForgotEmailRequest extends IGalaxyRequest {

    String getCasinoName();

    String getPin();

    String getToken();

    String getUserName();
}
