/*
 * Root of the game info chain. It stores the window id required by IGameWindowId, and subclasses
 * wrap their own fields around its toString text.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IGameWindowId;
import com.bralevo.core.common.types.api.IInfo;

/**
 * Base of the casino game infos: the game window the info belongs to.
 */
public abstract class AbstractCasinoGameInfo implements IInfo, IGameWindowId {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until setWindowId is called; both the getter and the setter come from
	 * IGameWindowId.
	 */
	private String windowId;

	@Override
	public String getWindowId() {
		return this.windowId;
	}

	@Override
	public void setWindowId(String windowId) {
		this.windowId = windowId;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Prints windowId=null while the id is unset; subclass toString methods embed this text as
		// is.
		return "AbstractCasinoGameInfo[windowId=" + this.windowId + "]";
	}
}
