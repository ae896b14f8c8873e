/*
 * Represents a casino game error that also records which game window it belongs to, adding a
 * windowId to what BaseError keeps. Both constructors pass their arguments straight to BaseError,
 * so windowId stays null until setWindowId is called.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IGameWindowId;
import com.bralevo.system.common.types.api.error.BaseError;

/**
 * Generic error
 * 
 */
public abstract class AbstractCasinoGameError extends BaseError implements IGameWindowId {
	private String windowId;

	@Override
	public String getWindowId() {
		return this.windowId;
	}

	@Override
	public void setWindowId(String windowId) {
		this.windowId = windowId;
	}

	/**
	 * Constructor
	 * 
	 * @param category
	 * @param subCategory
	 * @param errorMessage
	 */
	public AbstractCasinoGameError(int category, int subCategory, String errorMessage) {
		super(category, subCategory, errorMessage);
	}

	/**
	 * Constructor
	 * 
	 * @param category
	 */
	public AbstractCasinoGameError(int category) {
		super(category);
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// The window id is printed first, then BaseError's own text, all inside one bracket pair.
		return "AbstractCasinoGameError[windowId=" + this.windowId + ", " + super.toString() + "]";
	}
}
