/*
 * Groups one statistic entry: a client type, a client platform, a statistic type label and a money
 * amount, with plain accessors and a readable toString. It extends no base class, so unlike the
 * correlation-bearing response types beside it, it carries no correlation data. Every field is
 * null until its setter runs.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * Contains fields that hold different kinds of player statistics data
 */
public class PlayerLifetimeStatisticsData{
	/**	
	Client type.
	*/
	private String clientType;

	/**	
	Client platform.
	*/
	private String clientPlatform;

	/**	
	* Type of statistic data.
	*/
	private String statisticsType;

	/**
	 * Monetary value.
	 */
	private OGPMoneyInfo monetaryValue;
	
	public String getClientPlatform() {
		return clientPlatform;
	}

	public String getClientType() {
		return clientType;
	}
	
	public OGPMoneyInfo getMonetaryValue() {
		return monetaryValue;
	}

	public String getStatisticsType() {
		return statisticsType;
	}
	
	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}
	
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	
	public void setMonetaryValue(OGPMoneyInfo monetaryValue) {
		this.monetaryValue = monetaryValue;
	}
	
	public void setStatisticsType(String statisticsType) {
		this.statisticsType = statisticsType;
	}
	
	/**
	 * Fields print in declaration order, and a null field prints as "null". The money amount is
	 * rendered through its own toString, giving for example "PlayerLifetimeStatisticsData
	 * [clientType=null, clientPlatform=..., statisticsType=..., monetaryValue=...]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PlayerLifetimeStatisticsData [");
		builder.append("clientType=");
		builder.append(clientType);
		builder.append(", clientPlatform=");
		builder.append(clientPlatform);
		builder.append(", statisticsType=");
		builder.append(statisticsType);
		builder.append(", monetaryValue=");
		builder.append(monetaryValue);
		builder.append("]");
		return builder.toString();
	}
}
