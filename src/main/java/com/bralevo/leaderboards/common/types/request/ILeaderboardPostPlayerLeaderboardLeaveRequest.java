/*
 * A read-only view of a leave request: one boxed leaderboard id, which may be null, and the typed
 * success and error replies, as in the join view.
 */
package com.bralevo.leaderboards.common.types.request;

/**
 * Accessors of the LEADERBOARD_LeaveRequest message.
 *
 * @param <I> the info type of the success response
 * @param <E> the error type of the error response
 */
public interface ILeaderboardPostPlayerLeaderboardLeaveRequest<I, E> {

	E getErrorResponse();

	Long getLeaderboardId();

	I getResponse();
}
