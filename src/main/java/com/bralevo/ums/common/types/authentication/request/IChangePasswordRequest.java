/*
 * Password change request with old and new password and a nullable Boolean that decides whether an
 * email is sent.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the change password request.
 *
 * @see IGalaxyRequest
 */
public interface IChangePasswordRequest extends IGalaxyRequest {

    String getNewPassword();

    String getOldPassword();

    Boolean getSendEmail();
}
