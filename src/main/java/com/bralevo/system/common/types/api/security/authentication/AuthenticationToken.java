package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.core.common.types.api.SecurityUtils;

/**
 * Domain class for authentication token.
 */
public class AuthenticationToken implements IAuthenticationToken, IData {
	
	/** The serial version uid. */
	private static final long serialVersionUID = 6973450835571630152L;

	/** The secret key. */
	private String secretKey;
	
	/** The user name. */
	private String userName;
	
	/** The currency. */
	private String currency;
	
	/** The balance. */
	private Long balance;
	
	/** The login time. */
	private String loginTime;
	
	/** The player jurisdictions. */
	private String playerJurisdictions;
	
	/**
	 * Instantiates a new AuthenticationToken.
	 */
	public AuthenticationToken() {	}
	
	/**
	 * The first argument is stored as the secret key; currency, balance, login time and
	 * jurisdictions stay null.
	 */
	public AuthenticationToken(String sessionId, String userName) {
		this(sessionId, userName, null, null, null, null);
	}
	
	/**
	 * Instantiates a new AuthenticationToken.
	 * 
	 * @param secretKey the secret key
	 * @param userName the user name
	 * @param currency the currency
	 * @param balance the balance
	 * @param loginTime the login time
	 * @param playerJurisdictions the player jurisdictions
	 */
	public AuthenticationToken(String secretKey, String userName,
			String currency, Long balance, String loginTime,
			String playerJurisdictions) {
		// Every argument is stored as given, with no null or format checks.
		this.secretKey = secretKey;
		this.userName = userName;
		this.currency = currency;
		this.balance = balance;
		this.loginTime = loginTime;
		this.playerJurisdictions = playerJurisdictions;
	}

	/**
	 * Gets the balance.
	 * 
	 * @return the balance
	 */
	public Long getBalance() {
		// Boxed, so null means no balance was supplied, which differs from a zero balance.
		return balance;
	}

	/**
	 * Gets the currency.
	 * 
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * Gets the login time.
	 * 
	 * @return the login time
	 */
	public String getLoginTime() {
		return loginTime;
	}

	/**
	 * Gets the player jurisdictions.
	 * 
	 * @return the player jurisdictions
	 */
	public String getPlayerJurisdictions() {
		return playerJurisdictions;
	}

	/**
	 * Gets the secret key.
	 * 
	 * @return the secret key
	 */
	public String getSecretKey() {
		// Returned unmasked; only toString masks this value.
		return secretKey;
	}

	/**
	 * Gets the user name.
	 * 
	 * @return the user name
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Sets the balance.
	 * 
	 * @param balance the new balance
	 */
	public void setBalance(Long balance) {
		this.balance = balance;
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
	 * Sets the login time.
	 * 
	 * @param loginTime the new login time
	 */
	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	/**
	 * Sets the player jurisdictions.
	 * 
	 * @param playerJurisdictions the new player jurisdictions
	 */
	public void setPlayerJurisdictions(String playerJurisdictions) {
		this.playerJurisdictions = playerJurisdictions;
	}

	/**
	 * Sets the secret key.
	 * 
	 * @param secretKey the new secret key
	 */
	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	/**
	 * Sets the user name.
	 * 
	 * @param userName the new user name
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
    public String toString() {
		// The secret key is passed through SecurityUtils.getMaskedPartiallyValue so the full key
		// is not printed; the other fields appear as they are.
		return "AuthenticationToken [secretKey=" + SecurityUtils.getMaskedPartiallyValue(secretKey) + ", userName=" + userName
				+ ", currency=" + currency + ", balance=" + balance
				+ ", loginTime=" + loginTime + ", playerJurisdictions="
				+ playerJurisdictions + "]";
	}
	
}
