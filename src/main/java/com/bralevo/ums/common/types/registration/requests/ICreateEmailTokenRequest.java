/*
 * Email token creation request: casino name, user name, a template string and send mail as a
 * nullable Integer.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the create email token request.
 *
 * @see IGalaxyRequest
 */
public interface ICreateEmailTokenRequest extends IGalaxyRequest {

    String getCasinoName();

    Integer getSendMail();

    String getTemplate();

    String getUserName();
}
