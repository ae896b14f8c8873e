/*
 * Starts an online forgot-password session: identity fields (user name, email, birth date, zip,
 * names), casino, a nullable Integer real mode, recovery link, and notification channels in one
 * string.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the start online forgot password session request.
 *
 * @see IGalaxyRequest
 */
public interface IStartOnlineForgotPasswordSessionRequest extends IGalaxyRequest {

    String getBirthDate();

    String getCasinoName();

    String getEmail();

    String getUserName();

    Integer getRealMode();

    String getPasswordRecoveryDestinationLink();

    String getZip();

    String getNotificationChannels();

    String getFirstName();

    String getLastName();
}
