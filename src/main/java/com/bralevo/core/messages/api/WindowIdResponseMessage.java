/*
 * Response base class that carries the game window ID of the request it answers.
 */
package com.bralevo.core.messages.api;

import com.bralevo.core.common.types.api.IGameWindowId;

public abstract class WindowIdResponseMessage extends ResponseMessage {

	private static final long serialVersionUID = 1892295929975448776L;

	private String windowId;

	public WindowIdResponseMessage(Integer id) {
		super(id);
	}
	
	/**
	 * Moves the window ID from the request onto this response and then sets it to null on the
	 * request, so a second response built from the same request gets null; requestMessage must not
	 * be null.
	 */
	public WindowIdResponseMessage(Integer id, IGameWindowId requestMessage) {
		super(id);
		this.setWindowId(requestMessage.getWindowId());
        requestMessage.setWindowId(null);
	}
	
	public String getWindowId() {
		return this.windowId;
	}

	public void setWindowId(String windowId) {
		this.windowId = windowId;
	}
	
	@Override
	public String toString() {
		// Prints only the window ID, not any of the inherited message fields.
		return "WindowIdResponseMessage [windowId=" + windowId + "]";
	}
	
}
