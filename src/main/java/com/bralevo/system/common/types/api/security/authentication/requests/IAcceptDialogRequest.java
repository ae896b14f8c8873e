/*
 * Exposes the dialog id and the user's input that answers it.
 */
package com.bralevo.system.common.types.api.security.authentication.requests;

/**
 * The user's answer to a server dialog.
 */
public interface IAcceptDialogRequest {

	String getDialogID();

	String getUserInput();
}
