/*
 * Holds the fields shared by authentication requests: player name, casino, client platform, type
 * and version, device, game title, play mode and stake and winnings limits. These are plain
 * mutable properties on top of RequestMessage. A subclass supplies the message key through the
 * constructor, and callers then fill fields through the setters. Nothing here validates or
 * defaults the values, so string fields stay null and long fields stay 0 until set. toString lists
 * every field and then appends RequestMessage's own text.
 */
package com.bralevo.casino.gateway.gts.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.messages.api.RequestMessage;

/**
 * Abstract class for authentication requests
 */
public abstract class AbstractAuthenticateRequest extends RequestMessage {

	/**
	 * Fixed serialization id, so changing the field layout without care can break reading of
	 * previously serialized instances.
	 */
	private static final long serialVersionUID = 6056911371710102297L;

	private String casinoName;
	private String clientPlatform;
	private String clientType;
	private String clientVersion;
	private String deviceId;
	private String gameTitle;
	/**
	 * The limits are primitive longs, so a limit that was never set reads as 0 and cannot be told
	 * apart from an explicit zero.
	 */
	private long maxStake;
	private long maxWinnings;
	private long minStake;
	private String playFor;
	private String userName;

	/**
	 * The key goes straight to RequestMessage, so each concrete subclass decides which message id
	 * it represents.
	 */
	public AbstractAuthenticateRequest(final Integer key) {
		super(key);
	}

	public String getCasinoName() {
		return casinoName;
	}

	public String getClientPlatform() {
		return clientPlatform;
	}

	public String getClientType() {
		return clientType;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getGameTitle() {
		return gameTitle;
	}

	public long getMaxStake() {
		return maxStake;
	}

	public long getMaxWinnings() {
		return maxWinnings;
	}

	public long getMinStake() {
		return minStake;
	}

	public String getPlayFor() {
		return playFor;
	}

	public String getUserName() {
		return userName;
	}

	public void setCasinoName(final String casinoName) {
		this.casinoName = casinoName;
	}

	public void setClientPlatform(final String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	public void setClientType(final String clientType) {
		this.clientType = clientType;
	}

	public void setClientVersion(final String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	public void setGameTitle(final String gameTitle) {
		this.gameTitle = gameTitle;
	}

	public void setMaxStake(final long maxStake) {
		this.maxStake = maxStake;
	}

	public void setMaxWinnings(final long maxWinnings) {
		this.maxWinnings = maxWinnings;
	}

	public void setMinStake(final long minStake) {
		this.minStake = minStake;
	}

	public void setPlayFor(final String playFor) {
		this.playFor = playFor;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// The label is hard-coded, so a subclass that does not override toString still prints
		// "AbstractAuthenticateRequest". Fields appear in a different order from their
		// declarations.
		return "AbstractAuthenticateRequest [userName=" + userName + ", casinoName=" + casinoName + ", clientPlatform="
				+ clientPlatform + ", clientType=" + clientType + ", clientVersion=" + clientVersion + ", playFor="
				+ playFor + ", maxWinnings=" + maxWinnings + ", deviceId=" + deviceId + ", minStake=" + minStake
				+ ", maxStake=" + maxStake + ", gameTitle=" + gameTitle + ", " + super.toString() + "]";
	}
}
