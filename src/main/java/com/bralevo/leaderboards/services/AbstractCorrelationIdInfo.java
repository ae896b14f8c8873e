/*
 * Adds nothing to the system base class of the same simple name, which is why that class must be
 * named fully qualified.
 */
package com.bralevo.leaderboards.services;

/**
 * Base of the leaderboard response infos: the correlation id of the request they answer, as in
 * the system infos.
 */
public abstract class AbstractCorrelationIdInfo extends com.bralevo.system.common.types.api.AbstractCorrelationIdInfo {

	private static final long serialVersionUID = 1L;
}
