/*
 * Carries a list of email addresses, a mode, a secret key, a remote-create flag and a nickname on
 * top of the correlation-id HTTP request base. Values arrive through setters or constructors and
 * are read back through the interface getters. toString gives a log line in which each email is
 * masked and the key shows only whether it is present.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IInviteFriendsRequest;

import java.util.ArrayList;
import java.util.List;

public class CASHIER_InviteFriendsRequest extends AbstractCorrelationIdHttpRequest implements IInviteFriendsRequest{ 

	private static final long serialVersionUID = 2195419478048024940L;
	
	public final static Integer ID = MessagesEnum.CASHIER_UMSInviteFriendsRequest.getId();
	
	/**
	 * Starts as an empty list. setEmails and the constructors replace the reference with the
	 * caller's list, so later changes the caller makes to that list show here too, and null may be
	 * stored.
	 */
	private List<String> emails = new ArrayList<String>(4); 
	private String mode;
	private String secretKey;
	/**
	 * Defaults to "1" for objects made with the no-arg constructor; the five-argument constructor
	 * overwrites it, even with null.
	 */
	private String remoteCreate = "1";
	private String pokerNickName;
	
	@Override
	public List<String> getEmails() {
		return emails;
	}

	@Override
	public String getMode() {
		return mode;
	}

	@Override
	public String getPokerNickName() {
		return pokerNickName;
	}

	@Override
	public String getRemoteCreate() {
		return remoteCreate;
	}

	@Override
	public String getSecretKey() {
		return secretKey;
	}

	public void setEmails(List<String> emails) {
		this.emails = emails;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setPokerNickName(String pokerNickName) {
		this.pokerNickName = pokerNickName;
	}

	public void setRemoteCreate(String remoteCreate) {
		this.remoteCreate = remoteCreate;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	@Override
	public String toString() {
		// A null email list prints as [] instead of throwing.
		List<String> maskedEmails = new ArrayList<String>();
		if(emails != null)
			for(String string : emails)
				maskedEmails.add(SecurityUtils.getMaskedValue(string));

		StringBuilder sb = new StringBuilder();
		sb.append("InviteFriendsRequest [emails="); 
		sb.append(maskedEmails);
		sb.append(", mode=");
		sb.append(mode);
		sb.append(", secretKey=");
		// the secret key itself is never written out
		sb.append(secretKey != null ? "****" : null);
		sb.append(", remoteCreate=");
		sb.append(remoteCreate);
		sb.append(", pokerNickName=");
		sb.append(pokerNickName);
		sb.append(", [");
		sb.append(super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}

	public CASHIER_InviteFriendsRequest() {
		super(ID);
	}
	
	public CASHIER_InviteFriendsRequest(List<String> emails, String mode, String secretKey, String remoteCreate, String pokerNickName) {
		// Runs the no-arg constructor first so the base gets ID. The field initialisers have run
		// by then, so the assignments below replace the defaults.
		this();
		this.emails = emails;
		this.mode = mode;
		this.secretKey = secretKey;
		this.remoteCreate = remoteCreate;
		this.pokerNickName = pokerNickName;
	}
	
	public CASHIER_InviteFriendsRequest(List<String> emails, String secretKey, String pokerNickName) {
		// Fills in defaults: for example, (list, key, nick) yields mode "real" and remoteCreate
		// "1".
		this(emails, "real", secretKey, "1", pokerNickName);
	}

	
}
