/*
 * PIN login fields: phone, PIN, printed token code, token code and user name.
 */
package com.bralevo.ums.common.types.authentication.request;

/**
 * Fields of the login by pin request.
 */
public interface ILoginByPinRequest {

    String getPhone();

    String getPin();

    String getPrintedTokenCode();

    String getTokenCode();

    String getUserName();
}
