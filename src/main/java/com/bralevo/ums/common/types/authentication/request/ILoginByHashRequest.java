/*
 * Login by provisional login hash and user name, both read-only.
 */
package com.bralevo.ums.common.types.authentication.request;

/**
 * Fields of the login by hash request.
 */
public interface ILoginByHashRequest {

    String getProvisionalLoginHash();

    String getUserName();
}
