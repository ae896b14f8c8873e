/*
 * Exposes the fingerprint and session token of a token login.
 */
package com.bralevo.system.common.types.api.security.authentication.requests;

/**
 * A login that proves the user with a session token instead of a password.
 */
public interface ILoginWithTokenRequest {

	String getFingerprint();

	String getSessionToken();
}
