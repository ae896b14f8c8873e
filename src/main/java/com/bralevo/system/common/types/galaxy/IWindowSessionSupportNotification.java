/*
 * Exposes the window session id a notification belongs to.
 */
package com.bralevo.system.common.types.galaxy;

/**
 * A notification that belongs to one window session.
 */
public interface IWindowSessionSupportNotification {

	String getWindowSessionId();
}
