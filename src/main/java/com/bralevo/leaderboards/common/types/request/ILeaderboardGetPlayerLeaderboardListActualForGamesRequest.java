/*
 * A read-only view of a request for actual leaderboards across a set of gaming contexts. It
 * filters by registration-status and status strings, orders results by a set of sort options, and
 * carries a field whitelist, language and currency codes and the typed replies. Unlike the
 * single-context ListActual view, it takes a Set of contexts and a whitelist.
 */
package com.bralevo.leaderboards.common.types.request;

import com.bralevo.leaderboards.common.types.domain.LeaderboardGamingContext;
import com.bralevo.leaderboards.common.types.domain.SortOption;

import java.util.List;
import java.util.Set;

/**
 * Accessors of the LEADERBOARD_ListActualForGamesRequest message.
 *
 * @param <I> the info type of the success response
 * @param <E> the error type of the error response
 */
public interface ILeaderboardGetPlayerLeaderboardListActualForGamesRequest<I, E> {

	String getCurrencyCode();

	E getErrorResponse();

	Set<String> getFieldsWhitelist();

	List<String> getFilterByRegistrationStatus();

	List<String> getFilterByStatus();

	Set<LeaderboardGamingContext> getGamingContexts();

	String getLanguageCode();

	I getResponse();

	Set<SortOption> getSortOptions();
}
