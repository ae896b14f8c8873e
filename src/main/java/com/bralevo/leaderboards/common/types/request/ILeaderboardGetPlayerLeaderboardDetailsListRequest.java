/*
 * A read-only view of a details-list request. It carries several leaderboard ids, the language and
 * currency codes, a network id, a field whitelist and a top-competitors count, plus the typed
 * success and error replies.
 */
package com.bralevo.leaderboards.common.types.request;

import java.util.List;
import java.util.Set;

/**
 * Accessors of the LEADERBOARD_DetailsListRequest message.
 *
 * @param <I> the info type of the success response
 * @param <E> the error type of the error response
 */
public interface ILeaderboardGetPlayerLeaderboardDetailsListRequest<I, E> {

	String getCurrencyCode();

	E getErrorResponse();

	Set<String> getFieldsWhitelist();

	String getLanguageCode();

	List<Long> getLeaderboardIds();

	String getNetworkId();

	I getResponse();

	Integer getTopCompetitorsCount();
}
