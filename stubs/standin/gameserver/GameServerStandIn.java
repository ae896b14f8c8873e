/*
 * Stand-in for the casino game server (the gateway the app connects one TCP socket to; a whole
 * server program that is not part of this project). It listens on 127.0.0.1, on the port of the
 * setting "standin.gameserver.port" or the one given (0 takes any free port, see getPort()), and
 * speaks the app's protocol: one JSON object per line, typed by its numeric "ID". Each request
 * line is read with the app's own message classes and type resolving, and answered from
 * GameServerData, as the server would: URLs for the requested types, UMS login with the password
 * checked, login by token, temporary tokens, casino login with such a token, balances (pushed
 * after the casino login, and on request), player info, favourites, broken games, pending game
 * suite features, server time, push registration of the player's device, game advice, leaderboards and
 * logout; reality checks pushed every period the player set while logged in (the client answers them with UKRealityCheckResponsibleGamingRequest); player tags,
 * waiting messages, nickname updates, phone verification and the window session; and, from the
 * account's data, its nickname during the login, its engagement popups and toasters after the
 * dialog subscription and its bonus messages after the window session starts. push() sends any
 * message to a logged-in player, leaderboardChanged() a leaderboard's new state. Forgotten user names: a known e-mail
 * (and birth date, when given) is answered as sent, an unknown one with an error. A session-timer extension
 * (RespGamingSessionTimerExtendRequest) adds its minutes to the player's session time limit. Temporary tokens of the
 * PAS stand-in (issueTemporaryToken) are taken by the token logins too, and by the bingo feed stand-in's login
 * (takeTemporaryToken). Logins are bound to their connection; a UMS
 * session token stays valid after its socket closes, until logout. Plain socket, no TLS. A test can take
 * the server down with stop() (its port closed, every connection dropped, sessions kept) and bring
 * it back on the same port with start().
 */
package standin.gameserver;

import com.bralevo.casino.common.types.game.common.response.ConvertedServerTimeInfo;
import com.bralevo.casino.common.types.game.common.response.GameSuitePendingFeaturesInfo;
import com.bralevo.casino.common.types.game.response.BrokenGamesListInfo;
import com.bralevo.casino.common.types.game.response.ExtendedGameAdvisorInfo;
import com.bralevo.casino.common.types.game.response.GetUrlsResponseUrlWrapper;
import com.bralevo.casino.common.types.game.response.UKRealityCheckResponsibleGamingInfo;
import com.bralevo.casino.common.types.game.response.UMSGetUrlsInfo;
import com.bralevo.casino.gateway.game.messages.BrokenGamesListRequest;
import com.bralevo.casino.gateway.game.messages.BrokenGamesListResponse;
import com.bralevo.casino.gateway.game.messages.ExtendedGameAdvisorRequest;
import com.bralevo.casino.gateway.game.messages.ExtendedGameAdvisorResponse;
import com.bralevo.casino.gateway.game.messages.GetURLsRequest;
import com.bralevo.casino.gateway.game.messages.GetURLsResponse;
import com.bralevo.casino.gateway.game.messages.RespGamingSessionTimerExtendRequest;
import com.bralevo.casino.gateway.game.messages.UKRealityCheckResponsibleGamingRequest;
import com.bralevo.casino.gateway.game.messages.UKRealityCheckResponsibleGamingResponse;
import com.bralevo.casino.gateway.game.messages.common.ConvertedServerTimeRequest;
import com.bralevo.casino.gateway.game.messages.common.ConvertedServerTimeResponse;
import com.bralevo.casino.gateway.game.messages.common.GameSuitePendingFeaturesRequest;
import com.bralevo.casino.gateway.game.messages.common.GameSuitePendingFeaturesResponse;
import com.bralevo.casino.common.types.game.common.notification.PlayerDialogInfo;
import com.bralevo.casino.common.types.game.common.notification.PlayerToasterDialogInfo;
import com.bralevo.casino.common.types.game.common.response.UpdateNicknameInfo;
import com.bralevo.casino.common.types.game.response.WaitingAlertData;
import com.bralevo.casino.common.types.game.response.WaitingMessagesInfo;
import com.bralevo.casino.gateway.game.messages.WaitingMessagesRequest;
import com.bralevo.casino.gateway.game.messages.WaitingMessagesResponse;
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogNotification;
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogSubmitRequest;
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogSubscribeRequest;
import com.bralevo.casino.gateway.game.messages.common.PlayerToasterDialogNotification;
import com.bralevo.casino.gateway.game.messages.common.UpdateNicknameErrorResponse;
import com.bralevo.casino.gateway.game.messages.common.UpdateNicknameRequest;
import com.bralevo.casino.gateway.game.messages.common.UpdateNicknameResponse;
import com.bralevo.core.client.ums.info.GetPlayerTagsInfo;
import com.bralevo.core.client.ums.info.PlayerTagData;
import com.bralevo.core.client.ums.info.PlayerTagValuesData;
import com.bralevo.core.client.ums.info.SetPlayerTagsInfo;
import com.bralevo.core.client.ums.messages.GetPlayerTagsRequest;
import com.bralevo.core.client.ums.messages.GetPlayerTagsResponse;
import com.bralevo.core.client.ums.messages.SetPlayerTagsRequest;
import com.bralevo.core.client.ums.messages.SetPlayerTagsResponse;
import com.bralevo.core.common.types.api.SystemError;
import com.bralevo.leaderboards.common.types.domain.PlayerLeaderboardDetails;
import com.bralevo.leaderboards.common.types.domain.PlayerLeaderboardSummary;
import com.bralevo.leaderboards.common.types.notification.LeaderboardSummaryNotificationInfo;
import com.bralevo.leaderboards.common.types.response.LeaderboardDetailsError;
import com.bralevo.leaderboards.common.types.response.LeaderboardDetailsInfo;
import com.bralevo.leaderboards.common.types.response.LeaderboardListActualInfo;
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_DetailsErrorResponse;
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_DetailsRequest;
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_DetailsResponse;
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_SubscribeSummaryNotificationsRequest;
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_SubscribeSummaryNotificationsResponse;
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_SummaryNotification;
import com.bralevo.core.client.socket.ClientTypeResolver;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.gateway.protocols.json.GsonMessageDeserializer;
import com.bralevo.gateway.protocols.json.GsonMessageSerializer;
import com.bralevo.system.common.types.api.error.ErrorCode;
import com.bralevo.system.common.types.api.security.authentication.AuthenticationToken;
import com.bralevo.system.common.types.api.security.authentication.LoginError;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;
import com.bralevo.system.common.types.api.security.authentication.NicknameInfo;
import com.bralevo.system.gateway.security.authentication.messages.LoginErrorResponse;
import com.bralevo.system.gateway.security.authentication.messages.LoginResponse;
import com.bralevo.system.gateway.security.authentication.messages.LoginWithTokenRequest;
import com.bralevo.system.gateway.security.authentication.messages.LogoutRequest;
import com.bralevo.system.gateway.security.authentication.messages.NicknameNotification;
import com.bralevo.system.gateway.security.authentication.messages.StatCollectRequest;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.LoginWithTokenUmsRequest;
import com.bralevo.ums.common.types.DynamicBalanceInfo;
import com.bralevo.ums.common.types.authentication.notification.NotifyActionOpenInfo;
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper;
import com.bralevo.ums.common.types.authentication.notification.pojo.NotificationDataWrapper;
import com.bralevo.ums.common.types.authentication.notification.pojo.NotificationPlayerTagChangeInfo;
import com.bralevo.ums.common.types.authentication.response.BonusNotificationInfo;
import com.bralevo.ums.common.types.authentication.response.ResetAuthenticationPinInfo;
import com.bralevo.ums.common.types.authentication.response.ShowMessageNotificationInfo;
import com.bralevo.ums.common.types.authentication.response.StartWindowSessionInfo;
import com.bralevo.ums.common.types.authentication.response.DynamicBalancesInfo;
import com.bralevo.ums.common.types.authentication.response.LoginResponseInfo;
import com.bralevo.ums.common.types.authentication.response.LogoutResponseInfo;
import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;
import com.bralevo.ums.common.types.authentication.response.RegisterPushApplicationInfo;
import com.bralevo.ums.common.types.clientconfig.GetUrlsResponseUrlNewWrapper;
import com.bralevo.ums.common.types.clientconfig.UMSGetUrlsNewInfo;
import com.bralevo.ums.common.types.registration.response.ChangePlayerFavoritesInfo;
import com.bralevo.ums.common.types.registration.response.GetPlayerFavoritesInfo;
import com.bralevo.ums.common.types.registration.response.GetPlayerInfoInfo;
import com.bralevo.ums.common.types.registration.response.StartMobilePhoneVerificationInfo;
import com.bralevo.ums.common.types.registration.response.VerifyMobilePhoneInfo;
import com.bralevo.ums.common.types.sso.response.GetTemporaryAuthenticationTokenInfo;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_BonusConfirmationSubmitDialogRequest;
import com.bralevo.ums.common.types.authentication.response.ForgotUsernameInfo;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_DynamicBalancesNotification;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_DynamicBalancesRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameErrorResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_LogoutErrorResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_LogoutResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_NotifyActionOpenNotification;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_RegisterPushApplicationErrorResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_RegisterPushApplicationRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_RegisterPushApplicationResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ResetAuthenticationPinRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ResetAuthenticationPinResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ShowMessageNotification;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_StartWindowSessionRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_StartWindowSessionResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginErrorResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginRequest;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginResponse;
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLogoutRequest;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsNewRequest;
import com.bralevo.ums.gateway.clientconfig.messages.UMSGW_GetURLsNewResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_ChangePlayerFavoritesErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_ChangePlayerFavoritesRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_ChangePlayerFavoritesResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerFavoritesErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerFavoritesRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerFavoritesResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerInfoErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerInfoRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_GetPlayerInfoResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_StartMobilePhoneVerificationErrorResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_StartMobilePhoneVerificationRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_StartMobilePhoneVerificationResponse;
import com.bralevo.ums.gateway.registration.messages.UMSGW_VerifyMobilePhoneRequest;
import com.bralevo.ums.gateway.registration.messages.UMSGW_VerifyMobilePhoneResponse;
import com.bralevo.ums.gateway.sso.messages.UMSGW_GetTemporaryAuthenticationTokenErrorResponse;
import com.bralevo.ums.gateway.sso.messages.UMSGW_GetTemporaryAuthenticationTokenRequest;
import com.bralevo.ums.gateway.sso.messages.UMSGW_GetTemporaryAuthenticationTokenResponse;
import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameServerStandIn implements Closeable {

	public static final String PORT_SETTING = "standin.gameserver.port";

	private static final Logger LOGGER = LoggerFactory.getLogger(GameServerStandIn.class);
	/** Reads data.json's leaderboards into the message types. */
	private static final Gson GSON = new Gson();
	private static final String LINE_END = "\r\n";
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/** The client registers its pending-features handler only after sending the request. */
	private static final long PENDING_FEATURES_DELAY_MS = 100;

	private final GameServerData data;
	private final int requestedPort;
	private final ClientTypeResolver resolver = new ClientTypeResolver();
	/** UMS session tokens and temporary tokens this server issued, to their account. */
	private final Map<String, GameServerData.Account> sessionTokens = new ConcurrentHashMap<>();
	private final Map<String, GameServerData.Account> temporaryTokens = new ConcurrentHashMap<>();
	private final List<Connection> connections = new CopyOnWriteArrayList<>();
	/** The verification code last sent by text message to each phone number. */
	private final Map<String, String> sentVerificationCodes = new ConcurrentHashMap<>();
	private final Random random = new Random();
	private final ScheduledExecutorService realityChecks = Executors.newSingleThreadScheduledExecutor(runnable -> {
		Thread thread = new Thread(runnable, "standin-gameserver-reality-check");
		thread.setDaemon(true);
		return thread;
	});
	private ServerSocket serverSocket;

	public GameServerStandIn(GameServerData data) {
		this(data, Integer.getInteger(PORT_SETTING, 0));
	}

	public GameServerStandIn(GameServerData data, int port) {
		this.data = data;
		this.requestedPort = port;
	}

	public void start() throws Exception {
		resolver.addType(GetURLsRequest.class);
		resolver.addType(UMSGW_GetURLsNewRequest.class);
		resolver.addType(UMSGW_UMSLoginRequest.class);
		resolver.addType(LoginWithTokenUmsRequest.class);
		resolver.addType(UMSGW_GetTemporaryAuthenticationTokenRequest.class);
		resolver.addType(LoginWithTokenRequest.class);
		resolver.addType(StatCollectRequest.class);
		resolver.addType(UMSGW_DynamicBalancesRequest.class);
		resolver.addType(UMSGW_GetPlayerInfoRequest.class);
		resolver.addType(UMSGW_GetPlayerFavoritesRequest.class);
		resolver.addType(UMSGW_ChangePlayerFavoritesRequest.class);
		resolver.addType(BrokenGamesListRequest.class);
		resolver.addType(GameSuitePendingFeaturesRequest.class);
		resolver.addType(ConvertedServerTimeRequest.class);
		resolver.addType(UMSGW_UMSLogoutRequest.class);
		resolver.addType(LogoutRequest.class);
		resolver.addType(UKRealityCheckResponsibleGamingRequest.class);
		resolver.addType(ExtendedGameAdvisorRequest.class);
		resolver.addType(LEADERBOARD_SubscribeSummaryNotificationsRequest.class);
		resolver.addType(LEADERBOARD_DetailsRequest.class);
		resolver.addType(GetPlayerTagsRequest.class);
		resolver.addType(SetPlayerTagsRequest.class);
		resolver.addType(WaitingMessagesRequest.class);
		resolver.addType(UpdateNicknameRequest.class);
		resolver.addType(UMSGW_StartMobilePhoneVerificationRequest.class);
		resolver.addType(UMSGW_VerifyMobilePhoneRequest.class);
		resolver.addType(UMSGW_ResetAuthenticationPinRequest.class);
		resolver.addType(PlayerDialogSubscribeRequest.class);
		resolver.addType(PlayerDialogSubmitRequest.class);
		resolver.addType(UMSGW_StartWindowSessionRequest.class);
		resolver.addType(UMSGW_BonusConfirmationSubmitDialogRequest.class);
		resolver.addType(RespGamingSessionTimerExtendRequest.class);
		resolver.addType(UMSGW_RegisterPushApplicationRequest.class);
		resolver.addType(UMSGW_ForgotUsernameRequest.class);

		// Started again after stop(), it listens on the port it had.
		int port = serverSocket == null ? requestedPort : serverSocket.getLocalPort();
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread acceptThread = new Thread(this::acceptConnections, "standin-gameserver-accept");
		acceptThread.setDaemon(true);
		acceptThread.start();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/** Sends message to each connection where the player is logged in; returns how many there are. */
	public int push(String userName, ResponseMessage message) {
		int sent = 0;
		for (Connection connection : connections) {
			GameServerData.Account account = connection.umsAccount;
			if (account != null && account.userName.equalsIgnoreCase(userName)) {
				connection.send(message);
				sent++;
			}
		}
		return sent;
	}

	/**
	 * Tells the player's sessions of a change to the leaderboard, as the leaderboard service does when a round earns
	 * points: a summary notification of its state in the data now (after a test changed it there).
	 */
	public int leaderboardChanged(String userName, long leaderboardId) {
		for (JsonObject leaderboard : data.leaderboards) {
			LeaderboardSummaryNotificationInfo info = GSON.fromJson(leaderboard, LeaderboardSummaryNotificationInfo.class);
			if (info.getLeaderboardId() == leaderboardId) {
				return push(userName, new LEADERBOARD_SummaryNotification(info));
			}
		}
		return 0;
	}

	/** Sets one of the player's tags, as the operator does, and tells the player's sessions of the change. */
	public int setPlayerTag(String userName, String name, String value) {
		synchronized (data) {
			putTag(data.findAccount(userName), name, "text", value);
		}
		NotificationPlayerTagChangeInfo change = new NotificationPlayerTagChangeInfo();
		change.setTag(name);
		change.setValue(value);
		NotificationDataWrapper notification = new NotificationDataWrapper();
		notification.setNotificationPlayerTagChangeInfo(change);
		NotifyActionOpenInfo info = new NotifyActionOpenInfo();
		info.setActionId(UUID.randomUUID().toString());
		info.setNotification(notification);
		return push(userName, withData(new UMSGW_NotifyActionOpenNotification(), info));
	}

	/** The verification code last sent by text message to the phone number, or null. */
	public String verificationCodeSentTo(String phoneNumber) {
		return sentVerificationCodes.get(phoneNumber);
	}

	@Override
	public void close() throws IOException {
		stop();
		realityChecks.shutdownNow();
	}

	/** The server goes down: its port is closed and every connection dropped, as when it stops or the link is lost. */
	public void stop() throws IOException {
		serverSocket.close();
		for (Connection connection : connections) {
			connection.socket.close();
		}
	}

	/** The user name of the player a temporary token not yet taken was issued to, or null. */
	public String playerOfTemporaryToken(String token) {
		GameServerData.Account account = accountOfToken(token, temporaryTokens);
		return account == null ? null : account.userName;
	}

	/** Takes a temporary token not yet taken that was issued to the player userName, as a token login does; false for any other. */
	public boolean takeTemporaryToken(String userName, String token) {
		GameServerData.Account account = accountOfToken(token, temporaryTokens);
		return account != null && account.userName.equalsIgnoreCase(userName) && temporaryTokens.remove(token, account);
	}

	/** A temporary token of the account, taken once by a token login; the PAS stand-in gives these too. */
	public String issueTemporaryToken(GameServerData.Account account) {
		String token = UUID.randomUUID().toString();
		temporaryTokens.put(token, account);
		return token;
	}

	private void acceptConnections() {
		try {
			while (!serverSocket.isClosed()) {
				Connection connection = new Connection(serverSocket.accept());
				connections.add(connection);
				Thread reader = new Thread(connection::readRequests, "standin-gameserver-connection");
				reader.setDaemon(true);
				reader.start();
			}
		} catch (IOException e) {
			if (!serverSocket.isClosed()) {
				LOGGER.warn("Game server stand-in stopped accepting", e);
			}
		}
	}

	/** One client socket and the session on it. */
	private class Connection {
		private final Socket socket;
		private final GsonMessageDeserializer deserializer = new GsonMessageDeserializer(resolver);
		private GameServerData.Account umsAccount;
		private String umsSessionToken;
		private GameServerData.Account casinoAccount;
		private ScheduledFuture<?> realityCheck;

		Connection(Socket socket) {
			this.socket = socket;
		}

		void readRequests() {
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.isEmpty()) {
						continue;
					}
					Object request;
					try {
						request = deserializer.deserialize(line);
					} catch (Exception e) {
						LOGGER.info("Game server stand-in ignores " + line);
						continue;
					}
					answer(request);
				}
			} catch (IOException e) {
				LOGGER.debug("Game server stand-in connection closed", e);
			} finally {
				// The UMS session outlives its socket (until logout), so a client that reconnects
				// can go on with its session token.
				connections.remove(this);
				stopRealityChecks();
			}
		}

		synchronized void send(ResponseMessage message) {
			try {
				OutputStream out = socket.getOutputStream();
				out.write((GsonMessageSerializer.getInstance().serialize(message) + LINE_END).getBytes(StandardCharsets.UTF_8));
				out.flush();
			} catch (Exception e) {
				LOGGER.warn("Game server stand-in could not send " + message, e);
			}
		}

		void answer(Object request) {
			if (request instanceof GetURLsRequest) {
				answerGetUrls((GetURLsRequest) request);
			} else if (request instanceof UMSGW_GetURLsNewRequest) {
				answerGetUrlsNew((UMSGW_GetURLsNewRequest) request);
			} else if (request instanceof UMSGW_UMSLoginRequest) {
				UMSGW_UMSLoginRequest login = (UMSGW_UMSLoginRequest) request;
				GameServerData.Account account = data.findAccount(login.getUserName());
				boolean passwordMatches = account != null && account.password.equals(login.getPassword());
				answerUmsLogin(passwordMatches ? account : null);
			} else if (request instanceof LoginWithTokenUmsRequest) {
				LoginWithTokenUmsRequest login = (LoginWithTokenUmsRequest) request;
				GameServerData.Account account = accountOfToken(login.getSessionToken(), sessionTokens);
				if (account == null) {
					account = accountOfToken(login.getSessionToken(), temporaryTokens);
					temporaryTokens.remove(String.valueOf(login.getSessionToken()));
				}
				boolean userMatches = account != null && account.userName.equalsIgnoreCase(login.getUserName());
				answerUmsLogin(userMatches ? account : null);
			} else if (request instanceof UMSGW_GetTemporaryAuthenticationTokenRequest) {
				answerTemporaryToken((UMSGW_GetTemporaryAuthenticationTokenRequest) request);
			} else if (request instanceof LoginWithTokenRequest) {
				answerCasinoLogin((LoginWithTokenRequest) request);
			} else if (request instanceof UMSGW_DynamicBalancesRequest) {
				UMSGW_DynamicBalancesRequest balancesRequest = (UMSGW_DynamicBalancesRequest) request;
				if (umsAccount != null) {
					sendBalances(umsAccount, balancesRequest.getBalanceTypes(), balancesRequest.getCorrelationId());
				}
			} else if (request instanceof UMSGW_GetPlayerInfoRequest) {
				answerPlayerInfo((UMSGW_GetPlayerInfoRequest) request);
			} else if (request instanceof UMSGW_GetPlayerFavoritesRequest) {
				answerFavorites((UMSGW_GetPlayerFavoritesRequest) request);
			} else if (request instanceof UMSGW_ChangePlayerFavoritesRequest) {
				answerChangeFavorites((UMSGW_ChangePlayerFavoritesRequest) request);
			} else if (request instanceof BrokenGamesListRequest) {
				BrokenGamesListInfo info = new BrokenGamesListInfo();
				info.setBrokenGames(casinoAccount == null ? new ArrayList<>() : new ArrayList<>(casinoAccount.brokenGames));
				send(new BrokenGamesListResponse(info));
			} else if (request instanceof GameSuitePendingFeaturesRequest) {
				answerPendingFeatures();
			} else if (request instanceof ConvertedServerTimeRequest) {
				answerServerTime((ConvertedServerTimeRequest) request);
			} else if (request instanceof UMSGW_UMSLogoutRequest) {
				answerUmsLogout((UMSGW_UMSLogoutRequest) request);
			} else if (request instanceof LogoutRequest) {
				casinoAccount = null;
			} else if (request instanceof UMSGW_RegisterPushApplicationRequest) {
				answerRegisterPush((UMSGW_RegisterPushApplicationRequest) request);
			} else if (request instanceof UKRealityCheckResponsibleGamingRequest) {
				// "reset" (continue) starts the period again; on "stopgaming" the client logs out.
				if ("reset".equals(((UKRealityCheckResponsibleGamingRequest) request).getInput()) && umsAccount != null) {
					startRealityChecks(umsAccount);
				}
			} else if (request instanceof ExtendedGameAdvisorRequest) {
				answerGameAdvice((ExtendedGameAdvisorRequest) request);
			} else if (request instanceof LEADERBOARD_SubscribeSummaryNotificationsRequest) {
				answerLeaderboardSubscription();
			} else if (request instanceof LEADERBOARD_DetailsRequest) {
				answerLeaderboardDetails((LEADERBOARD_DetailsRequest) request);
			} else if (request instanceof GetPlayerTagsRequest) {
				answerPlayerTags((GetPlayerTagsRequest) request);
			} else if (request instanceof SetPlayerTagsRequest) {
				answerSetPlayerTags((SetPlayerTagsRequest) request);
			} else if (request instanceof WaitingMessagesRequest) {
				answerWaitingMessages((WaitingMessagesRequest) request);
			} else if (request instanceof UpdateNicknameRequest) {
				answerUpdateNickname((UpdateNicknameRequest) request);
			} else if (request instanceof UMSGW_StartMobilePhoneVerificationRequest) {
				answerStartPhoneVerification((UMSGW_StartMobilePhoneVerificationRequest) request);
			} else if (request instanceof UMSGW_VerifyMobilePhoneRequest) {
				answerVerifyPhone((UMSGW_VerifyMobilePhoneRequest) request);
			} else if (request instanceof UMSGW_ResetAuthenticationPinRequest) {
				ResetAuthenticationPinInfo info = new ResetAuthenticationPinInfo();
				info.setCorrelationId(((UMSGW_ResetAuthenticationPinRequest) request).getCorrelationId());
				send(withData(new UMSGW_ResetAuthenticationPinResponse(), info));
			} else if (request instanceof PlayerDialogSubscribeRequest) {
				pushEngagementMessages();
			} else if (request instanceof PlayerDialogSubmitRequest) {
				keepDialogAnswer((PlayerDialogSubmitRequest) request);
			} else if (request instanceof UMSGW_StartWindowSessionRequest) {
				answerStartWindowSession((UMSGW_StartWindowSessionRequest) request);
			} else if (request instanceof UMSGW_BonusConfirmationSubmitDialogRequest) {
				keepBonusAnswer((UMSGW_BonusConfirmationSubmitDialogRequest) request);
			} else if (request instanceof RespGamingSessionTimerExtendRequest && casinoAccount != null) {
				// The player's session time limit grows by the minutes asked for; there is no answer.
				synchronized (data) {
					casinoAccount.sessionTimerLimitMinutes += ((RespGamingSessionTimerExtendRequest) request).getExtendForMinutes();
				}
			} else if (request instanceof UMSGW_ForgotUsernameRequest) {
				answerForgotUsername((UMSGW_ForgotUsernameRequest) request);
			}
			// StatCollectRequest is only recorded by the real server; it has no answer.
		}

		/** The real server mails the user name of the account with the e-mail (and birth date, when given). */
		private void answerForgotUsername(UMSGW_ForgotUsernameRequest request) {
			String birthDate = request.getVerificationBirthDate();
			GameServerData.Account account = data.findAccountByEmail(request.getEmail());
			if (account == null || (birthDate != null && !birthDate.isEmpty() && !birthDate.equals(account.birthDate))) {
				send(withData(new UMSGW_ForgotUsernameErrorResponse(), umsError(ErrorCode.ERR_BADUSER.getCode(),
						"No player has this e-mail address", request.getCorrelationId())));
				return;
			}
			LOGGER.info("Game server stand-in mails the user name " + account.userName + " to " + account.email);
			ForgotUsernameInfo info = new ForgotUsernameInfo();
			info.setCorrelationId(request.getCorrelationId());
			send(withData(new UMSGW_ForgotUsernameResponse(), info));
		}

		private void answerGetUrls(GetURLsRequest request) {
			List<GetUrlsResponseUrlWrapper> urlList = new ArrayList<>();
			for (String urlType : nonNull(request.getUrlTypeList())) {
				String url = data.urls.get(urlType);
				if (url != null) {
					urlList.add(new GetUrlsResponseUrlWrapper(urlType, url, 1));
				}
			}
			UMSGetUrlsInfo info = new UMSGetUrlsInfo();
			info.setUrlList(urlList);
			send(new GetURLsResponse(info));
		}

		private void answerGetUrlsNew(UMSGW_GetURLsNewRequest request) {
			List<GetUrlsResponseUrlNewWrapper> urlList = new ArrayList<>();
			for (String urlType : nonNull(request.getUrlTypeList())) {
				String url = data.urls.get(urlType);
				if (url != null) {
					urlList.add(new GetUrlsResponseUrlNewWrapper(urlType, url, 1));
				}
			}
			UMSGetUrlsNewInfo info = new UMSGetUrlsNewInfo();
			info.setUrlList(urlList);
			info.setCorrelationId(request.getCorrelationId());
			send(withData(new UMSGW_GetURLsNewResponse(), info));
		}

		/** A null account means the credentials or the token were not accepted. */
		private void answerUmsLogin(GameServerData.Account account) {
			if (account == null) {
				OGPBaseUmsgwError error = umsError(ErrorCode.ERR_ILLEGAL_PASSWORD.getCode(),
						"Invalid user name or password", null);
				send(withData(new UMSGW_UMSLoginErrorResponse(), error));
				return;
			}
			endUmsSession();
			umsAccount = account;
			umsSessionToken = UUID.randomUUID().toString();
			sessionTokens.put(umsSessionToken, account);

			LoginResponseInfo info = new LoginResponseInfo();
			info.setSessionToken(umsSessionToken);
			info.setUsername(account.userName);
			info.setLoginName(account.userName);
			info.setCurrencyCode(account.currency);
			info.setPlayerCode(account.playerCode);
			info.setRealMode(true);
			synchronized (data) {
				info.setPreviousLoginTime(account.lastLoginTime);
				account.lastLoginTime = now();
			}
			send(withData(new UMSGW_UMSLoginResponse(), info));
			startRealityChecks(account);
		}

		/** Pushes a reality check every period the player set, for as long as this session lasts. */
		private synchronized void startRealityChecks(GameServerData.Account account) {
			stopRealityChecks();
			int period = account.realityCheckIntervalSeconds;
			if (period <= 0 || data.realityCheckMessage == null) {
				return;
			}
			long loginTime = System.currentTimeMillis();
			realityCheck = realityChecks.scheduleAtFixedRate(() -> {
				long seconds = (System.currentTimeMillis() - loginTime) / 1000;
				UKRealityCheckResponsibleGamingInfo info = new UKRealityCheckResponsibleGamingInfo();
				info.setDialogId(UUID.randomUUID().toString());
				info.setMessage(data.realityCheckMessage.replace("{seconds}", String.valueOf(seconds)));
				info.setActions(Arrays.asList("reset", "stopgaming"));
				send(new UKRealityCheckResponsibleGamingResponse(info));
			}, period, period, TimeUnit.SECONDS);
		}

		private synchronized void stopRealityChecks() {
			if (realityCheck != null) {
				realityCheck.cancel(false);
				realityCheck = null;
			}
		}

		private void answerTemporaryToken(UMSGW_GetTemporaryAuthenticationTokenRequest request) {
			GameServerData.Account account = accountOfToken(request.getSessionToken(), sessionTokens);
			if (account == null || !account.userName.equalsIgnoreCase(request.getUserName())) {
				OGPBaseUmsgwError error = umsError(ErrorCode.ERR_BADUSER.getCode(),
						"Invalid session token", request.getCorrelationId());
				send(withData(new UMSGW_GetTemporaryAuthenticationTokenErrorResponse(), error));
				return;
			}
			String token = issueTemporaryToken(account);
			GetTemporaryAuthenticationTokenInfo info = new GetTemporaryAuthenticationTokenInfo();
			info.setCorrelationId(request.getCorrelationId());
			info.setToken(token);
			info.setIssuerSystemId(request.getSystemId());
			info.setCreationTime(now());
			send(withData(new UMSGW_GetTemporaryAuthenticationTokenResponse(), info));
		}

		/** The casino login takes a temporary token once. */
		private void answerCasinoLogin(LoginWithTokenRequest request) {
			GameServerData.Account account = accountOfToken(request.getSessionToken(), temporaryTokens);
			if (account == null || !account.userName.equalsIgnoreCase(request.getUserName())) {
				LoginError error = new LoginError();
				error.setErrorCode(ErrorCode.ERR_BADUSER.getCode());
				error.setMessage("Invalid token");
				send(new LoginErrorResponse(error));
				return;
			}
			temporaryTokens.remove(request.getSessionToken());
			casinoAccount = account;
			// The account's main balance is listed first.
			String mainBalance = account.balances.isEmpty() ? null : account.balances.values().iterator().next();
			Long balanceInCents = mainBalance == null ? null : new BigDecimal(mainBalance).movePointRight(2).longValue();
			send(new LoginResponse(new AuthenticationToken(UUID.randomUUID().toString(), account.userName,
					account.currency, balanceInCents, now(), "")));
			sendBalances(account, null, null);
			if (account.nickname != null) {
				NicknameInfo nickname = new NicknameInfo();
				nickname.setNickname(account.nickname);
				send(new NicknameNotification(nickname));
			}
		}

		/** All balances of the account when no types are asked for. */
		private void sendBalances(GameServerData.Account account, List<String> balanceTypes, String correlationId) {
			List<DynamicBalanceInfo> balances = new ArrayList<>();
			synchronized (data) {
				for (Map.Entry<String, String> balance : account.balances.entrySet()) {
					if (balanceTypes == null || balanceTypes.isEmpty() || balanceTypes.contains(balance.getKey())) {
						OGPMoneyInfo money = new OGPMoneyInfo();
						money.setAmount(balance.getValue());
						money.setCurrencyCode(account.currency);
						balances.add(new DynamicBalanceInfo(money, balance.getKey()));
					}
				}
			}
			DynamicBalancesInfo info = new DynamicBalancesInfo(now(), balances);
			info.setCorrelationId(correlationId);
			send(withData(new UMSGW_DynamicBalancesNotification(), info));
		}

		private void answerPlayerInfo(UMSGW_GetPlayerInfoRequest request) {
			if (umsAccount == null) {
				send(withData(new UMSGW_GetPlayerInfoErrorResponse(),
						umsError(ErrorCode.ERR_BADUSER.getCode(), "Not logged in", request.getCorrelationId())));
				return;
			}
			GameServerData.Account account = umsAccount;
			List<Integer> codes = nonNull(request.getRequestedPlayerData());
			boolean all = "all".equals(request.getRequestType());
			GetPlayerInfoInfo info = new GetPlayerInfoInfo();
			info.setCorrelationId(request.getCorrelationId());
			// Codes of the account service's player fields.
			if (all || codes.contains(1)) info.setCasinoName(data.casinoName);
			if (all || codes.contains(2)) info.setUsername(account.userName);
			if (all || codes.contains(4)) info.setBirthDate(account.birthDate);
			if (all || codes.contains(7)) info.setCity(account.city);
			if (all || codes.contains(8)) info.setCountryCode(account.countryCode);
			if (all || codes.contains(10)) info.setCurrency(account.currency);
			if (all || codes.contains(19)) info.setEmail(account.email);
			if (all || codes.contains(21)) info.setFirstName(account.firstName);
			if (all || codes.contains(24)) info.setLastName(account.lastName);
			if (all || codes.contains(39)) info.setLanguage(account.language);
			if (all || codes.contains(6)) info.setCellphone(account.cellphone);
			if (all || codes.contains(28)) info.setSex(account.sex);
			if (all || codes.contains(160)) info.setMobilePhoneVerified(account.mobilePhoneVerified);
			if (all || codes.contains(164)) info.setActiveIdToken(account.activeIdToken);
			if (all || codes.contains(172)) info.setCasinoNickname(account.nickname);
			send(withData(new UMSGW_GetPlayerInfoResponse(), info));
		}

		private void answerFavorites(UMSGW_GetPlayerFavoritesRequest request) {
			if (umsAccount == null) {
				send(withData(new UMSGW_GetPlayerFavoritesErrorResponse(),
						umsError(ErrorCode.ERR_BADUSER.getCode(), "Not logged in", request.getCorrelationId())));
				return;
			}
			if (umsAccount.favoritesUnavailable) {
				send(withData(new UMSGW_GetPlayerFavoritesErrorResponse(),
						umsError(ErrorCode.ERR_SYSTEM.getCode(), "Favourites unavailable", request.getCorrelationId())));
				return;
			}
			GetPlayerFavoritesInfo info = new GetPlayerFavoritesInfo();
			info.setCorrelationId(request.getCorrelationId());
			synchronized (data) {
				// Only game favourites are kept; other categories have none.
				boolean gamesAsked = nonNull(request.getRequestedFavorites()).contains("games");
				info.setFavoriteGames(gamesAsked ? new ArrayList<>(umsAccount.favoriteGames) : new ArrayList<>());
			}
			send(withData(new UMSGW_GetPlayerFavoritesResponse(), info));
		}

		private void answerChangeFavorites(UMSGW_ChangePlayerFavoritesRequest request) {
			if (umsAccount == null) {
				send(withData(new UMSGW_ChangePlayerFavoritesErrorResponse(),
						umsError(ErrorCode.ERR_BADUSER.getCode(), "Not logged in", request.getCorrelationId())));
				return;
			}
			synchronized (data) {
				for (String gameType : nonNull(request.getGameTypes())) {
					if ("add".equals(request.getRequestType()) && !umsAccount.favoriteGames.contains(gameType)) {
						umsAccount.favoriteGames.add(gameType);
					} else if ("remove".equals(request.getRequestType())) {
						umsAccount.favoriteGames.remove(gameType);
					}
				}
			}
			ChangePlayerFavoritesInfo info = new ChangePlayerFavoritesInfo();
			info.setCorrelationId(request.getCorrelationId());
			send(withData(new UMSGW_ChangePlayerFavoritesResponse(), info));
		}

		/** The advisor's tabs for the asked game (none for a game without advice), as the JSON text the client parses. */
		private void answerGameAdvice(ExtendedGameAdvisorRequest request) {
			JsonObject advice = data.gameAdvice.get(request.getGameType());
			ExtendedGameAdvisorInfo info = new ExtendedGameAdvisorInfo();
			info.setRequestId(request.getRequestId());
			info.setAdvisorTabs(advice == null ? "{\"tabs\":[]}" : advice.toString());
			send(new ExtendedGameAdvisorResponse(info));
		}

		/** The leaderboards' summaries; their changes follow as notifications (leaderboardChanged). */
		private void answerLeaderboardSubscription() {
			List<PlayerLeaderboardSummary> summaries = new ArrayList<>();
			for (JsonObject leaderboard : data.leaderboards) {
				summaries.add(GSON.fromJson(leaderboard, PlayerLeaderboardSummary.class));
			}
			LeaderboardListActualInfo info = new LeaderboardListActualInfo();
			info.setLeaderboards(summaries);
			info.setTotalCount(summaries.size());
			send(new LEADERBOARD_SubscribeSummaryNotificationsResponse(info));
		}

		/** The asked leaderboard's details, or an error for an id the server does not hold. */
		private void answerLeaderboardDetails(LEADERBOARD_DetailsRequest request) {
			for (JsonObject leaderboard : data.leaderboards) {
				PlayerLeaderboardDetails details = GSON.fromJson(leaderboard, PlayerLeaderboardDetails.class);
				if (details.getLeaderboardId().equals(request.getLeaderboardId())) {
					LeaderboardDetailsInfo info = new LeaderboardDetailsInfo();
					info.setLeaderboardDetails(details);
					send(new LEADERBOARD_DetailsResponse(info));
					return;
				}
			}
			send(new LEADERBOARD_DetailsErrorResponse(new LeaderboardDetailsError().setErrorCode(404)
					.setErrorMessage("No leaderboard " + request.getLeaderboardId())));
		}

		/** The session's player tags, or the one asked for by name. */
		private void answerPlayerTags(GetPlayerTagsRequest request) {
			List<PlayerTagData> tags = new ArrayList<>();
			synchronized (data) {
				for (PlayerTagData tag : umsAccount == null ? new ArrayList<PlayerTagData>() : umsAccount.playerTags) {
					if (request.getTagName() == null || request.getTagName().equals(tag.getName())) {
						tags.add(tag);
					}
				}
			}
			GetPlayerTagsInfo info = new GetPlayerTagsInfo();
			info.setCorrelationId(request.getCorrelationId());
			info.setTags(tags);
			send(withData(new GetPlayerTagsResponse(), info));
		}

		/** Each tag is kept under its name, replacing the value it had; the answer gives the values now held. */
		private void answerSetPlayerTags(SetPlayerTagsRequest request) {
			List<PlayerTagValuesData> values = new ArrayList<>();
			synchronized (data) {
				for (PlayerTagData tag : nonNull(request.getTags())) {
					if (umsAccount != null) {
						putTag(umsAccount, tag.getName(), tag.getType(), tag.getValue());
					}
					PlayerTagValuesData value = new PlayerTagValuesData();
					value.setName(tag.getName());
					value.setValue(tag.getValue());
					values.add(value);
				}
			}
			SetPlayerTagsInfo info = new SetPlayerTagsInfo();
			info.setCorrelationId(request.getCorrelationId());
			info.setTags(values);
			send(withData(new SetPlayerTagsResponse(), info));
		}

		/** The waiting messages of the asked types, each sent once. */
		private void answerWaitingMessages(WaitingMessagesRequest request) {
			List<WaitingAlertData> alerts = new ArrayList<>();
			synchronized (data) {
				if (casinoAccount != null) {
					casinoAccount.waitingMessages.removeIf(waiting -> {
						if (!nonNull(request.getMessageTypes()).contains(waiting.type)) {
							return false;
						}
						WaitingAlertData alert = new WaitingAlertData();
						alert.setMessageId(waiting.messageId);
						alert.setMessage(waiting.message);
						alert.setDisplayType(waiting.displayType);
						alerts.add(alert);
						return true;
					});
				}
			}
			WaitingMessagesInfo info = new WaitingMessagesInfo();
			info.setWaitingAlerts(alerts);
			send(new WaitingMessagesResponse(info));
		}

		/** A nickname is refused when it is empty or another player has it; otherwise it is the player's. */
		private void answerUpdateNickname(UpdateNicknameRequest request) {
			String nickname = request.getNickname() == null ? "" : request.getNickname().trim();
			String refusal = casinoAccount == null ? "Not logged in" : nickname.isEmpty() ? "Empty nickname" : null;
			synchronized (data) {
				for (GameServerData.Account account : data.accounts) {
					if (refusal == null && account != casinoAccount && nickname.equalsIgnoreCase(account.nickname)) {
						refusal = "Nickname taken";
					}
				}
				if (refusal == null) {
					casinoAccount.nickname = nickname;
				}
			}
			if (refusal != null) {
				send(new UpdateNicknameErrorResponse(new SystemError(ErrorCode.ERR_BADUSER.getCode(), refusal)));
				return;
			}
			send(new UpdateNicknameResponse(new UpdateNicknameInfo()));
		}

		/** Sends a new code by text message to the player's phone and keeps it. */
		private void answerStartPhoneVerification(UMSGW_StartMobilePhoneVerificationRequest request) {
			if (umsAccount == null || umsAccount.cellphone == null) {
				send(withData(new UMSGW_StartMobilePhoneVerificationErrorResponse(),
						umsError(ErrorCode.ERR_BADUSER.getCode(), "No phone to verify", request.getCorrelationId())));
				return;
			}
			sentVerificationCodes.put(umsAccount.cellphone, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
			StartMobilePhoneVerificationInfo info = new StartMobilePhoneVerificationInfo();
			info.setCorrelationId(request.getCorrelationId());
			send(withData(new UMSGW_StartMobilePhoneVerificationResponse(), info));
		}

		/** The phone is verified by the code last sent to it. */
		private void answerVerifyPhone(UMSGW_VerifyMobilePhoneRequest request) {
			GameServerData.Account account = umsAccount;
			boolean matches = account != null && account.cellphone != null
					&& request.getCode() != null && request.getCode().equals(sentVerificationCodes.get(account.cellphone));
			if (matches) {
				sentVerificationCodes.remove(account.cellphone);
				account.mobilePhoneVerified = "1";
			}
			VerifyMobilePhoneInfo info = new VerifyMobilePhoneInfo();
			info.setCorrelationId(request.getCorrelationId());
			info.setStatus(matches ? "success" : "failure");
			send(withData(new UMSGW_VerifyMobilePhoneResponse(), info));
		}

		/** The player's engagement popups and toasters that are not answered yet. */
		private void pushEngagementMessages() {
			List<ResponseMessage> messages = new ArrayList<>();
			synchronized (data) {
				if (casinoAccount == null) {
					return;
				}
				for (JsonObject dialog : casinoAccount.engagementDialogs) {
					// The popup manager reads dialigInfoJson, the field its message arrives in.
					PlayerDialogInfo info = new PlayerDialogInfo();
					info.setDialigInfoJson(dialog.toString());
					messages.add(new PlayerDialogNotification(info));
				}
				for (JsonObject toaster : casinoAccount.toasters) {
					PlayerToasterDialogInfo info = new PlayerToasterDialogInfo();
					info.setDialogInfoJson(toaster.toString());
					messages.add(new PlayerToasterDialogNotification(info));
				}
			}
			messages.forEach(this::send);
		}

		/** An answered popup or toaster is not sent again; the answer is kept. */
		private void keepDialogAnswer(PlayerDialogSubmitRequest request) {
			JsonObject submit = JsonParser.parseString(request.getSubmitInfoJson()).getAsJsonObject();
			String dialogId = submit.get("dialogId").getAsString();
			synchronized (data) {
				if (casinoAccount != null) {
					casinoAccount.engagementDialogs.removeIf(dialog -> dialogId.equals(dialog.get("dialogId").getAsString()));
					casinoAccount.toasters.removeIf(toaster -> dialogId.equals(toaster.get("dialogId").getAsString()));
					casinoAccount.dialogAnswers.put(dialogId, submit.has("input") ? submit.get("input").getAsString() : null);
				}
			}
		}

		/** The window session starts; the player's unanswered bonus messages follow it. */
		private void answerStartWindowSession(UMSGW_StartWindowSessionRequest request) {
			StartWindowSessionInfo info = new StartWindowSessionInfo();
			info.setCorrelationId(request.getCorrelationId());
			send(withData(new UMSGW_StartWindowSessionResponse(), info));
			List<ResponseMessage> messages = new ArrayList<>();
			synchronized (data) {
				for (GameServerData.BonusMessage bonus : umsAccount == null ? new ArrayList<GameServerData.BonusMessage>() : umsAccount.bonusMessages) {
					if (bonus.accepted == null && bonus.confirmation) {
						BonusNotificationInfo bonusInfo = new BonusNotificationInfo();
						bonusInfo.setDialogId(bonus.dialogId);
						bonusInfo.setMessage(bonus.message);
						ActionDataWrapper action = new ActionDataWrapper();
						action.setBonusNotificationInfo(bonusInfo);
						NotifyActionOpenInfo open = new NotifyActionOpenInfo();
						open.setActionId(bonus.dialogId);
						open.setAction(action);
						messages.add(withData(new UMSGW_NotifyActionOpenNotification(), open));
					} else if (bonus.accepted == null) {
						ShowMessageNotificationInfo show = new ShowMessageNotificationInfo();
						show.setTemplateId(bonus.dialogId);
						show.setMessage(bonus.message);
						messages.add(withData(new UMSGW_ShowMessageNotification(), show));
					}
				}
				if (umsAccount != null) {
					// A message that is only shown is shown once.
					umsAccount.bonusMessages.removeIf(bonus -> !bonus.confirmation);
				}
			}
			messages.forEach(this::send);
		}

		private void keepBonusAnswer(UMSGW_BonusConfirmationSubmitDialogRequest request) {
			synchronized (data) {
				for (GameServerData.BonusMessage bonus : umsAccount == null ? new ArrayList<GameServerData.BonusMessage>() : umsAccount.bonusMessages) {
					if (bonus.dialogId.equals(request.getBonusIdentifier())) {
						bonus.accepted = request.getAccept();
					}
				}
			}
		}

		/** No feature is pending for any player on this server. */
		private void answerPendingFeatures() {
			JsonObject pending = new JsonObject();
			pending.add("pendingFeatures", new JsonArray());
			GameSuitePendingFeaturesInfo info = new GameSuitePendingFeaturesInfo();
			info.setPendingFeaturesJson(pending.toString());
			try {
				Thread.sleep(PENDING_FEATURES_DELAY_MS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			send(new GameSuitePendingFeaturesResponse(info));
		}

		/** The server's clock in the asked time zone (UTC when none), formatted as asked. */
		private void answerServerTime(ConvertedServerTimeRequest request) {
			long now = System.currentTimeMillis();
			TimeZone timeZone = TimeZone.getTimeZone(request.getTimezoneId() == null ? "UTC" : request.getTimezoneId());
			SimpleDateFormat format;
			try {
				format = new SimpleDateFormat(request.getDateFormat(), Locale.ROOT);
			} catch (RuntimeException e) {
				format = new SimpleDateFormat(TIME_FORMAT, Locale.ROOT);
			}
			format.setTimeZone(timeZone);
			ConvertedServerTimeInfo info = new ConvertedServerTimeInfo();
			info.setTimestamp(now / 1000);
			info.setOffsetInSeconds(timeZone.getOffset(now) / 1000);
			info.setFormattedString(format.format(new Date(now)));
			send(new ConvertedServerTimeResponse(info));
		}

		/** The logged-in player's device gets pushes of the application through the given push id. */
		private void answerRegisterPush(UMSGW_RegisterPushApplicationRequest request) {
			if (umsAccount == null) {
				send(withData(new UMSGW_RegisterPushApplicationErrorResponse(),
						umsError(ErrorCode.ERR_BADUSER.getCode(), "Not logged in", request.getCorrelationId())));
				return;
			}
			GameServerData.PushRegistration registration = new GameServerData.PushRegistration();
			registration.userName = umsAccount.userName;
			registration.application = request.getApplication();
			registration.deviceId = request.getDeviceId();
			registration.deviceType = request.getDeviceType();
			registration.pushId = request.getPushId();
			synchronized (data) {
				// A device registers once per application; a new push id replaces the old one.
				data.pushRegistrations.removeIf(old -> old.application.equals(registration.application)
						&& old.deviceId.equals(registration.deviceId));
				data.pushRegistrations.add(registration);
			}
			RegisterPushApplicationInfo info = new RegisterPushApplicationInfo();
			info.setCorrelationId(request.getCorrelationId());
			send(withData(new UMSGW_RegisterPushApplicationResponse(), info));
		}

		private void answerUmsLogout(UMSGW_UMSLogoutRequest request) {
			if (umsAccount == null) {
				send(withData(new UMSGW_LogoutErrorResponse(),
						umsError(ErrorCode.ERR_BADUSER.getCode(), "Not logged in", request.getCorrelationId())));
				return;
			}
			endUmsSession();
			casinoAccount = null;
			LogoutResponseInfo info = new LogoutResponseInfo();
			info.setCorrelationId(request.getCorrelationId());
			send(withData(new UMSGW_LogoutResponse(), info));
		}

		private void endUmsSession() {
			stopRealityChecks();
			if (umsSessionToken != null) {
				sessionTokens.remove(umsSessionToken);
			}
			umsSessionToken = null;
			umsAccount = null;
		}
	}

	private static void putTag(GameServerData.Account account, String name, String type, String value) {
		account.playerTags.removeIf(tag -> tag.getName().equals(name));
		PlayerTagData tag = new PlayerTagData();
		tag.setName(name);
		tag.setType(type);
		tag.setValue(value);
		account.playerTags.add(tag);
	}

	private static GameServerData.Account accountOfToken(String token, Map<String, GameServerData.Account> tokens) {
		return token == null ? null : tokens.get(token);
	}

	private static OGPBaseUmsgwError umsError(int code, String message, String correlationId) {
		OGPBaseUmsgwError error = new OGPBaseUmsgwError();
		error.setErrorCode(code);
		error.setErrorMessage(message);
		error.setCorrelationId(correlationId);
		return error;
	}

	private static <T, M extends DataResponseMessage<T>> M withData(M message, T info) {
		message.setData(info);
		return message;
	}

	private static <T> List<T> nonNull(List<T> list) {
		return list == null ? new ArrayList<>() : list;
	}

	private static String now() {
		SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.ROOT);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date());
	}
}
