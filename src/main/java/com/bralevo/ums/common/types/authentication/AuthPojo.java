/*
 * Mutable bean holding a user's userName, email and casinoName as plain strings. They are filled
 * through setters and read through getters with no validation, so any of them may be null or
 * empty.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IData;

public class AuthPojo implements IData {

	private static final long serialVersionUID = 1L;
	
	private String userName;
	private String email;
	private String casinoName;
	
	@Override
	public String toString() {
		// Prints all three fields as stored, with unset ones shown as "null".
		return "AuthPojo [userName=" + userName + ", email=" + email + ", casinoName=" + casinoName + "]";
	}
	
	public String getCasinoName() {
		return casinoName;
	}
	
	public String getEmail() {
		return email;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
