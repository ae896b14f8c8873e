/*
 * Single accessor giving the minutes to extend by, as a boxed Integer that may be null.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the RespGamingSessionTimerExtendRequest message.
 */
public interface IRespGamingSessionTimerExtend {

	Integer getExtendForMinutes();
}
