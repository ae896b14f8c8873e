/*
 * Request message asking to replace an authentication phone PIN, sent under a fixed message id. It
 * carries the current PIN, the new PIN and a list of notification channel names. Its toString
 * masks both PINs, so the text it returns never contains their values.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IChangeAuthenticationPhonePinRequest;

import java.util.List;

public class UMSGW_ChangeAuthenticationPhonePinRequest extends AbstractCorrelationIdGalaxyRequest implements IChangeAuthenticationPhonePinRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID 			   = MessagesEnum.UMSGW_ChangeAuthenticationPhonePinRequest.getId();
	
	private String newAuthenticationPhonePin;
	private String currentPin;
	/**
	 * Stored by reference and null until setNotifyChannels is called.
	 */
	private List<String> notifyChannels;
	
	
	public UMSGW_ChangeAuthenticationPhonePinRequest() {
		super(ID);
	}

	@Override
	public String getCurrentPin() {
		return currentPin;
	}

	@Override
	public String getNewAuthenticationPhonePin() {
		return newAuthenticationPhonePin;
	}

	@Override
	public List<String> getNotifyChannels() {
		return notifyChannels;
	}

	public void setCurrentPin(String currentPin) {
		this.currentPin = currentPin;
	}

	public void setNewAuthenticationPhonePin(String newAuthenticationPhonePin) {
		this.newAuthenticationPhonePin = newAuthenticationPhonePin;
	}

	public void setNotifyChannels(List<String> notifyChannels) {
		this.notifyChannels = notifyChannels;
	}

	/**
	 * The notification channels and the base class's text are printed in full. Only the two PIN
	 * fields go through mask.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_ChangeAuthenticationPhonePinRequest [");
		builder.append("newAuthenticationPhonePin=");
		builder.append(mask(newAuthenticationPhonePin));
		builder.append(", currentPin=");
		builder.append(mask(currentPin));
		builder.append(", notifyChannels=");
		builder.append(notifyChannels);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]]");
		return builder.toString();
	}

	/**
	 * Reveals only whether a value is present. A null value gives "null", and any non-null value
	 * gives four asterisks whatever its length, so "1234" and "987654" both print as "****".
	 */
	private static String mask(String value) {
		return value == null ? "null" : "****";
	}
}
