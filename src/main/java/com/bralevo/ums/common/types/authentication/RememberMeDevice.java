/*
 * Describes one remembered device tied to a token: the token id, created and expiration times,
 * status, country, device info and name, plus flags for whether it is the current device and
 * whether it is online. Every field is set and read through plain accessors without checks. The
 * times are kept as strings, so their format is decided by the code that fills them. The text form
 * masks the token id through SecurityUtils and prints every other field as stored.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.core.common.types.api.SecurityUtils;

public class RememberMeDevice implements IData {

	private static final long serialVersionUID = -2707063566511050525L;

	private String tokenId;
	private String expirationTime;
	private String createdTime;
	private String status;
	private String country;
	private String deviceInfo;
	private String deviceName;
	/**
	 * Boxed Booleans, so current and online each have three states: true, false, or null when
	 * never set; unboxing a null one into a boolean throws NullPointerException.
	 */
	private Boolean current;
	private Boolean online;
	
	public String getCountry() {
		return country;
	}
	
	public String getCreatedTime() {
		return createdTime;
	}
	
	public Boolean getCurrent() {
		return current;
	}
	
	public String getDeviceInfo() {
		return deviceInfo;
	}
	
	public String getDeviceName() {
		return deviceName;
	}
	
	public String getExpirationTime() {
		return expirationTime;
	}
	
	public Boolean getOnline() {
		return online;
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getTokenId() {
		return tokenId;
	}
	
	public void setCountry(String country) {
		this.country = country;
	}
	
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
	
	public void setCurrent(Boolean current) {
		this.current = current;
	}
	
	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
	
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	
	public void setExpirationTime(String expirationTime) {
		this.expirationTime = expirationTime;
	}

	public void setOnline(Boolean online) {
		this.online = online;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
	
	@Override
	public String toString() {
		// tokenId is the only field passed through SecurityUtils.getMaskedPartiallyValue before
		// printing; route any new sensitive field the same way.
		return "RememberMeDevice [tokenId=" + SecurityUtils.getMaskedPartiallyValue(tokenId) + ", expirationTime=" + expirationTime
				+ ", createdTime=" + createdTime + ", status=" + status + ", country=" + country
				+ ", deviceInfo=" + deviceInfo + ", deviceName=" + deviceName + ", current=" + current
				+ ", online=" + online + "]";
	}

}
