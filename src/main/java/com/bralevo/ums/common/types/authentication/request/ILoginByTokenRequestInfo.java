/*
 * Describes a login-by-token request, extending the login contract with the session token, user
 * name, email and logout-on-disconnect settings.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IUmsLoginRequest;

public interface ILoginByTokenRequestInfo extends IUmsLoginRequest {
    String getEmail();
    Boolean getLogoutOnDisconnect();
    String getLogoutOnDisconnectBehaviour();
    String getSessionToken();
    String getUserName();
}
