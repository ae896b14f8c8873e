/*
 * Describes a synchronous request for past leaderboards. Beyond sort options and currency and
 * language codes, it carries count and startFrom as nullable Integers and an end-time filter kept
 * as a plain String. A caller constructs it and chains setters that each return this. The factory
 * methods give new, empty success and error objects.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.domain.SortOption;
import com.bralevo.leaderboards.common.types.request.ILeaderboardGetPlayerLeaderboardListHistoricalRequest;
import com.bralevo.leaderboards.common.types.response.LeaderboardListHistoricalError;
import com.bralevo.leaderboards.common.types.response.LeaderboardListHistoricalInfo;

import java.util.Set;

public class LEADERBOARD_ListHistoricalRequest extends SynchronousRequestMessage 
	implements ILeaderboardGetPlayerLeaderboardListHistoricalRequest<LeaderboardListHistoricalInfo, LeaderboardListHistoricalError> {

	private static final long serialVersionUID = 1L;
	/**
	 * Taken once from the leaderboards message enum and passed to the superclass as this request's
	 * message type.
	 */
	public final static Integer ID = MessagesEnumLeaderboards.LEADERBOARD_ListHistoricalRequest.getId();
		
	/**
	 * Count and startFrom are boxed Integers, so null means never set, separate from an explicit
	 * 0.
	 */
	private Integer count;
	private String currencyCode;	
	/**
	 * Kept as the raw String passed to setFilterByEndTime; nothing here parses or checks its
	 * format.
	 */
	private String filterByEndTime;
	private String languageCode;
	private Set<SortOption> sortOptions;
	private Integer startFrom;
	
	public LEADERBOARD_ListHistoricalRequest() {
		super(ID);
	}
	
	@Override
	public Integer getCount() {
		return count;
	}

	@Override
	public String getCurrencyCode() {
		return currencyCode;
	}

	@Override
	public String getFilterByEndTime() {
		return filterByEndTime;
	}

	@Override
	public String getLanguageCode() {
		return languageCode;
	}

	@Override
	public Set<SortOption> getSortOptions() {
		return sortOptions;
	}

	@Override
	public Integer getStartFrom() {
		return startFrom;
	}

	public LEADERBOARD_ListHistoricalRequest setCount(Integer count) {
		this.count = count;
		return this;
	}

	public LEADERBOARD_ListHistoricalRequest setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;
	}

	/**
	 * Stores the argument unchanged under filterByEndTime; the parameter name differs from the
	 * field, but the value is the same.
	 */
	public LEADERBOARD_ListHistoricalRequest setFilterByEndTime(String endTimeStamp) {
		this.filterByEndTime = endTimeStamp;
		return this;
	}
	
	public LEADERBOARD_ListHistoricalRequest setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
		return this;
	}

	public LEADERBOARD_ListHistoricalRequest setSortOptions(Set<SortOption> sortOptions) {
		this.sortOptions = sortOptions;
		return this;
	}

	/**
	 * Assigns the skip argument to startFrom as is, without a range check, so negative values pass
	 * through.
	 */
	public LEADERBOARD_ListHistoricalRequest setStartFrom(Integer skip) {
		this.startFrom = skip;
		return this;
	}
	
	/**
	 * Creates a new empty error object on each call rather than reusing one.
	 */
	@Override
	public LeaderboardListHistoricalError getErrorResponse() {
		return new LeaderboardListHistoricalError();
	}

	/**
	 * Returns a fresh, empty success object on each call, ready for the handler to fill.
	 */
	@Override
	public LeaderboardListHistoricalInfo getResponse() {
		return new LeaderboardListHistoricalInfo();
	}	
}
