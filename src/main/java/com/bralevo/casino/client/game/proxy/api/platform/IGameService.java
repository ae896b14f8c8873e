/*
 * Declares the casino platform calls as a proxy interface. Its simple name matches the lobby
 * IGameService, so callers must import it by package. Dialog payloads travel as JSON text in a
 * single String setter rather than as typed fields, so the caller builds that text. The two
 * no-argument methods bind no values at all.
 */
package com.bralevo.casino.client.game.proxy.api.platform;

import com.bralevo.casino.gateway.game.messages.common.ConvertedServerTimeRequest;
import com.bralevo.casino.gateway.game.messages.common.ConvertedServerTimeResponse;
import com.bralevo.casino.gateway.game.messages.common.GameSuitePendingFeaturesRequest;
import com.bralevo.casino.gateway.game.messages.common.GameSuitePendingFeaturesResponse;
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogNotification;
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogSubmitFailureRequest;
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogSubmitRequest;
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogSubscribeRequest;
import com.bralevo.casino.gateway.game.messages.common.PlayerGameSuitInfoRequest;
import com.bralevo.casino.gateway.game.messages.common.PlayerGameSuitInfoResponse;
import com.bralevo.casino.gateway.game.messages.common.PlayerToasterDialogNotification;
import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;

/**
 * Casino platform requests: player dialogs, server time and the game suite. Each parameter is
 * passed to the named setter of a new request, so a setter rename must change the matching
 * BindToMethod string.
 */
@ResolverTypes(messages = {
		PlayerDialogSubmitRequest.class,
		PlayerDialogSubmitFailureRequest.class,
		PlayerDialogSubscribeRequest.class,
		PlayerDialogNotification.class,
		PlayerToasterDialogNotification.class,
		ConvertedServerTimeRequest.class,
		ConvertedServerTimeResponse.class,
		GameSuitePendingFeaturesRequest.class,
		GameSuitePendingFeaturesResponse.class,
		PlayerGameSuitInfoRequest.class,
		PlayerGameSuitInfoResponse.class
})
public interface IGameService extends IService {

	// Passes submitInfoJson as a String through setSubmitInfoJson. ResolverTypes lists no reply
	// class for a submit.
	@RequestPOJO(PlayerDialogSubmitRequest.class)
	void dialogSubmit(@BindToMethod("setSubmitInfoJson") String submitInfoJson);

	// Counterpart of dialogSubmit that carries failure details as JSON text. It also has no listed
	// reply.
	@RequestPOJO(PlayerDialogSubmitFailureRequest.class)
	void dialogSubmitFailure(@BindToMethod("setSubmitFailureInfoJson") String submitFailureInfoJson);

	// The server then pushes PlayerDialogNotification and PlayerToasterDialogNotification.
	@RequestPOJO(PlayerDialogSubscribeRequest.class)
	void playerDialogSubscribe(@BindToMethod("setWindowId") String windowId,
							   @BindToMethod("setCorrelationId") String correlationId,
							   @BindToMethod("setPlayerDialogSubscribeRequestJSON") String playerDialogSubscribeRequestJSON);

	// Both strings are bound to their setters as given. ConvertedServerTimeResponse is the listed
	// reply.
	@RequestPOJO(ConvertedServerTimeRequest.class)
	void convertedServerTime(@BindToMethod("setDateFormat") String dateFormat, @BindToMethod("setTimezoneId") String timezoneId);

	// Takes no parameters, so nothing is bound. GameSuitePendingFeaturesResponse is the listed
	// reply.
	@RequestPOJO(GameSuitePendingFeaturesRequest.class)
	void gameSuitePendingFeatures();

	// Also takes no arguments. PlayerGameSuitInfoResponse is the listed reply.
	@RequestPOJO(PlayerGameSuitInfoRequest.class)
	void playerGameSuitInfo();
}
