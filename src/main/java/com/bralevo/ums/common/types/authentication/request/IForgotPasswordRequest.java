/*
 * Describes a password-recovery request. It exposes the fields used to identify the player (user
 * name, email, birth date, verification answer, token) and where to deliver recovery (notification
 * channels, destination link), plus casino name and mode.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

public interface IForgotPasswordRequest extends IGalaxyRequest {
    String getBirthDate();
    String getCasinoName();
    String getEmail();
    String getNotificationChannels();
    String getPasswordRecoveryDestinationLink();
    Boolean getRealMode();
    String getToken();
    String getUserName();
    String getVerificationAnswer();
}
