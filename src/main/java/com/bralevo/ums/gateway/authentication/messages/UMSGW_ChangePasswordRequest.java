/*
 * Request message carrying a password change, sent under a fixed message id: the old and new
 * passwords plus an optional e-mail flag. Both constructors that take arguments first chain to the
 * no-argument one, so the message id is set before the password fields are filled. toString masks
 * both passwords, so the text it returns never contains their values.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IChangePasswordRequest;

public class UMSGW_ChangePasswordRequest extends AbstractCorrelationIdGalaxyRequest implements IChangePasswordRequest {

	private static final long serialVersionUID = 6417561238937600817L;
	public static final Integer ID 			   = MessagesEnum.UMSGW_UMSChangePasswordRequest.getId();

	private String newPassword;
	private String oldPassword;
	/**
	 * Boxed and left null unless setSendEmail is called, since neither constructor that takes
	 * arguments fills it.
	 */
	private Boolean sendEmail;
	
	
	public UMSGW_ChangePasswordRequest() {
		super(ID);
	}

	@Override
	public String getNewPassword() {
		return newPassword;
	}

	@Override
	public String getOldPassword() {
		return oldPassword;
	}
	
	@Override
	public Boolean getSendEmail() {
		return sendEmail;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setSendEmail(Boolean sendEmail) {
		this.sendEmail = sendEmail;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ChangePasswordRequest [newPassword=");
		builder.append(mask(newPassword));
		builder.append(", oldPassword=");
		builder.append(mask(oldPassword));
		builder.append(", sendEmail=");
		builder.append(sendEmail);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]]");
		return builder.toString();
	}

	/**
	 * A null value gives "null" and any other value gives "****", so only presence shows and never
	 * the content or its length.
	 */
	private static String mask(String value) {
		return value == null ? "null" : "****";
	}
	
	/**
	 * @deprecated use {@link #UMSGW_ChangePasswordRequest(String, String)}; sendEmail is ignored
	 */
	@Deprecated
	public UMSGW_ChangePasswordRequest(String newPassword, Boolean sendEmail,String oldPassword) {
		// Chaining here sets the message id. The sendEmail argument is never stored, so the field
		// stays null after this constructor.
		this();
		this.newPassword = newPassword;
		this.oldPassword = oldPassword;
	}
	
	/**
	 * The new password comes first and the old one second, the same order as in the deprecated
	 * constructor apart from its missing middle flag.
	 */
	public UMSGW_ChangePasswordRequest(String newPassword, String oldPassword) {
		this();
		this.newPassword = newPassword;
		this.oldPassword = oldPassword;
	}
}
