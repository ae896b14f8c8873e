/*
 * Single read-only accessor returning the chat message text.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the ChatRequest message.
 */
public interface IChatRequest {

	String getChatMessage();
}
