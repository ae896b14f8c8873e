/*
 * Describes a synchronous request for current leaderboards in one gaming context. It can also
 * carry status and registration-status filters, sort options, and currency and language codes, but
 * has no field whitelist. A caller constructs it and fills it through setters; all of them chain
 * except setGamingContext. The factory methods supply new, empty success and error objects of the
 * bound types.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.domain.LeaderboardGamingContext;
import com.bralevo.leaderboards.common.types.domain.SortOption;
import com.bralevo.leaderboards.common.types.request.ILeaderboardGetPlayerLeaderboardListActualRequest;
import com.bralevo.leaderboards.common.types.response.LeaderboardListActualError;
import com.bralevo.leaderboards.common.types.response.LeaderboardListActualInfo;

import java.util.List;
import java.util.Set;

public class LEADERBOARD_ListActualRequest extends SynchronousRequestMessage 
	implements ILeaderboardGetPlayerLeaderboardListActualRequest<LeaderboardListActualInfo, LeaderboardListActualError> {

	private static final long serialVersionUID = 1L;
	/**
	 * Looked up once from the leaderboards message enum at class load and handed to the superclass
	 * by the constructor.
	 */
	public final static Integer ID = MessagesEnumLeaderboards.LEADERBOARD_ListActualRequest.getId();
		
	private String currencyCode;	
	/**
	 * Both filter Lists keep the caller's order and any repeats, are stored without copying, and
	 * stay null when unset.
	 */
	private List<String> filterByRegistrationStatus;
	private List<String> filterByStatus;
	/**
	 * A single context, so one request covers exactly one context; the for-games request holds a
	 * Set for several.
	 */
	private LeaderboardGamingContext gamingContext;
	private String languageCode;
	/**
	 * Being a Set, the order in which several sort options are seen depends on the Set the caller
	 * supplies.
	 */
	private Set<SortOption> sortOptions;

	public LEADERBOARD_ListActualRequest() {
		super(ID);
	}
	
	@Override
	public String getCurrencyCode() {
		return currencyCode;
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
	public LeaderboardGamingContext getGamingContext() {
		return gamingContext;
	}

	@Override
	public String getLanguageCode() {
		return languageCode;
	}

	@Override
	public Set<SortOption> getSortOptions() {
		return sortOptions;
	}

	public LEADERBOARD_ListActualRequest setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;
	}

	public LEADERBOARD_ListActualRequest setFilterByRegistrationStatus(List<String> filterByRegistrationStatus) {
		this.filterByRegistrationStatus = filterByRegistrationStatus;
		return this;
	}

	public LEADERBOARD_ListActualRequest setFilterByStatus(List<String> filterByStatus) {
		this.filterByStatus = filterByStatus;
		return this;
	}

	/**
	 * Returns void, so a builder chain has to end before this call and resume afterwards on the
	 * same object.
	 */
	public void setGamingContext(LeaderboardGamingContext gamingContext) {
		this.gamingContext = gamingContext;
	}

	public LEADERBOARD_ListActualRequest setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
		return this;
	}

	public LEADERBOARD_ListActualRequest setSortOptions(Set<SortOption> sortOptions) {
		this.sortOptions = sortOptions;
		return this;
	}

	/**
	 * Returns a new empty error object on each call, with nothing cached.
	 */
	@Override
	public LeaderboardListActualError getErrorResponse() {
		return new LeaderboardListActualError();
	}
	
	@Override
	public LeaderboardListActualInfo getResponse() {
		return new LeaderboardListActualInfo();
	}
}
