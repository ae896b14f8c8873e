/*
 * Collects the details used to start an online forgot-password session: identity fields, a casino
 * name, a real-mode flag, a recovery link, a zip code, notification channels and the user's first
 * and last names. The five-argument constructor fills birthDate, email, userName, casinoName and
 * realMode after first chaining to the no-arg constructor, which passes the message id to the
 * superclass. The remaining five fields stay null until their setters are called. toString appends
 * all ten fields as stored and then nests the superclass's text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IStartOnlineForgotPasswordSessionRequest;

public class UMSGW_StartOnlineForgotPasswordSessionRequest extends AbstractCorrelationIdGalaxyRequest implements IStartOnlineForgotPasswordSessionRequest{

	private static final long serialVersionUID = 1L;
	
	public UMSGW_StartOnlineForgotPasswordSessionRequest() {
		super(ID);
	}

	/**
	 * Chaining through this() means the superclass is always built with ID before any field is
	 * assigned.
	 */
	public UMSGW_StartOnlineForgotPasswordSessionRequest(String birthDate, String email, String userName, String casinoName, Integer realMode) {
		this();
		this.birthDate = birthDate;
		this.email = email;
		this.userName = userName;
		this.casinoName = casinoName;
		this.realMode = realMode;
	}
	
	public static final Integer ID = MessagesEnum.UMSGW_UMSStartOnlineForgotPasswordSessionRequest.getId();
	
	/**
	 * Set here only by the constructor or setBirthDate; held as free text with no parsing.
	 */
	private String birthDate;	
	private String email;
	private String userName;
	private String casinoName;
	/**
	 * Boxed Integer, so an unset mode is null rather than 0; any caller that unboxes it must
	 * handle null.
	 */
	private Integer realMode;
	/**
	 * This field and the four below it are not covered by the five-argument constructor and are
	 * null until set explicitly.
	 */
	private String passwordRecoveryDestinationLink;
	private String zip;
	/**
	 * A single String here, not a list as in other request types, so any multi-channel value has
	 * to be encoded within the string by the caller.
	 */
	private String notificationChannels;
	private String firstName;
	private String lastName;
	
	@Override
	public String getBirthDate() {
		return birthDate;
	}
	@Override
	public String getCasinoName() {
		return casinoName;
	}
	@Override
	public String getEmail() {
		return email;
	}
	@Override
	public String getUserName() {
		return userName;
	}
	@Override
	public Integer getRealMode() {
		return realMode;
	}
	
	@Override
	public String getPasswordRecoveryDestinationLink() {
		return passwordRecoveryDestinationLink;
	}
	public void setPasswordRecoveryDestinationLink(String passwordRecoveryDestinationLink) {
		this.passwordRecoveryDestinationLink = passwordRecoveryDestinationLink;
	}
	
	@Override
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}

	@Override
	public String getNotificationChannels() {
		return notificationChannels;
	}
	public void setNotificationChannels(String notificationChannels) {
		this.notificationChannels = notificationChannels;
	}
	
	@Override
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	@Override
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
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
	public void setRealMode(Integer realMode) {
		this.realMode = realMode;
	}
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Example with only userName set to u: the output begins
		// UMSGW_StartOnlineForgotPasswordSessionRequest [birthDate=null, email=null, userName=u,
		// and every other field prints as null before the nested superclass text.
		builder.append("UMSGW_StartOnlineForgotPasswordSessionRequest [birthDate=");
		builder.append(birthDate);
		builder.append(", email=");
		builder.append(email);
		builder.append(", userName=");
		builder.append(userName);
		builder.append(", casinoName=");
		builder.append(casinoName);
		builder.append(", realMode=");
		builder.append(realMode);
		builder.append(", passwordRecoveryDestinationLink=");
		builder.append(passwordRecoveryDestinationLink);
		builder.append(", zip=");
		builder.append(zip);
		builder.append(", notificationChannels=");
		builder.append(notificationChannels);
		builder.append(", firstName=");
		builder.append(firstName);
		builder.append(", lastName=");
		builder.append(lastName);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
