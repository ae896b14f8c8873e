/*
 * Read-only pair of strings: the dialog id and its input text.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the DialogMessageRequest message.
 */
public interface IUKRealityCheckDialogMessageRequest {

	String getDialogId();

	String getInput();
}
