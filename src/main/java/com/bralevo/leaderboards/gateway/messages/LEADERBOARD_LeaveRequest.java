/*
 * Describes a synchronous request to leave a single leaderboard, identified by a Long id, with the
 * same shape as the join request. The constructor tags it with its own message id, the id setter
 * chains, and the factory methods give new, empty leave success and error objects.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.request.ILeaderboardPostPlayerLeaderboardLeaveRequest;
import com.bralevo.leaderboards.common.types.response.LeaderboardLeaveError;
import com.bralevo.leaderboards.common.types.response.LeaderboardLeaveInfo;

public class LEADERBOARD_LeaveRequest extends SynchronousRequestMessage 
	implements ILeaderboardPostPlayerLeaderboardLeaveRequest<LeaderboardLeaveInfo, LeaderboardLeaveError> {

	private static final long serialVersionUID = 1L;
	/**
	 * Read once from the leaderboards message enum at class load; this is what tells a leave
	 * request apart from a join request, since the fields are the same.
	 */
	public final static Integer ID = MessagesEnumLeaderboards.LEADERBOARD_LeaveRequest.getId();
	
	/**
	 * Stays null until setLeaderboardId runs, and is the only payload the request carries.
	 */
	private Long leaderboardId;
	
	public LEADERBOARD_LeaveRequest() {
		super(ID);
	}
		
	@Override
	public Long getLeaderboardId() {
		return leaderboardId;
	}
	
	public LEADERBOARD_LeaveRequest setLeaderboardId(Long leaderboardId) {
		this.leaderboardId = leaderboardId;
		return this;		
	}
	
	@Override
	public LeaderboardLeaveError getErrorResponse() {
		return new LeaderboardLeaveError();
	}

	/**
	 * Returns a new unfilled success object on every call rather than a shared one.
	 */
	@Override
	public LeaderboardLeaveInfo getResponse() {
		return new LeaderboardLeaveInfo();
	}

	
}
