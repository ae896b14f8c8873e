/*
 * Accessor contract for a login by session token, carrying the fingerprint and game title too.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the GtsLoginWithTokenRequest message.
 */
public interface IGtsLoginWithTokenRequest {

	String getFingerprint();

	String getGameTitle();

	String getSessionToken();
}
