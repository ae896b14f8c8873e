/*
 * A read-only view of a request for actual leaderboards in one gaming context. It filters by
 * status and registration-status strings and orders results by a set of sort options. It also
 * carries language and currency codes and the typed success and error replies.
 */
package com.bralevo.leaderboards.common.types.request;

import com.bralevo.leaderboards.common.types.domain.LeaderboardGamingContext;
import com.bralevo.leaderboards.common.types.domain.SortOption;

import java.util.List;
import java.util.Set;

/**
 * Accessors of the LEADERBOARD_ListActualRequest message.
 *
 * @param <I> the info type of the success response
 * @param <E> the error type of the error response
 */
public interface ILeaderboardGetPlayerLeaderboardListActualRequest<I, E> {

	String getCurrencyCode();

	E getErrorResponse();

	List<String> getFilterByRegistrationStatus();

	List<String> getFilterByStatus();

	LeaderboardGamingContext getGamingContext();

	String getLanguageCode();

	I getResponse();

	Set<SortOption> getSortOptions();
}
