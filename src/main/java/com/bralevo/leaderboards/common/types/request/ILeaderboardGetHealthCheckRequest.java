package com.bralevo.leaderboards.common.types.request;

/**
 * Accessors of the LEADERBOARD_HealthCheckRequest message.
 *
 * @param <I> the info type of the success response
 * @param <E> the error type of the error response
 */
public interface ILeaderboardGetHealthCheckRequest<I, E> {

	E getErrorResponse();

	I getResponse();
}
