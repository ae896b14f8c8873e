/*
 * Describes a synchronous request to join a single leaderboard, carrying only its Long id. The
 * constructor tags it with its message id, and setLeaderboardId returns this so it can be chained
 * right after construction. The factory methods supply new, empty join success and error objects.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.request.ILeaderboardPostPlayerLeaderboardJoinRequest;
import com.bralevo.leaderboards.common.types.response.LeaderboardJoinError;
import com.bralevo.leaderboards.common.types.response.LeaderboardJoinInfo;

public class LEADERBOARD_JoinRequest extends SynchronousRequestMessage 
	implements ILeaderboardPostPlayerLeaderboardJoinRequest<LeaderboardJoinInfo, LeaderboardJoinError> {

	private static final long serialVersionUID = 1L;
	/**
	 * Taken from the leaderboards message enum once, when the class loads, and passed to the
	 * superclass by the constructor.
	 */
	public final static Integer ID = MessagesEnumLeaderboards.LEADERBOARD_JoinRequest.getId();
	
	/**
	 * Null until set; the request holds no other data, so this id is its whole payload.
	 */
	private Long leaderboardId;
	
	public LEADERBOARD_JoinRequest() {
		super(ID);
	}
		
	@Override
	public Long getLeaderboardId() {
		return leaderboardId;
	}
	
	public LEADERBOARD_JoinRequest setLeaderboardId(Long leaderboardId) {
		this.leaderboardId = leaderboardId;
		return this;		
	}
	
	/**
	 * Each call builds a separate empty error object; nothing is cached.
	 */
	@Override
	public LeaderboardJoinError getErrorResponse() {
		return new LeaderboardJoinError();
	}

	@Override
	public LeaderboardJoinInfo getResponse() {
		return new LeaderboardJoinInfo();
	}

}
