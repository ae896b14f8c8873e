/*
 * Describes a synchronous health check request with no fields of its own. The constructor tags it
 * with its message id, and the two factory methods give new, empty health check success and error
 * objects for the handler to fill.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.request.ILeaderboardGetHealthCheckRequest;
import com.bralevo.leaderboards.common.types.response.LeaderboardHealthCheckError;
import com.bralevo.leaderboards.common.types.response.LeaderboardHealthCheckInfo;

public class LEADERBOARD_HealthCheckRequest extends SynchronousRequestMessage 
	implements ILeaderboardGetHealthCheckRequest<LeaderboardHealthCheckInfo, LeaderboardHealthCheckError> {

	private static final long serialVersionUID = 1L;
	/**
	 * Read from the leaderboards message enum once at class load and used as the message type by
	 * the constructor.
	 */
	public final static Integer ID = MessagesEnumLeaderboards.LEADERBOARD_HealthCheckRequest.getId();
	
	public LEADERBOARD_HealthCheckRequest() {
		super(ID);
	}
		
	/**
	 * Creates a fresh error object on each call, so no instance is shared between requests.
	 */
	@Override
	public LeaderboardHealthCheckError getErrorResponse() {
		return new LeaderboardHealthCheckError();
	}

	/**
	 * Returns a new LeaderboardHealthCheckInfo built with the no-argument constructor, so its
	 * status and body start as null.
	 */
	@Override
	public LeaderboardHealthCheckInfo getResponse() {
		return new LeaderboardHealthCheckInfo();
	}
}
