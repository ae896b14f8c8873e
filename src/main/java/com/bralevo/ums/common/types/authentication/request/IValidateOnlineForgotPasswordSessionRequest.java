/*
 * Validates an online forgot-password session: session token and verification answer, the new
 * password, and the casino name, user name and email of the player.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the validate online forgot password session request.
 *
 * @see IGalaxyRequest
 */
public interface IValidateOnlineForgotPasswordSessionRequest extends IGalaxyRequest {

    java.lang.String getCasinoName();

    String getEmail();

    java.lang.String getNewPassword();

    java.lang.String getSessionToken();

    java.lang.String getUserName();

    java.lang.String getVerificationAnswer();
}
