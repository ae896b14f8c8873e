/*
 * Holds the result of a login: session token with its expiry and idle limit, player identity,
 * currency, mode, remember-me token and pending actions, plus correlation data from
 * AbstractCorrelationIdInfo. It implements IData, while most of its neighbours implement IInfo.
 * toString passes both token values through SecurityUtils before output, and the copy constructor
 * carries over only the session-related subset of fields.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper;

import java.util.List;

public class LoginResponseInfo extends AbstractCorrelationIdInfo implements IData{

	/**
	 * Stored by reference; not copied by the copy constructor.
	 */
	private List<ActionDataWrapper> actions;
	
	private String currencyCode;
	
	private String sessionToken;
	
	/**
	 * Kept as text; no date format is parsed or checked here.
	 */
	private String sessionTokenExpirationTime;
	
	/**
	 * Boxed, so null means not supplied; no unit is set or converted here.
	 */
	private Integer sessionTokenMaxIdlePeriod;
	
	private String previousLoginTime;
	
	/**
	 * Read and written through getValidationInfo and setValidationInfo, so the accessor names do
	 * not match this field name.
	 */
	private ValidationDataInfo sessionValidationData; 
	
	private String username;
	
	private String loginName;

	private Long playerCode;
	
	/**
	 * Boxed Boolean, so it can be true, false or null.
	 */
	private Boolean realMode;

	/**
	 * Passed through SecurityUtils.getMaskedPartiallyValue in toString, like sessionToken, while
	 * every other field is appended as-is.
	 */
	private String rememberMeToken;
	
	public List<ActionDataWrapper> getActions() {
		return actions;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getLoginName() {
		return loginName;
	}

	public Long getPlayerCode() {
		return playerCode;
	}

	public String getPreviousLoginTime() {
		return previousLoginTime;
	}

	public Boolean getRealMode() {
		return realMode;
	}

	public String getRememberMeToken() {
		return rememberMeToken;
	}
	public String getSessionToken() {
		return sessionToken;
	}

	public String getSessionTokenExpirationTime() {
		return sessionTokenExpirationTime;
	}

	public Integer getSessionTokenMaxIdlePeriod() {
		return sessionTokenMaxIdlePeriod;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Returns the sessionValidationData field; the property name seen through the accessors is
	 * validationInfo.
	 */
	public ValidationDataInfo getValidationInfo() {
		return sessionValidationData;
	}

	public void setActions(List<ActionDataWrapper> actions) {
		this.actions = actions;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setPlayerCode(Long playerCode) {
		this.playerCode = playerCode;
	}

	public void setPreviousLoginTime(String previousLoginTime) {
		this.previousLoginTime = previousLoginTime;
	}

	public void setRealMode(Boolean realMode) {
		this.realMode = realMode;
	}

	public void setRememberMeToken(String rememberMeToken) {
		this.rememberMeToken = rememberMeToken;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public void setSessionTokenExpirationTime(String sessionTokenExpirationTime) {
		this.sessionTokenExpirationTime = sessionTokenExpirationTime;
	}

	public void setSessionTokenMaxIdlePeriod(Integer sessionTokenMaxIdlePeriod) {
		this.sessionTokenMaxIdlePeriod = sessionTokenMaxIdlePeriod;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setValidationInfo(ValidationDataInfo validationInfo) {
		this.sessionValidationData = validationInfo;
	}

	@Override
	public String toString() {
		// Field order in the output differs from declaration order: session data first, then
		// identity, currency, mode, the masked remember-me token, actions and finally the
		// superclass text in nested brackets.
		return new StringBuilder("LoginResponseInfo [sessionToken=").append(SecurityUtils.getMaskedPartiallyValue(sessionToken)).append(", sessionTokenExpirationTime=").append(sessionTokenExpirationTime).append(", sessionTokenMaxIdlePeriod=").append(sessionTokenMaxIdlePeriod).append(", previousLoginTime=").append(previousLoginTime).append(", sessionValidationData=").append(sessionValidationData).append(", username=").append(username).append(", loginName=").append(loginName).append(", playerCode=").append(playerCode).append(", currencyCode=").append(currencyCode).append(", realMode=").append(realMode).append(", rememberMeToken=").append(SecurityUtils.getMaskedPartiallyValue(rememberMeToken)).append(", actions=").append(actions).append(", [").append(super.toString()).append("]").append("]").toString();
	}

	/**
	 * Declared explicitly because adding the copy constructor below removes the implicit
	 * no-argument one.
	 */
	public LoginResponseInfo() {
	}
	
	/**
	 * Copies six fields only: session token, previous login time, validation data, username,
	 * expiry time and max idle period. actions, currencyCode, loginName, playerCode, realMode,
	 * rememberMeToken and the inherited correlation data stay null; a null argument yields a fully
	 * empty instance.
	 */
	public LoginResponseInfo(LoginResponseInfo objectToClone) {
		if (objectToClone != null) {
			this.setSessionToken(objectToClone.getSessionToken());
			this.setPreviousLoginTime(objectToClone.getPreviousLoginTime());
			// The ValidationDataInfo reference is shared with the source object, so changes to it
			// through either object are visible in both.
			this.setValidationInfo(objectToClone.getValidationInfo());
			this.setUsername(objectToClone.getUsername());
			this.setSessionTokenExpirationTime(objectToClone.getSessionTokenExpirationTime());
			this.setSessionTokenMaxIdlePeriod(objectToClone.getSessionTokenMaxIdlePeriod());
		}
	}
	
}
