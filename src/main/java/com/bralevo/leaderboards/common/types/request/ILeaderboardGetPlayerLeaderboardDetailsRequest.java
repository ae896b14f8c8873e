/*
 * The same shape as the details-list view, but keyed by one boxed leaderboard id. It also carries
 * the language and currency codes, a network id, a field whitelist, a top-competitors count and
 * the typed success and error replies.
 */
package com.bralevo.leaderboards.common.types.request;

import java.util.Set;

/**
 * Accessors of the LEADERBOARD_DetailsRequest message.
 *
 * @param <I> the info type of the success response
 * @param <E> the error type of the error response
 */
public interface ILeaderboardGetPlayerLeaderboardDetailsRequest<I, E> {

	String getCurrencyCode();

	E getErrorResponse();

	Set<String> getFieldsWhitelist();

	String getLanguageCode();

	Long getLeaderboardId();

	String getNetworkId();

	I getResponse();

	Integer getTopCompetitorsCount();
}
