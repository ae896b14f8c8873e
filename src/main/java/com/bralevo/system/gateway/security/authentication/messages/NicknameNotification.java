/*
 * Notification carrying a NicknameInfo under the SystemUserNicknameNotification id. It can be
 * created empty and filled with setNicknameInfo, or built in one step with the argument
 * constructor.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.api.security.authentication.NicknameInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class NicknameNotification extends ResponseMessage {

	private static final long serialVersionUID = 2658333347458164637L;
	
	public static final Integer ID = MessagesEnum.SystemUserNicknameNotification.getId();

	private NicknameInfo nicknameInfo = null;

	public NicknameNotification() {
		super(ID);
	}
	
	public NicknameInfo getNicknameInfo() {
		return this.nicknameInfo;
	}

	public void setNicknameInfo(NicknameInfo nicknameInfo) {
		this.nicknameInfo = nicknameInfo;
	}

	@Override
	public String toString() {
		// Uses a fixed class label rather than TypesUtils.getClassName as the sibling messages do,
		// so a subclass would still print NicknameNotification.
		return "NicknameNotification [nicknameInfo=" +
						this.nicknameInfo +
						", "+
						super.toString()+
						"]";
	}

	public NicknameNotification(NicknameInfo nicknameInfo) {
		super(ID);
		this.nicknameInfo = nicknameInfo;
	}
	
}
