/*
 * A synchronous request message whose id comes from MessagesEnumLeaderboards. It carries four
 * optional strings: client platform, client type, currency code and language code, each null until
 * its setter runs. Unlike the response info types, its setters return nothing, so they cannot be
 * chained.
 */
package com.bralevo.leaderboards.gateway.messages;

import com.bralevo.core.messages.api.SynchronousRequestMessage;
import com.bralevo.leaderboards.common.types.MessagesEnumLeaderboards;

/**
 * Synchronous request that subscribes the player to leaderboard summary notifications; the
 * response carries the player's actual leaderboards.
 */
public class LEADERBOARD_SubscribeSummaryNotificationsRequest extends SynchronousRequestMessage {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer here, while the response messages declare their ID as int; it is unboxed when
	 * passed to super.
	 */
	public final static Integer ID = MessagesEnumLeaderboards.LEADERBOARD_SubscribeSummaryNotificationsRequest.getId();

	/**
	 * Sent as given; nothing in this class checks the values of these fields.
	 */
	private String clientPlatform;
	private String clientType;
	private String currencyCode;
	private String languageCode;

	public LEADERBOARD_SubscribeSummaryNotificationsRequest() {
		super(ID);
	}

	public String getClientPlatform() {
		return clientPlatform;
	}

	public String getClientType() {
		return clientType;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	/**
	 * Setters return void, so each field is set in its own statement.
	 */
	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
}
