/*
 * Stand-in data of the casino game server (the app's backend, a whole server program that is not
 * part of this project): the player accounts with their passwords, balances, player details,
 * favourite and broken games, reality-check period, nickname, player tags, phone, waiting messages,
 * engagement popups, toasters and bonus messages, the URL the server gives for each URL type, the
 * devices registered for pushes, the game advisor's tabs per game and the leaderboards. GameServerStandIn
 * answers from it. It is read from a JSON file (stubs/gameserver/data.json holds the default set)
 * or built in code; the favourites, last-login times, nicknames, tags, phone verification,
 * answered messages and push registrations change as players use the server. URLs
 * may hold "${name}" placeholders, such as "${cdn}" for the base URL of the config CDN stand-in,
 * filled in with setValue once that is known.
 */
package standin.gameserver;

import com.bralevo.core.client.ums.info.PlayerTagData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServerData {

	public static class Account {
		public String userName;
		public String password;
		public long playerCode;
		public String currency;
		/** Balance type (such as "casino_gaming_balance") to amount in units, e.g. "1000.00"; main one first. */
		public Map<String, String> balances = new LinkedHashMap<>();
		public String firstName;
		public String lastName;
		public String email;
		public String countryCode;
		public String city;
		public String birthDate;
		public String language;
		public List<String> favoriteGames = new ArrayList<>();
		/** Set while the favourites service fails: the player's favourites are answered with an error. */
		public boolean favoritesUnavailable;
		public List<String> brokenGames = new ArrayList<>();
		/** UTC "yyyy-MM-dd HH:mm:ss" of the last login; empty before the first one. */
		public String lastLoginTime = "";
		/** Seconds between the reality checks the player set; 0 (the default) for none. */
		public int realityCheckIntervalSeconds;
		/** Set when the player asked PAS to reset the password: the next PAS login asks for a new one. */
		public boolean mustChangePassword;
		/** The session time limit in minutes (Spain regulation), 0 for none; the player's extensions add to it. */
		public int sessionTimerLimitMinutes;
		/** Nickname shown to other players, "" while none is chosen; an account with one is told it during the login. */
		public String nickname;
		/** Player tags (name, type, value), such as depositThresholdConfirmation "required"; kept as the client sets them. */
		public List<PlayerTagData> playerTags = new ArrayList<>();
		/** "1" when the mobile phone is verified, "0" when the player must verify it at login. */
		public String mobilePhoneVerified;
		public String cellphone;
		/** "M" or "F". */
		public String sex;
		/** Token of the player's identity card (the virtual card's QR code). */
		public String activeIdToken;
		/** Messages waiting for the player, each sent once when the client asks for its type. */
		public List<WaitingMessage> waitingMessages = new ArrayList<>();
		/** Engagement popups and toasters (the dialog info the client reads) pushed once the player subscribes to dialogs, until answered. */
		public List<JsonObject> engagementDialogs = new ArrayList<>();
		public List<JsonObject> toasters = new ArrayList<>();
		/** Bonus messages pushed once the player's window session starts, until answered. */
		public List<BonusMessage> bonusMessages = new ArrayList<>();
		/** The player's answer (the button's input) to each engagement popup or toaster, by dialog id. */
		public Map<String, String> dialogAnswers = new LinkedHashMap<>();
	}

	public static class WaitingMessage {
		/** The message type the client asks for, e.g. "alert". */
		public String type;
		public String messageId;
		public String message;
		/** How the client shows it; "bonusConfirmation" asks the player to accept or decline. */
		public String displayType;
	}

	public static class BonusMessage {
		public String dialogId;
		public String message;
		/** The player accepts or declines it; otherwise it is only shown. */
		public boolean confirmation;
		/** The player's answer; null until answered. */
		public Boolean accepted;
	}

	/** A player's device registered for the pushes of an application. */
	public static class PushRegistration {
		public String userName;
		public String application;
		public String deviceId;
		public String deviceType;
		public String pushId;
	}

	public String casinoName;
	public List<Account> accounts = new ArrayList<>();
	/** The reality-check text; "{seconds}" stands for the time the player has been logged in. */
	public String realityCheckMessage;
	/** URL type to the URL (or value, such as "1" for "maintenance") the server gives for it. */
	public Map<String, String> urls = new LinkedHashMap<>();
	/** Game id to the game advisor's tabs for it ({"tabs": [{id, name, games: [{id}], subtabs}]}). */
	public Map<String, JsonObject> gameAdvice = new LinkedHashMap<>();
	/** The leaderboards, each with its details as the leaderboard service gives them (leaderboardId, status, rank, ...). */
	public List<JsonObject> leaderboards = new ArrayList<>();
	public List<PushRegistration> pushRegistrations = new ArrayList<>();

	public static GameServerData read(Path file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(reader, GameServerData.class);
		}
	}

	/** Every "${name}" in the URLs is replaced by value, e.g. "cdn" by the config CDN's base URL. */
	public synchronized void setValue(String name, String value) {
		urls.replaceAll((urlType, url) -> url.replace("${" + name + "}", value));
	}

	/** User names are matched ignoring case, as the account service does. */
	public synchronized Account findAccount(String userName) {
		for (Account account : accounts) {
			if (account.userName.equalsIgnoreCase(userName)) {
				return account;
			}
		}
		return null;
	}

	/** E-mail addresses are matched ignoring case. */
	public synchronized Account findAccountByEmail(String email) {
		for (Account account : accounts) {
			if (account.email != null && account.email.equalsIgnoreCase(email)) {
				return account;
			}
		}
		return null;
	}
}
