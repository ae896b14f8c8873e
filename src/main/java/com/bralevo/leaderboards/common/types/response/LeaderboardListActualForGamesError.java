/*
 * Inherits the error code and message; its setters return LeaderboardListActualForGamesError, so
 * calls can chain.
 */
package com.bralevo.leaderboards.common.types.response;

/**
 * Error payload of the leaderboard ListActualForGames request.
 */
public class LeaderboardListActualForGamesError extends ResponseErrorInfo<LeaderboardListActualForGamesError> {
	private static final long serialVersionUID = 1L;
}
