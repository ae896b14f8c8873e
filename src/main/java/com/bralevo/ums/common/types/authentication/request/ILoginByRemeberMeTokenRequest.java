/*
 * Remember-me token login fields; email is the one field that can also be set.
 */
package com.bralevo.ums.common.types.authentication.request;

/**
 * Fields of the login by remeber me token request.
 */
public interface ILoginByRemeberMeTokenRequest {

    java.lang.String getEmail();

    java.lang.String getRememberMeToken();

    java.lang.String getUserName();

    void setEmail(java.lang.String email);
}
