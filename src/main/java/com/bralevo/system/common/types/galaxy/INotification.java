/*
 * Exposes the routing data of a pushed notification: a boxed message id and a raw reply address as
 * bytes.
 */
package com.bralevo.system.common.types.galaxy;

/**
 * A notification pushed by the back office, with the routing data of its source message.
 */
public interface INotification {

	Long getGalaxyMessageId();

	void setGalaxyMessageId(Long galaxyMessageId);

	byte[] getReplyToAddress();

	void setReplyToAddress(byte[] replyToAddress);
}
