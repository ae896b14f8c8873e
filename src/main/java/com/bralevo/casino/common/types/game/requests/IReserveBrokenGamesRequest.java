/*
 * Single accessor returning the broken games as one String.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the ReserveBrokenGamesRequest message.
 */
public interface IReserveBrokenGamesRequest {

	String getBrokenGameString();
}
