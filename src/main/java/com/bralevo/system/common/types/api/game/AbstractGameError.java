/*
 * Abstract error that adds a mutable window id to the codes held by BaseError, so any error
 * subclass can also be read through IGameWindowId.
 */
package com.bralevo.system.common.types.api.game;

import com.bralevo.core.common.types.api.IGameWindowId;
import com.bralevo.system.common.types.api.error.BaseError;

public abstract class AbstractGameError extends BaseError implements IGameWindowId {
    private String windowId;

	public AbstractGameError(int errorCode) {
		super(errorCode);
	}

	public String getWindowId() {
        return windowId;
    }

	public void setWindowId(String windowId) {
        this.windowId = windowId;
    }

	/**
	 * Prints only windowId; the error code, sub code and description passed to the superclass are
	 * left out of this text.
	 */
	public String toString() {
        return "AbstractLiveError [windowId=" + windowId + "]";
	}

	public AbstractGameError(int errorCode, int subCode, String description) {
        super(errorCode, subCode, description);
	}
}
