/*
 * Stand-in data of the casino game server (the app's backend, a whole server program that is not
 * part of this project): the player accounts with their passwords, balances, player details,
 * favourite and broken games, reality-check period, the URL the server gives for each URL type, and the
 * game advisor's tabs per game. GameServerStandIn
 * answers from it. It is read from a JSON file (stubs/gameserver/data.json holds the default set)
 * or built in code; the favourites and last-login times change as players use the server. URLs
 * may hold "${name}" placeholders, such as "${cdn}" for the base URL of the config CDN stand-in,
 * filled in with setValue once that is known.
 */
package standin.gameserver;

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
		public List<String> brokenGames = new ArrayList<>();
		/** UTC "yyyy-MM-dd HH:mm:ss" of the last login; empty before the first one. */
		public String lastLoginTime = "";
		/** Seconds between the reality checks the player set; 0 (the default) for none. */
		public int realityCheckIntervalSeconds;
	}

	public String casinoName;
	public List<Account> accounts = new ArrayList<>();
	/** The reality-check text; "{seconds}" stands for the time the player has been logged in. */
	public String realityCheckMessage;
	/** URL type to the URL (or value, such as "1" for "maintenance") the server gives for it. */
	public Map<String, String> urls = new LinkedHashMap<>();
	/** Game id to the game advisor's tabs for it ({"tabs": [{id, name, games: [{id}], subtabs}]}). */
	public Map<String, JsonObject> gameAdvice = new LinkedHashMap<>();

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
}
