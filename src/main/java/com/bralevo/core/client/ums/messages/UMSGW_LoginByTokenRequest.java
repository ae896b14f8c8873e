/*
 * Request message for a login by token, holding 26 client, device and session values. After the
 * no-argument constructor passes the MessagesEnum ID to RequestMessage, a caller fills these
 * values one by one through setters. The class does no checking or defaulting: every String and
 * the getWaitingMessages flag start null, and realMode starts at 0. Nothing orders the setter
 * calls, and nothing here requires any field to be set before the message is used.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class UMSGW_LoginByTokenRequest extends RequestMessage {

	public static final Integer ID = MessagesEnum.UMSGW_UMSLoginByTokenRequest.getId();
	
	private String casinoName;
	private String clientChannel;
	private String clientPlatform;
	private String clientSkin;
	private String clientType;
	private String clientVersion;
	private String deliveryPlatform;
	private String deviceBrowser;
	private String deviceFamily;
	private String deviceId;
	private String deviceType;
	private String email;
	private String fingerprint;
	private String gameType;
	private String gameTypePrefix;
	/**
	 * Wrapper type: it is null when never set, which is distinct from false, and toString prints
	 * it bare as null.
	 */
	private Boolean getWaitingMessages;
	private String ipAddress;
	private String kioskCode;
	private String languageCode;
	private String osName;
	private String osVersion;
	/**
	 * The only primitive field: it cannot be null and reads 0 until setRealMode is called.
	 */
	private int realMode;
	/**
	 * Held separately from token; nothing here links or checks the two values against each other.
	 */
	private String sessionToken;
	private String timeZoneId;
	private String token;
	private String userName;


	/**
	 * The only constructor; it sets nothing beyond the message ID.
	 */
	public UMSGW_LoginByTokenRequest() {
		super(ID);
	}
	
	public String getCasinoName() {
		return casinoName;
	}

	public String getClientChannel() {
		return clientChannel;
	}

	public String getClientPlatform() {
		return clientPlatform;
	}

	public String getClientSkin() {
		return clientSkin;
	}

	public String getClientType() {
		return clientType;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public String getDeliveryPlatform() {
		return deliveryPlatform;
	}

	public String getDeviceBrowser() {
		return deviceBrowser;
	}

	public String getDeviceFamily() {
		return deviceFamily;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getEmail() {
		return email;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public String getGameType() {
		return gameType;
	}

	public String getGameTypePrefix() {
		return gameTypePrefix;
	}

	public Boolean getGetWaitingMessages() {
		return getWaitingMessages;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getKioskCode() {
		return kioskCode;
	}

	public String getLanguageCode() {
		return languageCode;
	}	

	public String getOsName() {
		return osName;
	}

	public String getOsVersion() {
		return osVersion;
	}

	/**
	 * Returns the primitive directly, so callers need no null check here, unlike every other
	 * getter in this class.
	 */
	public int getRealMode() {
		return realMode;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public String getTimeZoneId() {
		return timeZoneId;
	}

	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}



	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	public void setClientChannel(String clientChannel) {
		this.clientChannel = clientChannel;
	}

	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	public void setClientSkin(String clientSkin) {
		this.clientSkin = clientSkin;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setDeliveryPlatform(String deliveryPlatform) {
		this.deliveryPlatform = deliveryPlatform;
	}

	public void setDeviceBrowser(String deviceBrowser) {
		this.deviceBrowser = deviceBrowser;
	}

	public void setDeviceFamily(String deviceFamily) {
		this.deviceFamily = deviceFamily;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public void setGameTypePrefix(String gameTypePrefix) {
		this.gameTypePrefix = gameTypePrefix;
	}

	/**
	 * Passing null puts the flag back in its unset state.
	 */
	public void setGetWaitingMessages(Boolean getWaitingMessages) {
		this.getWaitingMessages = getWaitingMessages;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setKioskCode(String kioskCode) {
		this.kioskCode = kioskCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	/**
	 * Any int is accepted; no range is checked.
	 */
	public void setRealMode(int realMode) {
		this.realMode = realMode;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public void setTimeZoneId(String timeZoneId) {
		this.timeZoneId = timeZoneId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// Builds a brace-delimited text in its own order, starting with userName and ending with
		// token, unlike the field declaration order.
		StringBuilder sb = new StringBuilder("UMSGW_LoginByTokenRequest{");
		// String values are wrapped in single quotes, so a null field prints as 'null' with
		// quotes, while the Boolean and the int print bare.
		sb.append("userName='").append(userName).append('\'');
		sb.append(", getWaitingMessages=").append(getWaitingMessages);
		sb.append(", clientPlatform='").append(clientPlatform).append('\'');
		sb.append(", clientType='").append(clientType).append('\'');
		sb.append(", clientVersion='").append(clientVersion).append('\'');
		sb.append(", realMode=").append(realMode);
		sb.append(", ipAddress='").append(ipAddress).append('\'');
		sb.append(", languageCode='").append(languageCode).append('\'');
		sb.append(", kioskCode='").append(kioskCode).append('\'');
		sb.append(", clientSkin='").append(clientSkin).append('\'');
		sb.append(", timeZoneId='").append(timeZoneId).append('\'');
		sb.append(", casinoName='").append(casinoName).append('\'');
		sb.append(", deviceId='").append(deviceId).append('\'');
		sb.append(", deviceType='").append(deviceType).append('\'');
		sb.append(", deliveryPlatform='").append(deliveryPlatform).append('\'');
		sb.append(", deviceBrowser='").append(deviceBrowser).append('\'');
		sb.append(", osName='").append(osName).append('\'');
		sb.append(", osVersion='").append(osVersion).append('\'');
		sb.append(", deviceFamily='").append(deviceFamily).append('\'');
		sb.append(", gameType='").append(gameType).append('\'');
		sb.append(", gameTypePrefix='").append(gameTypePrefix).append('\'');
		sb.append(", clientChannel='").append(clientChannel).append('\'');
		sb.append(", email='").append(email).append('\'');
		sb.append(", fingerprint='").append(fingerprint).append('\'');
		// sessionToken never appears in this text, while token and email do. Any new field must be
		// appended here by hand to show up.
		sb.append(", token='").append(token).append('\'');
		// A space follows the closing brace, and then the superclass's own toString is appended
		// outside the braces.
		sb.append("} ");
		sb.append(super.toString());
		return sb.toString();
	}
}
