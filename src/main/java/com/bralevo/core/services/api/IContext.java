/*
 * Key for attachment storage; it exposes only its Long id.
 */
package com.bralevo.core.services.api;

/**
 * A client's context on the server side, known by its id.
 */
public interface IContext {

	Long getId();
}
