/*
 * Declares one leaderboard call as a proxy interface. details names LEADERBOARD_DetailsRequest
 * through RequestPOJO and feeds seven values to its setters by their BindToMethod strings. Replies
 * arrive as the listed LEADERBOARD_DetailsResponse or LEADERBOARD_DetailsErrorResponse, not as a
 * return value.
 */
package com.bralevo.casino.client.game.leaderboards.proxy.api;

import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_DetailsErrorResponse;
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_DetailsRequest;
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_DetailsResponse;

import java.util.Set;

/**
 * Leaderboard requests. Each parameter is passed to the named setter of a new request, so a
 * setter rename must change the matching BindToMethod string.
 */
@ResolverTypes(messages = {
		LEADERBOARD_DetailsRequest.class,
		LEADERBOARD_DetailsResponse.class,
		LEADERBOARD_DetailsErrorResponse.class
})
public interface ILeaderboardsService extends IService {

	// fieldsWhitelist is a Set, so a field name given twice is held once. leaderboardId and
	// topCompetitorsCount are boxed, so null can be passed for them.
	@RequestPOJO(LEADERBOARD_DetailsRequest.class)
	void details(@BindToMethod("setCorrelationId") String correlationId,
				 @BindToMethod("setCurrencyCode") String currencyCode,
				 @BindToMethod("setFieldsWhitelist") Set<String> fieldsWhitelist,
				 @BindToMethod("setLanguageCode") String languageCode,
				 @BindToMethod("setLeaderboardId") Long leaderboardId,
				 @BindToMethod("setNetworkId") String networkId,
				 @BindToMethod("setTopCompetitorsCount") Integer topCompetitorsCount);
}
