/*
 * Accessor contract for authenticating by a password alone.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the PasswordAuthenticateRequest message.
 */
public interface IGtsPasswordAuthenticateRequest {

	String getPassword();
}
