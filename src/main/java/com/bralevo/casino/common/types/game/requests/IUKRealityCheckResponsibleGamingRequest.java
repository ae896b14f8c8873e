/*
 * Same two string getters as the dialog message request: the dialog id and the input.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the UKRealityCheckResponsibleGamingRequest message.
 */
public interface IUKRealityCheckResponsibleGamingRequest {

	String getDialogId();

	String getInput();
}
