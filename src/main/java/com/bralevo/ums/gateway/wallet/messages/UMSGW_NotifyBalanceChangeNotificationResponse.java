/*
 * Models a balance change notification reply that carries a galaxy message id and a reply-to
 * address as raw bytes, on top of the correlation-id request base. Unlike the other wallet
 * messages shown, its setters are declared by the interface it implements, so the interface can
 * assign both values.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.wallet.notificationresponse.INotifyBalanceChange;

import java.util.Arrays;

/**
 * @see INotifyBalanceChange
 */
public class UMSGW_NotifyBalanceChangeNotificationResponse extends AbstractCorrelationIdGalaxyRequest implements INotifyBalanceChange {

	private static final long serialVersionUID = -5842527596860873208L;
	
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_NotifyBalanceChangeNotificationResponse.getId();
	 
	private Long galaxyMessageId;
	private byte[] replyToAddress;
	
	
	public UMSGW_NotifyBalanceChangeNotificationResponse() {
		super(ID);
	}


	@Override
	public Long getGalaxyMessageId() {
		return galaxyMessageId;
	}


	@Override
	public byte[] getReplyToAddress() {
		// Hands back the stored array itself, so a caller who writes to it changes this message's
		// address bytes.
		return replyToAddress;
	}


	@Override
	public void setGalaxyMessageId(Long galaxyMessageId) {
		this.galaxyMessageId = galaxyMessageId;
	}


	@Override
	public void setReplyToAddress(byte[] replyToAddress) {
		this.replyToAddress = replyToAddress;
	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_NotifyBalanceChangeNotificationResponse [galaxyMessageId=");
		// Arrays.toString prints the byte values rather than the array's identity hash, and prints
		// null when no address is set.
		builder.append(galaxyMessageId).append(", replyToAddress=").append(Arrays.toString(replyToAddress));
		builder.append(", [").append(super.toString()).append("]");
		return builder.toString();
	}


	
}
