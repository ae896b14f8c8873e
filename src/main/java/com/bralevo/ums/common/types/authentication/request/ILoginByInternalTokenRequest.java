/*
 * Internal-token login fields: email, token and user name, where only email has a setter too.
 */
package com.bralevo.ums.common.types.authentication.request;

/**
 * Fields of the login by internal token request.
 */
public interface ILoginByInternalTokenRequest {

    java.lang.String getEmail();

    java.lang.String getInternalToken();

    java.lang.String getUserName();

    void setEmail(java.lang.String email);
}
