/*
 * Accessor contract for a login by game title and password.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the GtsLoginWithCredentialsRequest message.
 */
public interface IGtsLoginWithCredentialsRequest {

	String getGameTitle();

	String getPassword();
}
