/*
 * Exposes the password a request carries.
 */
package com.bralevo.system.common.types.api.security.authentication;

/**
 * A request that carries the user's password.
 */
public interface IUserCredentials {

	String getPassword();
}
