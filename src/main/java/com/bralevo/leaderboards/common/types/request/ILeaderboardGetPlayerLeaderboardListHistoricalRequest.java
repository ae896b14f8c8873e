package com.bralevo.leaderboards.common.types.request;

import com.bralevo.leaderboards.common.types.domain.SortOption;

import java.util.Set;

/**
 * Accessors of the LEADERBOARD_ListHistoricalRequest message.
 *
 * @param <I> the info type of the success response
 * @param <E> the error type of the error response
 */
public interface ILeaderboardGetPlayerLeaderboardListHistoricalRequest<I, E> {

	Integer getCount();

	String getCurrencyCode();

	E getErrorResponse();

	String getFilterByEndTime();

	String getLanguageCode();

	I getResponse();

	Set<SortOption> getSortOptions();

	Integer getStartFrom();
}
