/*
 * Exposes a join request's context id and its boxed, possibly null, last known number.
 */
package com.bralevo.system.common.types.api.connection;

/**
 * Asks the gateway to join an existing connection context.
 */
public interface IJoinContextRequest {

	String getContextId();

	Integer getLastKnownNumber();
}
