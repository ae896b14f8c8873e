/*
 * Notification with no payload of its own: its meaning rests on the SystemLogoutNotification id
 * passed to ResponseMessage. toString only wraps the inherited text in the class name.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class LogoutNotification extends ResponseMessage {

	private static final long serialVersionUID = 2222166868676784374L;
	
	public static final Integer ID = MessagesEnum.SystemLogoutNotification.getId();

	public LogoutNotification() {
		super(ID);
	}
	
	@Override
	public String toString() {
		return TypesUtils.getClassName(this.getClass())+"["+super.toString()+"]";
	}
}
