/*
 * Request message answering a dialog with an accept flag and a bonus identifier, tagged with its
 * MessagesEnum ID through RequestMessage.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class SubmitDialogRequest extends RequestMessage {
	
	public static final Integer ID = MessagesEnum.UMSGW_BonusConfirmationSubmitDialogRequest.getId();
	
	/**
	 * Boolean wrapper: an unset value is null, which is neither acceptance nor refusal.
	 */
	private Boolean accept;
	private String bonusIdenifier;
	
	public SubmitDialogRequest() {
		super(ID);
	}
	
	public Boolean getAccept() {
		return accept;
	}
	
	public String getBonusIdenifier() {
		return bonusIdenifier;
	}
	
	public void setAccept(Boolean accept) {
		this.accept = accept;
	}
	
	public void setBonusIdenifier(String bonusIdenifier) {
		this.bonusIdenifier = bonusIdenifier;
	}
	
	@Override
	public String toString() {
		// Appends the superclass's toString after this class's two fields, inside the brackets.
		StringBuilder builder = new StringBuilder("SubmitDialogRequest [accept=");
		builder.append(accept);
		builder.append(", bonusIdenifier=");
		builder.append(bonusIdenifier);
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
