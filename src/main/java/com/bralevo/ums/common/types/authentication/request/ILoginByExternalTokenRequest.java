/*
 * External-token login fields; email alone is writable as well as readable.
 */
package com.bralevo.ums.common.types.authentication.request;

/**
 * Fields of the login by external token request.
 */
public interface ILoginByExternalTokenRequest {

    String getUserName();

    String getExternalToken();

    void setEmail(String email);

    String getEmail();
}
