package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

/**
 * The Class LoginWithTokenInfo.
 */
public class LoginWithTokenInfo implements IInfo {
	
	/** The currency. */
	private String currency;
	
	/** The secret. */
	private String secret;
	
	/** The balance. */
	private long balance;
	
	/** The login time. */
	private String loginTime;
	
	/** The last login time. */
	private String lastLoginTime;
	
	/** The is just signed up. */
	private Boolean isJustSignedUp;
	
	/** The canbe kickedout. */
	private Boolean canBeKickedOut;
	
	/** The nickname. */
	private String nickname;

	/** The vip level. */
	private int vipLevel;
	
	/** The is disable gaming. */
	private Boolean isDisabledGaming;
	
	/** The fun progressive enabled. */
	private Boolean funProgressiveEnabled;
	
	/** The playerJurisdictions. */
	private String playerJurisdictions;
	
	/**The broken games. */
	private List<String> brokenGames;
	
	public String getCurrency() {
		return currency;
	}

	public String getSecret() {
		return secret;
	}

	/**
	 * Primitive long, so an unset balance reads as 0.
	 */
	public long getBalance() {
		return balance;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	/**
	 * The Boolean flags here may be null when not sent; unboxing a null flag throws
	 * NullPointerException.
	 */
	public Boolean getIsJustSignedUp() {
		return isJustSignedUp;
	}

	public Boolean getCanBeKickedOut() {
		return canBeKickedOut;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * Primitive int, so an unset level reads as 0.
	 */
	public int getVipLevel() {
		return vipLevel;
	}

	public Boolean getIsDisabledGaming() {
		return isDisabledGaming;
	}

	public Boolean getFunProgressiveEnabled() {
		return funProgressiveEnabled;
	}

	public String getPlayerJurisdictions() {
		return playerJurisdictions;
	}
	
	/**
	 * Returns the stored list itself, or null if never set.
	 */
	public List<String> getBrokenGames() {
		return brokenGames;
	}

	/**
	 * Sets the currency.
	 * 
	 * @param currency the new currency
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Sets the secret.
	 * 
	 * @param secret the new secret
	 */
	public void setSecret(String secret) {
		// Stored as plain text; this class has no toString, so no masking applies to it here.
		this.secret = secret;
	}

	/**
	 * Sets the balance.
	 * 
	 * @param balance the new balance
	 */
	public void setBalance(long balance) {
		this.balance = balance;
	}

	/**
	 * Sets the login time.
	 * 
	 * @param loginTime the new login time
	 */
	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	/**
	 * Sets the last login time.
	 * 
	 * @param lastLoginTime the new last login time
	 */
	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	/**
	 * Sets the checks if is just signed up.
	 * 
	 * @param isJustSignedUp the new checks if is just signed up
	 */
	public void setIsJustSignedUp(Boolean isJustSignedUp) {
		this.isJustSignedUp = isJustSignedUp;
	}

	/**
	 * Sets the canbe kickedout.
	 * 
	 * @param canBeKickedOut 
	 */
	public void setCanBeKickedOut(Boolean canBeKickedOut) {
		this.canBeKickedOut = canBeKickedOut;
	}

	/**
	 * Sets the nickname.
	 * 
	 * @param nickname the new nickname
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Sets the vip level.
	 * 
	 * @param vipLevel the new vip level
	 */
	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	/**
	 * Sets the checks if is disable gaming.
	 * 
	 * @param isDisabledGaming the new checks if is disable gaming
	 */
	public void setIsDisabledGaming(Boolean isDisabledGaming) {
		this.isDisabledGaming = isDisabledGaming;
	}

	/**
	 * Sets the fun progressive enabled.
	 * 
	 * @param funProgressiveEnabled the new fun progressive enabled
	 */
	public void setFunProgressiveEnabled(Boolean funProgressiveEnabled) {
		this.funProgressiveEnabled = funProgressiveEnabled;
	}

	/**
	 * Sets the player jurisdictions.
	 * 
	 * @param playerJurisdictions 
	 */
	public void setPlayerJurisdictions(String playerJurisdictions) {
		this.playerJurisdictions = playerJurisdictions;
	}

	
	/**
	 * Keeps the caller's list reference rather than a copy.
	 */
	public void setBrokenGames(List<String> brokenGames) {
		this.brokenGames = brokenGames;
	}

}
