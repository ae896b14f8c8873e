/*
 * Exposes the casino name a create-context request carries.
 */
package com.bralevo.system.common.types.api.connection;

/**
 * Asks the gateway to create a connection context for a casino.
 */
public interface ICreateContextRequest {

	String getCasinoName();
}
