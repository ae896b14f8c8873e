/*
 * Describes a synchronous request for the details of one leaderboard, identified by a Long id. It
 * carries the same currency, language, field whitelist, network and top-competitor options as the
 * multi-leaderboard request. The constructor tags it with its message id, setters fill it, and the
 * factory methods supply empty success and error objects of the bound types.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.request.ILeaderboardGetPlayerLeaderboardDetailsRequest;
import com.bralevo.leaderboards.common.types.response.LeaderboardDetailsError;
import com.bralevo.leaderboards.common.types.response.LeaderboardDetailsInfo;

import java.util.Set;

public class LEADERBOARD_DetailsRequest extends SynchronousRequestMessage 
	implements ILeaderboardGetPlayerLeaderboardDetailsRequest<LeaderboardDetailsInfo, LeaderboardDetailsError> {

	private static final long serialVersionUID = 1L;
	/**
	 * Resolved once from the leaderboards message enum at class load and passed to the superclass
	 * when an instance is built.
	 */
	public final static Integer ID = MessagesEnumLeaderboards.LEADERBOARD_DetailsRequest.getId();
	
	private String currencyCode;
	private Set<String> fieldsWhitelist;
	private String languageCode;
	/**
	 * A boxed Long, so it is null until setLeaderboardId is called; nothing here checks it before
	 * the message is used.
	 */
	private Long leaderboardId;
	private String networkId;
	private Integer topCompetitorsCount;
	
	/**
	 * Passes ID up to SynchronousRequestMessage, so every instance carries this request's message
	 * type.
	 */
	public LEADERBOARD_DetailsRequest() {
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
	public String getLanguageCode() {
		return languageCode;
	}

	@Override
	public Long getLeaderboardId() {
		return leaderboardId;
	}

	@Override
	public String getNetworkId() {
		return networkId;
	}

	@Override
	public Integer getTopCompetitorsCount() {
		return topCompetitorsCount;
	}

	public LEADERBOARD_DetailsRequest setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;
	}

	public LEADERBOARD_DetailsRequest setFieldsWhitelist(Set<String> fieldsWhitelist) {
		this.fieldsWhitelist = fieldsWhitelist;
		return this;
	}

	public LEADERBOARD_DetailsRequest setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
		return this;
	}

	public LEADERBOARD_DetailsRequest setLeaderboardId(Long leaderboardId) {
		this.leaderboardId = leaderboardId;
		return this;
	}

	/**
	 * Returns void instead of this, so it breaks a setter chain and has to be called on its own
	 * line.
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public LEADERBOARD_DetailsRequest setTopCompetitorsCount(Integer topCompetitorsCount) {
		this.topCompetitorsCount = topCompetitorsCount;
		return this;
	}

	/**
	 * Hands back a new empty error object on each call, with no caching between calls.
	 */
	@Override
	public LeaderboardDetailsError getErrorResponse() {
		return new LeaderboardDetailsError();
	}

	@Override
	public LeaderboardDetailsInfo getResponse() {
		return new LeaderboardDetailsInfo();
	}
}
