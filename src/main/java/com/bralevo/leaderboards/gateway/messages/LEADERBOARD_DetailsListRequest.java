/*
 * Describes a synchronous request for the details of several leaderboards at once. A caller
 * creates it with the no-argument constructor, which tags it with this message type's id, then
 * fills the fields through setters. The overridden getters expose those fields through the request
 * interface. The two factory methods give the handling side new, empty success and error objects
 * of the types bound in that interface.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;
import com.bralevo.leaderboards.common.types.request.ILeaderboardGetPlayerLeaderboardDetailsListRequest;
import com.bralevo.leaderboards.common.types.response.LeaderboardDetailsListError;
import com.bralevo.leaderboards.common.types.response.LeaderboardDetailsListInfo;

import java.util.List;
import java.util.Set;

public class LEADERBOARD_DetailsListRequest extends SynchronousRequestMessage 
	implements ILeaderboardGetPlayerLeaderboardDetailsListRequest<LeaderboardDetailsListInfo, LeaderboardDetailsListError> {

	private static final long serialVersionUID = 1L;
	/**
	 * Looked up once from the leaderboards message enum when the class loads, then handed to the
	 * superclass by every constructor call.
	 */
	public final static Integer ID = MessagesEnumLeaderboards.LEADERBOARD_DetailsListRequest.getId();
	
	private String currencyCode;
	/**
	 * Together with the other collection fields, this keeps the reference passed in rather than a
	 * copy, and stays null when never set.
	 */
	private Set<String> fieldsWhitelist;
	private String languageCode;
	/**
	 * Holds several ids in a List, so order and duplicates are kept exactly as supplied; the
	 * single-leaderboard request uses one Long instead.
	 */
	private List<Long> leaderboardIds;
	private String networkId;
	private Integer topCompetitorsCount;
	
	public LEADERBOARD_DetailsListRequest() {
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
	public List<Long> getLeaderboardIds() {
		return leaderboardIds;
	}

	@Override
	public String getNetworkId() {
		return networkId;
	}

	@Override
	public Integer getTopCompetitorsCount() {
		return topCompetitorsCount;
	}

	public LEADERBOARD_DetailsListRequest setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;
	}

	public LEADERBOARD_DetailsListRequest setFieldsWhitelist(Set<String> fieldsWhitelist) {
		this.fieldsWhitelist = fieldsWhitelist;
		return this;
	}

	public LEADERBOARD_DetailsListRequest setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
		return this;
	}

	public LEADERBOARD_DetailsListRequest setLeaderboardIds(List<Long> leaderboardIds) {
		this.leaderboardIds = leaderboardIds;
		return this;
	}

	/**
	 * Returns void, unlike the other setters, so it cannot sit inside a setter chain and must be
	 * called as a separate statement.
	 */
	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	public LEADERBOARD_DetailsListRequest setTopCompetitorsCount(Integer topCompetitorsCount) {
		this.topCompetitorsCount = topCompetitorsCount;
		return this;
	}

	/**
	 * Creates a new empty error object on each call; nothing is cached, so two calls never share
	 * one instance.
	 */
	@Override
	public LeaderboardDetailsListError getErrorResponse() {
		return new LeaderboardDetailsListError();
	}

	/**
	 * Likewise returns a fresh, unfilled success object on each call, ready to be populated by
	 * whoever handles the request.
	 */
	@Override
	public LeaderboardDetailsListInfo getResponse() {
		return new LeaderboardDetailsListInfo();
	}
}
