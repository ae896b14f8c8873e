/*
 * Single accessor returning the requested message types as a list of strings.
 */
package com.bralevo.casino.common.types.game.requests;

import java.util.List;

/**
 * Accessors of the WaitingMessagesRequest message.
 */
public interface IGetWaitingMessagesRequest {

	List<String> getMessageTypes();
}
