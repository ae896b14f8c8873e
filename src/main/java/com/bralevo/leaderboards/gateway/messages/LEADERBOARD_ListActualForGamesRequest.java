/*
 * Describes a synchronous request for current leaderboards across several gaming contexts at once.
 * It can also carry status and registration-status filters, sort options, a field whitelist, and
 * currency and language codes. A caller builds it with the no-argument constructor and chains the
 * setters, which all return this. The overridden getters expose the fields through the request
 * interface, and the factory methods give new, empty success and error objects.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.domain.LeaderboardGamingContext;
import com.bralevo.leaderboards.common.types.domain.SortOption;
import com.bralevo.leaderboards.common.types.request.ILeaderboardGetPlayerLeaderboardListActualForGamesRequest;
import com.bralevo.leaderboards.common.types.response.LeaderboardListActualForGamesError;
import com.bralevo.leaderboards.common.types.response.LeaderboardListActualForGamesInfo;

import java.util.List;
import java.util.Set;

public class LEADERBOARD_ListActualForGamesRequest extends SynchronousRequestMessage 
	implements ILeaderboardGetPlayerLeaderboardListActualForGamesRequest<LeaderboardListActualForGamesInfo, LeaderboardListActualForGamesError> {

	private static final long serialVersionUID = 1L;
	/**
	 * Resolved once from the leaderboards message enum and passed to the superclass by the
	 * constructor, marking every instance with this message type.
	 */
	public final static Integer ID = MessagesEnumLeaderboards.LEADERBOARD_ListActualForGamesRequest.getId();
		
	private String currencyCode;
	private Set<String> fieldsWhitelist;
	/**
	 * The two filter fields are Lists, so order and repeated values stay exactly as supplied. Each
	 * is null until its setter runs.
	 */
	private List<String> filterByRegistrationStatus;
	private List<String> filterByStatus;
	/**
	 * A Set of contexts, unlike the single context in the plain current-list request. Set
	 * semantics drop duplicate entries as judged by LeaderboardGamingContext's equals.
	 */
	private Set<LeaderboardGamingContext> gamingContexts;
	private String languageCode;
	/**
	 * A Set, so any ordering among several sort options depends on the Set implementation the
	 * caller passes in. The reference is stored without copying.
	 */
	private Set<SortOption> sortOptions;

	/**
	 * Only tags the message type; every field starts null and must be filled through the setters.
	 */
	public LEADERBOARD_ListActualForGamesRequest() {
		super(ID);
	}
	
	@Override
	public String getCurrencyCode() {
		return currencyCode;
	}

	@Override
	public Set<String> getFieldsWhitelist() {
		return fieldsWhitelist;
	}

	@Override
	public List<String> getFilterByRegistrationStatus() {
		return filterByRegistrationStatus;
	}

	@Override
	public List<String> getFilterByStatus() {
		return filterByStatus;
	}

	@Override
	public Set<LeaderboardGamingContext> getGamingContexts() {
		return gamingContexts;
	}

	@Override
	public String getLanguageCode() {
		return languageCode;
	}

	@Override
	public Set<SortOption> getSortOptions() {
		return sortOptions;
	}

	public LEADERBOARD_ListActualForGamesRequest setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;
	}

	public LEADERBOARD_ListActualForGamesRequest setFieldsWhitelist(Set<String> fieldsWhitelist) {
		this.fieldsWhitelist = fieldsWhitelist;
		return this;
	}

	public LEADERBOARD_ListActualForGamesRequest setFilterByRegistrationStatus(List<String> filterByRegistrationStatus) {
		this.filterByRegistrationStatus = filterByRegistrationStatus;
		return this;
	}

	public LEADERBOARD_ListActualForGamesRequest setFilterByStatus(List<String> filterByStatus) {
		this.filterByStatus = filterByStatus;
		return this;
	}

	/**
	 * Keeps the caller's Set itself, so changes made to it after this call are visible through
	 * getGamingContexts.
	 */
	public LEADERBOARD_ListActualForGamesRequest setGamingContexts(Set<LeaderboardGamingContext> gamingContexts) {
		this.gamingContexts = gamingContexts;
		return this;
	}

	public LEADERBOARD_ListActualForGamesRequest setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
		return this;
	}

	public LEADERBOARD_ListActualForGamesRequest setSortOptions(Set<SortOption> sortOptions) {
		this.sortOptions = sortOptions;
		return this;
	}

	/**
	 * Builds a fresh error object on each call; no instance is reused.
	 */
	@Override
	public LeaderboardListActualForGamesError getErrorResponse() {
		return new LeaderboardListActualForGamesError();
	}
	
	/**
	 * Likewise returns a new, empty success object on each call, for the handler to fill.
	 */
	@Override
	public LeaderboardListActualForGamesInfo getResponse() {
		return new LeaderboardListActualForGamesInfo();
	}
}
