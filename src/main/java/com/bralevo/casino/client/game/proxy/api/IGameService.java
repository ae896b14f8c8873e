/*
 * Declares the lobby's game-server calls as a proxy interface. Its simple name matches the
 * platform IGameService, so imports must name the package. Each void method names its request
 * class through RequestPOJO. Any reply arrives as one of the response or notification classes
 * listed in ResolverTypes, not as a return value. Parameters reach setters by their BindToMethod
 * strings; for example, gameWindowId feeds setGameWindowId.
 */
package com.bralevo.casino.client.game.proxy.api;

import com.bralevo.casino.gateway.game.messages.BonusDetailRequest;
import com.bralevo.casino.gateway.game.messages.BonusDetailResponse;
import com.bralevo.casino.gateway.game.messages.BrokenGamesListRequest;
import com.bralevo.casino.gateway.game.messages.BrokenGamesListResponse;
import com.bralevo.casino.gateway.game.messages.ExtendedGameAdvisorRequest;
import com.bralevo.casino.gateway.game.messages.ExtendedGameAdvisorResponse;
import com.bralevo.casino.gateway.game.messages.GetURLsErrorResponse;
import com.bralevo.casino.gateway.game.messages.GetURLsRequest;
import com.bralevo.casino.gateway.game.messages.GetURLsResponse;
import com.bralevo.casino.gateway.game.messages.JackpotUpdatesNotification;
import com.bralevo.casino.gateway.game.messages.JackpotUpdatesRedesignNotification;
import com.bralevo.casino.gateway.game.messages.JackpotUpdatesSubscribeRequest;
import com.bralevo.casino.gateway.game.messages.KillGameWindowSessionRequest;
import com.bralevo.casino.gateway.game.messages.WaitingMessagesErrorResponse;
import com.bralevo.casino.gateway.game.messages.WaitingMessagesRequest;
import com.bralevo.casino.gateway.game.messages.WaitingMessagesResponse;
import com.bralevo.core.client.api.IService;
import com.bralevo.core.client.api.annotations.BindToMethod;
import com.bralevo.core.client.api.annotations.RequestPOJO;
import com.bralevo.core.client.api.annotations.ResolverTypes;

import java.util.List;

/**
 * Casino game-server requests of the lobby. Each parameter is passed to the named setter of a new
 * request, so a setter rename must change the matching BindToMethod string.
 */
@ResolverTypes(messages = {
		GetURLsRequest.class,
		GetURLsResponse.class,
		GetURLsErrorResponse.class,
		BrokenGamesListRequest.class,
		BrokenGamesListResponse.class,
		KillGameWindowSessionRequest.class,
		JackpotUpdatesSubscribeRequest.class,
		JackpotUpdatesNotification.class,
		JackpotUpdatesRedesignNotification.class,
		ExtendedGameAdvisorRequest.class,
		ExtendedGameAdvisorResponse.class,
		WaitingMessagesRequest.class,
		WaitingMessagesResponse.class,
		WaitingMessagesErrorResponse.class,
		BonusDetailRequest.class,
		BonusDetailResponse.class
})
public interface IGameService extends IService {

	// Sends a GetURLsRequest with seven bound values. ResolverTypes lists both GetURLsResponse and
	// GetURLsErrorResponse for this call. creferer feeds setCreferer, spelled as it stands.
	@RequestPOJO(GetURLsRequest.class)
	void getURLs(@BindToMethod("setUrlTypeList") List<String> urlTypeList,
				 @BindToMethod("setCasinoName") String casinoName,
				 @BindToMethod("setClientSkin") String clientSkin,
				 @BindToMethod("setClientPlatform") String clientPlatform,
				 @BindToMethod("setClientType") String clientType,
				 @BindToMethod("setLanguage") String language,
				 @BindToMethod("setCreferer") String creferer);

	// Only the window id is bound. BrokenGamesListResponse is the listed reply type, and no error
	// reply is listed.
	@RequestPOJO(BrokenGamesListRequest.class)
	void getBrokenGames(@BindToMethod("setWindowId") String windowId);

	// Binds both gameType and gameWindowId. ResolverTypes lists no reply class for this request.
	@RequestPOJO(KillGameWindowSessionRequest.class)
	void killGameWindowSession(@BindToMethod("setGameType") String gameType, @BindToMethod("setGameWindowId") String gameWindowId);

	// The server then pushes JackpotUpdatesNotification or JackpotUpdatesRedesignNotification.
	@RequestPOJO(JackpotUpdatesSubscribeRequest.class)
	void subscribeJackpotUpdates();

	// Binds three values by setter name. requestId is a boxed Long, so null can be passed.
	// ExtendedGameAdvisorResponse is the listed reply.
	@RequestPOJO(ExtendedGameAdvisorRequest.class)
	void extendedGameAdvisor(@BindToMethod("setWindowId") String windowId, @BindToMethod("setRequestId") Long requestId, @BindToMethod("setGameType") String gameType);

	// messageTypes is bound as a whole list. WaitingMessagesResponse and
	// WaitingMessagesErrorResponse are the listed replies.
	@RequestPOJO(WaitingMessagesRequest.class)
	void getWaitingMessages(@BindToMethod("setMessageTypes") List<String> messageTypes);

	// BonusDetailResponse is listed as the reply. No error reply class for bonus details appears
	// in ResolverTypes.
	@RequestPOJO(BonusDetailRequest.class)
	void getBonusDetails(@BindToMethod("setRemoteBonusId") String remoteBonusId);
}
