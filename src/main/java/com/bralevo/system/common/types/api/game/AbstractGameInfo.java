/*
 * Stores the game window id behind IGameWindowId so that game payloads share it, and prints only
 * that id in toString.
 */
package com.bralevo.system.common.types.api.game;

import com.bralevo.core.common.types.api.IGameWindowId;
import com.bralevo.core.common.types.api.IInfo;

/**
 * Base of the game payloads: the game window they belong to.
 */
public abstract class AbstractGameInfo implements IInfo, IGameWindowId {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setWindowId is called.
	 */
	private String windowId;

	@Override
	public String getWindowId() {
		return windowId;
	}

	@Override
	public void setWindowId(String windowId) {
		this.windowId = windowId;
	}

	@Override
	public String toString() {
		return "AbstractGameInfo [windowId=" + windowId + "]";
	}
}
