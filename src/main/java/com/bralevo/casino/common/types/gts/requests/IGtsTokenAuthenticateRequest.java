/*
 * Accessor contract for authenticating by a token alone.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the TokenAuthenticateRequest message.
 */
public interface IGtsTokenAuthenticateRequest {

	String getToken();
}
