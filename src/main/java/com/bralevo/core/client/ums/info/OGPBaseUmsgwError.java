/*
 * Extends OGPBaseUmsError with a list of wrapped action data. The constructors pass the error
 * code, message and optional detail straight to the parent; none of them sets actions, which stays
 * null until setActions is called.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.system.common.types.galaxy.OGPBaseUmsError;

import java.util.List;

public class OGPBaseUmsgwError extends OGPBaseUmsError {
    public OGPBaseUmsgwError() {
    }

    public List<ActionDataWrapper> getActions() {
        return actions;
    }

    public void setActions(List<ActionDataWrapper> actions) {
        this.actions = actions;
    }

    private List<ActionDataWrapper> actions;

    public OGPBaseUmsgwError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public OGPBaseUmsgwError(int errorCode, String errorMessage, String errorDetail) {
        super(errorCode, errorMessage, errorDetail);
    }
}
