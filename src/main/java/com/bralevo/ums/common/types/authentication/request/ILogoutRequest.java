/*
 * Logout request: a nullable all-sessions flag, a logout reason, and a behaviour string that
 * callers may read or set.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the logout request.
 *
 * @see IGalaxyRequest
 */
public interface ILogoutRequest extends IGalaxyRequest {

    java.lang.Boolean getAllSessions();

    java.lang.String getLogoutReason();

    String getBehaviour();

    void setBehaviour(String behaviour);
}
