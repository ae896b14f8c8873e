/*
 * Accessor contract for authenticating a customer by casino name and token.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CustomerAuthenticateRequest message.
 */
public interface IGtsCustomerAuthenticateRequest {

	String getCasinoName();

	String getToken();
}
