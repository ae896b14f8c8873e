/*
 * Login by network nickname and password; the system id is a String here, not a Long.
 */
package com.bralevo.ums.common.types.authentication.request;

/**
 * Fields of the login by network nickname request.
 */
public interface ILoginByNetworkNickname {

    java.lang.String getNickname();

    java.lang.String getPassword();

    java.lang.String getSystemId();
}
